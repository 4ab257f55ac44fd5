/*
 * Binds a fixed array of paragraphs to a RecyclerView. Each view holder keeps the row binding made
 * when it was created, and binding a position sets that row's text view and starts a Glide load
 * from the paragraph's URL into its image view.
 */
package me.ixrora.digitalnikiosk.ui.push;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import me.ixrora.digitalnikiosk.databinding.RowNotificationParagraphBinding;

/**
 * One row per paragraph of a push message: its image above its text.
 */
public class NotificationParagraphsAdapter extends RecyclerView.Adapter<NotificationParagraphsAdapter.ViewHolder> {

    /**
     * Must not be null, since getItemCount reads its length; the push screen passes an empty array
     * when a message has no paragraphs.
     */
    private final NotificationParagraph[] items;

    public NotificationParagraphsAdapter(NotificationParagraph[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, as RecyclerView
        // adds the row itself.
        RowNotificationParagraphBinding binding = RowNotificationParagraphBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationParagraph paragraph = items[position];
        holder.binding.title.setText(paragraph.getText());
        // A null imageURL clears the image, so a recycled row does not keep the previous one.
        Glide.with(holder.itemView.getContext())
                .load(paragraph.getImageURL())
                .into(holder.binding.img);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowNotificationParagraphBinding binding;

        ViewHolder(RowNotificationParagraphBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

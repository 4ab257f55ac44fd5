/*
 * Binds the drawer menu items to rows of a title and an icon. When an item has a URL, Glide loads
 * the icon from it; otherwise the item's local drawable resource is used.
 */
package me.ixrora.digitalnikiosk.ui.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Menu;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Menu> items;

    public MenuAdapter(ArrayList<Menu> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_menu, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Menu m = items.get(position);

        MyViewHolder vh = (MyViewHolder) holder;
        vh.menuTitle.setText(m.getTitle());
        // An empty or null URL means the drawable resource is used. Since rows are reused, each
        // bind sets the icon one way or the other, so no stale image is left behind.
        if (TextUtils.isEmpty(m.getUrl())) {
            vh.menuIcon.setImageResource(m.getIcon());
        } else {
            Glide.with(vh.itemView.getContext()).load(m.getUrl()).into(vh.menuIcon);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This returns the item at a position. It throws for a position outside the list, as List.get
     * does.
     */
    public Menu getItemInPosition(int position) {
        return items.get(position);
    }

    /**
     * menuRow is looked up but never read in this adapter.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView menuTitle;
        ImageView menuIcon;
        LinearLayout menuRow;

        private MyViewHolder(View itemView) {
            super(itemView);
            menuTitle = itemView.findViewById(R.id.menu_title);
            menuIcon = itemView.findViewById(R.id.menu_icon);
            menuRow = itemView.findViewById(R.id.row_menu);
        }
    }
}

/*
 * Shows a list of transactions as rows in a RecyclerView. For each row, onBindViewHolder picks a
 * factory by the transaction's module and gets a transaction type for the module and operator tag.
 * The TransactionRow that type builds supplies every value the row displays. Holder looks up a
 * row's views once, when the row is inflated. The reversal button opens a confirmation dialog that
 * passes the transaction to the OnReversalListener, and tapping the row opens a receipt for some
 * statuses.
 */
package me.ixrora.digitalnikiosk.ui.main.transactions;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.interfaces.OnReversalListener;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.FactoryProducer;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.Holder> {

    /**
     * Kept as the reference passed in, so getItemCount, binding and getItemInPosition all index
     * straight into the caller's list.
     */
    private final List<Transaction> items;
    private final OnReversalListener onReversalListener;

    public TransactionsAdapter(List<Transaction> items, OnReversalListener onReversalListener) {
        this.onReversalListener = onReversalListener;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transaction, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Transaction transaction = items.get(position);
        // The item view's context is cast to BaseActivity, so this adapter must be hosted by a
        // BaseActivity or binding throws ClassCastException.
        TransactionRow transactionLayoutDetails = FactoryProducer.getFactory(transaction.getModule())
                .getTransactionType((BaseActivity) holder.itemView.getContext(),
                        new ModuleIdentifier(transaction.getModule(), transaction.getOperatorTag()))
                .getTransactionLayoutDetails(transaction);
        holder.transactionDate.setText(DateHelper.shortenDate(transactionLayoutDetails.getDate()));
        holder.transactionId.setText(transactionLayoutDetails.getId());
        holder.transactionValue.setText(transactionLayoutDetails.getTotal());
        String currPaymentCard = holder.itemView.getContext().getString(R.string.credit_card) + transactionLayoutDetails.getPayedWith();
        // A payedWith value that starts with the promo code label is shown unchanged; anything
        // else gets the credit card label in front, so "1234" becomes that label followed by
        // "1234".
        String transactionPayedWith = transactionLayoutDetails.getPayedWith().startsWith(
                holder.itemView.getContext().getString(R.string.payment_type_promo_code)) ?
                transactionLayoutDetails.getPayedWith() : currPaymentCard;
        holder.transactionCard.setText(transactionPayedWith);
        holder.transactionRecipient.setText(transactionLayoutDetails.getRecipient());
        holder.transactionStatus.setImageResource(transactionLayoutDetails.getStatus());
        holder.transactionModule.setImageResource(transactionLayoutDetails.getBckgImg());
        holder.content.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), transactionLayoutDetails.getBackgroundRes()));
        // GONE rather than INVISIBLE, so the row's layout doesn't keep empty space for a hidden
        // button.
        holder.transactionReversal.setVisibility(transactionLayoutDetails.shouldShowReversalBtn() ? View.VISIBLE : View.GONE);
        // Both click listeners are set again on every bind so that a recycled holder acts on the
        // current transaction, not the one it showed before.
        holder.transactionReversal.setOnClickListener(view -> showConfirmReversalDialog(holder.itemView.getContext(), transaction));
        holder.itemView.setOnClickListener(view -> {
            // Only the statuses "000" and "999" open a receipt; tapping a row with any other
            // status does nothing, and a null status would throw.
            if(transaction.getStatus().equals("000") || transaction.getStatus().equals("999")) {
                PdfHelper.openReceipt((BaseActivity) holder.itemView.getContext(), transaction.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads the backing list directly, so a position outside its range throws
     * IndexOutOfBoundsException.
     */
    public Transaction getItemInPosition(int position) {
        return  items.get(position);
    }

    /**
     * Looks up every row view once in its constructor, so binding a recycled row needs no further
     * findViewById calls.
     */
    class Holder extends RecyclerView.ViewHolder {
        ConstraintLayout content;
        TextView transactionDate;
        TextView transactionId;
        TextView transactionRecipient;
        TextView transactionValue;
        ImageView transactionModule;
        ImageView transactionStatus;
        TextView transactionCard;
        Button transactionReversal;

        private Holder(View view) {
            super(view);

            content = view.findViewById(R.id.content);
            transactionDate = view.findViewById(R.id.transaction_date);
            transactionRecipient = view.findViewById(R.id.transaction_recipient);
            transactionValue = view.findViewById(R.id.transaction_value);
            transactionId = view.findViewById(R.id.transaction_id);
            transactionModule = view.findViewById(R.id.transaction_module);
            transactionStatus = view.findViewById(R.id.transaction_status_img);
            transactionCard = view.findViewById(R.id.transaction_card);
            transactionReversal = view.findViewById(R.id.transaction_reversal);
        }
    }

    /**
     * The positive button only forwards the transaction to onReversalListener, which does the
     * reversal; the negative button just dismisses the dialog.
     */
    private void showConfirmReversalDialog(Context context, Transaction transaction) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setMessage(context.getString(R.string.proceed_with_reversal));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.proceed), (dialogInterface, i) ->
                onReversalListener.onReversalCalled(transaction));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        dialog.show();
    }
}

/*
 * Shows saved transactions as ticket rows, newest first. The constructor sorts the given list in
 * place by date. Each bind asks FactoryProducer for a factory by the transaction's module. That
 * factory supplies a transaction type for the module and operator pair, which builds a TicketRow
 * holding the texts, images and click listener. The adapter only copies the TicketRow into the
 * holder, so module-specific display lives in the transaction types.
 */
package me.ixrora.digitalnikiosk.ui.main.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.FactoryProducer;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.MyViewHolder> {

    /**
     * This is the caller's list itself. The constructor's sort reorders it for the caller as well.
     */
    private final List<Transaction> items;

    public TicketsAdapter(List<Transaction> items) {
        this.items = items;
        // newest first
        Collections.sort(items, (o1, o2) -> DateHelper.convertStringDateForSort(o2.getDate())
                .compareTo(DateHelper.convertStringDateForSort(o1.getDate())));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ticket, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Transaction transaction = items.get(position);

        // The item view's context is cast to BaseActivity. The list must therefore be inflated
        // under a BaseActivity, or binding throws a ClassCastException.
        TicketRow ticketRow = FactoryProducer.getFactory(transaction.getModule())
                .getTransactionType((BaseActivity) holder.itemView.getContext(),
                        new ModuleIdentifier(transaction.getModule(), transaction.getOperatorTag()))
                .getTicketLayoutDetails(transaction);

        holder.ticketTitle.setText(ticketRow.getTitle());
        holder.ticketDate.setText(ticketRow.getDate());
        holder.ticketID.setText(ticketRow.getId());
        holder.ticketValue.setText(ticketRow.getTotal());
        holder.ticketModule.setImageResource(ticketRow.getBckgImg());
        // An image value of 0 means no resource. Visibility is set in both branches because a
        // recycled holder would otherwise keep the previous row's QR state.
        if (ticketRow.getImage() != 0) {
            holder.ticketQr.setVisibility(View.VISIBLE);
            holder.ticketQr.setImageResource(ticketRow.getImage());
        } else
            holder.ticketQr.setVisibility(View.GONE);

        // Replaced on every bind, so a recycled row never keeps the previous ticket's click
        // action.
        holder.itemView.setOnClickListener(ticketRow.getOnClickListener());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fragment calls this to find which ticket a swiped row stands for.
     */
    public Transaction getItemInPosition(int position) {
        return items.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ticketID;
        TextView ticketTitle;
        TextView ticketValue;
        ImageView ticketModule;
        ImageView ticketQr;
        TextView ticketDate;

        private MyViewHolder(View view) {

            super(view);

            ticketID = view.findViewById(R.id.ticket_id);
            ticketTitle = view.findViewById(R.id.ticket_title);
            ticketValue = view.findViewById(R.id.ticket_price);
            ticketModule = view.findViewById(R.id.ticket_module);
            ticketQr = view.findViewById(R.id.ticket_code);
            ticketDate = view.findViewById(R.id.ticket_date);
        }
    }
}

/*
 * Transaction type that InttopupFactory returns for the "rinttopup" service. Each of its view and
 * result methods returns null, and both flags return false. Callers therefore get no transaction
 * row, ticket row, payment header or response data from it.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.inttopup;

import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

import org.json.JSONException;
import org.json.JSONObject;

public class Rinttopup extends BaseTransaction implements TransactionType
{

	public Rinttopup(BaseActivity activity)
	{
		super(activity);
	}

	@Override
	public TransactionRow getTransactionLayoutDetails(Transaction transaction)
	{
		return null;
	}

	@Override
	public TicketRow getTicketLayoutDetails(Transaction transaction)
	{
		return null;
	}

	@Override
	public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent)
	{
		return null;
	}

	@Override
	public TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String ticketMeta) throws JSONException
	{
		// No dialog is shown and no response data is produced for a completed payment here.
		return null;
	}

	@Override
	public boolean shouldCreateTicket()
	{
		// No ticket is created for this type, which matches getTicketLayoutDetails returning null.
		return false;
	}

	@Override
	public boolean canBePayedWithPromoCodes()
	{
		// Promo codes are not offered as a payment option for this type.
		return false;
	}
}

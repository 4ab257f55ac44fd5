/*
 * Handles internet top-up payments. It builds the history row, whose cancel option stays enabled
 * only for a short time after a successful top-up, the payment header showing the phone number,
 * and the result dialog. It creates no ticket and accepts no promo codes, and
 * getTicketLayoutDetails returns null to match. activity and inputDateTime are inherited from
 * BaseTransaction.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.inttopup;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Inttopup extends BaseTransaction implements TransactionType
{

	public Inttopup(BaseActivity activity)
	{
		super(activity);
	}

	@Override
	public TransactionRow getTransactionLayoutDetails(Transaction transaction)
	{
		// Status picks the icon and background. "000" gives the success icon, "999" the reversal
		// icon with the reversal background, and any other code the failed icon on the normal
		// background.
		int transactionIcon;
		int backgroundId;
		boolean isCancelEnabled = false;
		if (transaction.getStatus().equals("000"))
		{
			// Enabled only while the successful transaction is at most five minutes old
			Calendar calendar = Calendar.getInstance();
			// For example, at 12:10 openTime becomes 12:05. A transaction dated 12:06, or exactly
			// 12:05, stays cancelable, but one dated 12:04 does not.
			calendar.add(Calendar.MINUTE, -5);
			Date openTime = calendar.getTime();

			try
			{
				Date cancelTime = inputDateTime.parse(transaction.getDate());
				isCancelEnabled = !openTime.after(cancelTime);
			} catch (ParseException e)
			{
				// A date that will not parse leaves cancel disabled, and only the stack trace is
				// printed.
				e.printStackTrace();
			}
			transactionIcon = R.drawable.ic_success;
			backgroundId = R.drawable.shape_transaction;
		}
		else if(transaction.getStatus().equals("999"))
		{
			transactionIcon = R.drawable.ic_reversal;
			backgroundId = R.drawable.shape_transaction_reversal;
		}
		else {
			transactionIcon = R.drawable.ic_failed;
			backgroundId = R.drawable.shape_transaction;
		}
		return new TransactionRow(R.drawable.transaction_internet, String.format("ID: %s", transaction.getId()), transaction.getDate(),
				CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
				transaction.getCreditCard(), transaction.getRecipient(), transactionIcon, backgroundId, isCancelEnabled);
	}

	@Override
	public TicketRow getTicketLayoutDetails(Transaction transaction)
	{
		return null;
	}

	@Override
	public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent)
	{
		// The label is the phone hint with a colon appended, so "Phone" becomes "Phone:", and the
		// sub-number follows it.
		return new PaymentDetailsHeader(activity.getString(R.string.module_internet), String.format("%s:", activity.getString(R.string.hint_phone)),
				transactionIntent.getSubNum(), CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount()));
	}

	@Override
	public TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String ticketMeta) throws JSONException
	{
		// On success the whole reply goes to the inherited showSuccessMessage, while any other
		// code is decoded into the error dialog.
		if (response.getString("Response").equals("000"))
			showSuccessMessage(response);
		else SweetDialog.errorDialog(activity, decodeStatus(response.getString("Response")));

		// The caller's ticketMeta passes through unchanged, because this type never reads
		// TicketMeta from the reply. A missing TicketID becomes "".
		return new TransactionResponseData(response.getString("TranID"),
				response.getString("Response"),
				ticketMeta,
				response.has("TicketID") ? response.getString("TicketID") : "");
	}

	@Override
	public boolean shouldCreateTicket()
	{
		return false;
	}

	@Override
	public boolean canBePayedWithPromoCodes()
	{
		return false;
	}
}

/*
 * Handles a UNIQA travel-insurance payment and draws its history and ticket rows. It works like
 * SAVA except for its drawables and title, and its header shows the intent description rather than
 * a formatted policy id. The service and sub-number fields are filled only by
 * getPaymentDetailsHeader, so that method has to run before the payment result arrives, or the
 * policy PDF is opened with null values.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insuretravel;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UNIQA extends BaseTransaction implements TransactionType
{

	/**
	 * Held for string lookups, dialogs, navigation and the PDF helper.
	 */
	private BaseActivity activity;

	/**
	 * Written by getPaymentDetailsHeader and used later by the success dialog's PDF callback.
	 */
	private String service;

	/**
	 * The sub-number captured with service, passed as the final argument when opening the policy
	 * PDF.
	 */
	private String subNum;

	public UNIQA(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
	}

	@Override
	public TransactionRow getTransactionLayoutDetails(Transaction transaction)
	{
		// The row text puts the recipient into the insurance_policy string, and the status icon
		// comes from the inherited getTransactionStatus.
		return new TransactionRow(R.drawable.transaction_uniqa, String.format("ID: %s", transaction.getId()), transaction.getDate(),
				CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
				transaction.getCreditCard(), String.format(activity.getString(R.string.insurance_policy), transaction.getRecipient()),
				getTransactionStatus(transaction.getStatus()));
	}

	@Override
	public TicketRow getTicketLayoutDetails(Transaction transaction)
	{
		// Opening the ticket reads code, module and recipient from the saved transaction, so it
		// works without any payment in progress.
		return new TicketRow(R.drawable.ticket_uniqa, String.format("ID: %s", transaction.getTicketId()),
				String.format(activity.getString(R.string.insurance_policy), transaction.getRecipient()), "",
				CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
				R.drawable.vaucher, v -> PdfHelper.openPDF(activity, transaction.getCode(), transaction.getModule(), transaction.getRecipient()));
	}

	@Override
	public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent)
	{
		service = transactionIntent.getService();
		subNum = transactionIntent.getSubNum();
		// The third line is the intent's description text, where SAVA uses a formatted policy id.
		return new PaymentDetailsHeader(activity.getString(R.string.uniqa_insurance), activity.getString(R.string.travel_insurance),
				transactionIntent.getDesc(), CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount()));
	}

	@Override
	public TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String ticketMeta) throws JSONException
	{
		// The code "000" is the only one that counts as success, and every other value is decoded
		// into the error dialog. A reply without "Response" throws JSONException.
		if (response.getString("Response").equals("000"))
		{
			SweetDialog.successPaymentDialog(activity, activity.getString(R.string.payment_success), checkForPromoCodeMessage(response),
					activity.getString(R.string.show_policy), dialog ->
					{
						dialog.dismiss();
						GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
					},
					dialog ->
					{
						try {
							// A reply lacking "TicketMeta" throws here, and the catch shows an
							// error snackbar instead.
							PdfHelper.openPDF(activity, response.getString("TicketMeta"), service, subNum);
						} catch (JSONException e) {
							activity.showSnackBar(R.string.error);
						}
					});
		} else
		{
			SweetDialog.errorDialog(activity, decodeStatus(response.getString("Response")));
		}
		// Built whatever the outcome. The reply's TicketMeta overrides the passed ticketMeta, an
		// absent TicketID becomes "", and an absent TranID throws.
		return new TransactionResponseData(response.getString("TranID"),
				response.getString("Response"),
				response.has("TicketMeta") ? response.getString("TicketMeta") : ticketMeta,
				response.has("TicketID") ? response.getString("TicketID") : "");
	}

	@Override
	public boolean shouldCreateTicket()
	{
		// A ticket is created for this payment type.
		return true;
	}

	@Override
	public boolean canBePayedWithPromoCodes()
	{
		return true;
	}
}

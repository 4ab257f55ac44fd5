/*
 * Immutable set of four strings that a transaction type fills for the payment details header:
 * service title, details label, details value and formatted amount.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

public class PaymentDetailsHeader {
    private final String service;
    private final String detailsLbl;
    private final String details;
    private final String amount;

    /**
     * The argument order is service, label, details, amount; Assist passes the transaction id as
     * the label and the sub-number as the details.
     */
    public PaymentDetailsHeader(String mService, String mLblDetails, String mDetails, String mAmount) {
        this.service = mService;
        this.detailsLbl = mLblDetails;
        this.details = mDetails;
        this.amount = mAmount;
    }

    public String getService() {
        return service;
    }

    public String getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public String getDetailsLbl() {
        return detailsLbl;
    }
}

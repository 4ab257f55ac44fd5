/*
 * Display data for one transaction row: drawable, id, date, formatted total, payment card,
 * recipient and status icon, plus a row background and a reversal-button flag.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

import me.ixrora.digitalnikiosk.R;

public class TransactionRow {
    private final int bckgImg;
    /**
     * status holds a drawable resource id rather than a code; Assist fills it from
     * getTransactionStatus.
     */
    private final int status;
    private final String id;
    private final String date;
    private final String total;
    private final String payedWith;
    private final String recipient;
    /**
     * These two defaults are kept by the seven-argument constructor, so rows built that way use
     * shape_transaction and hide the reversal button.
     */
    private int backgroundRes = R.drawable.shape_transaction;
    private boolean showReversalBtn = false;

    public TransactionRow(int bckgImg, String id, String date, String total, String payedWith, String recipient, int status) {
        this.bckgImg = bckgImg;
        this.id = id;
        this.date = date;
        this.total = total;
        this.payedWith = payedWith;
        this.recipient = recipient;
        this.status = status;
    }

    /**
     * This constructor overrides both defaults, so callers choose the row background and whether
     * the reversal button shows.
     */
    public TransactionRow(int bckgImg, String id, String date, String total, String payedWith, String recipient, int status, int backgroundRes, boolean showReversalBtn) {
        this.bckgImg = bckgImg;
        this.id = id;
        this.date = date;
        this.total = total;
        this.payedWith = payedWith;
        this.recipient = recipient;
        this.status = status;
        this.backgroundRes = backgroundRes;
        this.showReversalBtn = showReversalBtn;
    }

    public int getBckgImg() {
        return bckgImg;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTotal() {
        return total;
    }

    public String getPayedWith() {
        return payedWith;
    }

    public int getStatus() {
        return status;
    }

    public String getRecipient() {
        return recipient;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public boolean shouldShowReversalBtn() {
        return showReversalBtn;
    }
}

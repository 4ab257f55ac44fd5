/*
 * Immutable result of a finished payment: transaction id, status code, caller-supplied meta and
 * ticket id.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

public class TransactionResponseData {
    private final String ID;
    private final String statusCode;
    private final String meta;
    /**
     * Assist stores an empty string here when the response has no TicketID.
     */
    private final String ticketID;

    public TransactionResponseData(String ID, String statusCode, String meta, String ticketID) {
        this.ID = ID;
        this.statusCode = statusCode;
        this.meta = meta;
        this.ticketID = ticketID;
    }

    public String getID() {
        return ID;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMeta() {
        return meta;
    }

    public String getTicketID() {
        return ticketID;
    }
}

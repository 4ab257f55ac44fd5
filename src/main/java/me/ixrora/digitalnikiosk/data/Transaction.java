/*
 * Holds one payment record as a plain bean with a no-argument constructor and a getter and setter
 * for each of its fourteen string fields, so it can be built by Gson or filled column by column.
 * AndroidApp finds records by id and changes their date and status in place, so a change made
 * through one reference shows wherever that record object is held.
 */
package me.ixrora.digitalnikiosk.data;

/**
 * One payment or reversal, as kept in the transaction_item table, in AndroidApp and (as Gson JSON)
 * in the ticket cache. The value is in cents; the status is the gateway's code ("000" paid, "999"
 * reversed).
 */
public class Transaction {
    /**
     * The key that AndroidApp matches on in updateTransaction and deleteTransaction; it is not
     * null for records in that list, since equals is called on it.
     */
    private String id;
    /**
     * Set again together with the status by AndroidApp.updateTransaction.
     */
    private String date;
    /**
     * The amount in cents as text, e.g. "1250" for 12.50.
     */
    private String value;
    private String recipient;
    /**
     * The gateway code as text, so comparisons must use equals and not a number.
     */
    private String status;
    private String module;
    private String creditCard;
    private String operatorTag;
    private String description;
    private String ticketId;
    private String code;
    private String extra1;
    private String extra2;
    private String extra3;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Transaction() {
    }

    /**
     * The arguments follow the field order, and since all of them are strings, swapping two of
     * them still compiles.
     */
    public Transaction(String id, String date, String value, String recipient, String status, String module, String creditCard, String operatorTag, String description, String ticketId, String code, String extra1, String extra2, String extra3) {
        this.id = id;
        this.date = date;
        this.value = value;
        this.recipient = recipient;
        this.status = status;
        this.module = module;
        this.creditCard = creditCard;
        this.operatorTag = operatorTag;
        this.description = description;
        this.ticketId = ticketId;
        this.code = code;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public String getOperatorTag() {
        return operatorTag;
    }

    public void setOperatorTag(String operatorTag) {
        this.operatorTag = operatorTag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }
}

/*
 * Read-only transaction record that Gson fills from JSON whose keys are capitalised as in the
 * SerializedName annotations. The class has only getters, so its values come solely from
 * deserialization.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.SerializedName;

public class TransactionPDF {

    /**
     * Integer rather than int, so an absent Amount key leaves null, and callers that unbox it must
     * check first.
     */
    @SerializedName("Amount")
    private Integer amount;
    @SerializedName("BusinessUnit")
    private String businessUnit;
    @SerializedName("Card")
    private String card;
    @SerializedName("Enu")
    private String enu;
    @SerializedName("Ikof")
    private String ikof;
    @SerializedName("Jikr")
    private String jikr;
    @SerializedName("Name")
    private String name;
    @SerializedName("Number")
    private String number;
    @SerializedName("OperatorCode")
    private String operatorCode;
    @SerializedName("Service")
    private String service;
    @SerializedName("ServiceTag")
    private String serviceTag;
    @SerializedName("SubscriberID")
    private String subscriberID;
    /**
     * Timestamp and TimestampJson are separate keys kept as raw strings, and nothing here parses
     * them.
     */
    @SerializedName("Timestamp")
    private String timestamp;
    @SerializedName("TimestampJson")
    private String timestampJson;
    @SerializedName("TransactionID")
    private String transactionID;
    @SerializedName("Url")
    private String url;


    /**
     * Gson uses this no-argument constructor to create the object before it sets the fields by
     * reflection.
     */
    public TransactionPDF() {

    }


    public String getTimestamp() { return timestamp; }

    public String getTransactionID() {
        return transactionID;
    }

    public String getService() {
        return service;
    }

    public String getSubscriberID() {
        return subscriberID;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCard() {
        return card;
    }

    public String getName() { return name;  }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getNumber() {
        return number;
    }

    public String getIkof() {
        return ikof;
    }

    public String getJikr() {
        return jikr;
    }

    public String getUrl() {
        return url;
    }

    public String getTimestampJson() {
        return timestampJson;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public String getEnu() {
        return enu;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

}

/*
 * Write-only request body for a transfer: callers create it empty, fill fields through setters,
 * and Gson serialises it with the keys given in the SerializedName annotations. Every value is a
 * String, including flags and extra distances or hours, so callers must format numbers and
 * booleans themselves. There are no getters, and fields that are never set stay null.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {

    @SerializedName("cooperator")
    @Expose
    private String cooperator;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("payment")
    @Expose
    private String payment;
    @SerializedName("transactionID")
    @Expose
    private String transactionID;
    @SerializedName("transferListID")
    @Expose
    private String transferListID;
    @SerializedName("carType")
    @Expose
    private String carType;
    @SerializedName("carGroup")
    @Expose
    private String carGroup;

    /**
     * Pick-up date, time, place name and place ID are separate strings, and nothing here checks
     * that they agree with each other.
     */
    @SerializedName("pickUpDate") 
    @Expose
    private String pickUpDate;
    @SerializedName("pickUpTime")
    @Expose
    private String pickUpTime;
    @SerializedName("pickUpPlace")
    @Expose
    private String pickUpPlace;
    @SerializedName("pickUpPlaceID")
    @Expose
    private String pickUpPlaceID;
    @SerializedName("modelID") 
    @Expose
    private String modelID;
    /**
     * The key is spelled pickUpdetails with a lowercase d, unlike its siblings. The serialized
     * name, not the Java field name, is what appears in the JSON.
     */
    @SerializedName("pickUpdetails") 
    @Expose
    private String pickUpdetails;

    /**
     * The drop-off fields mirror the pick-up group, including the split between a place name and
     * its ID.
     */
    @SerializedName("dropOffDate")
    @Expose
    private String dropOffDate;
    @SerializedName("dropOffTime")
    @Expose
    private String dropOffTime;
    @SerializedName("dropOffPlace") 
    @Expose
    private String dropOffPlace;
    @SerializedName("dropOffPlaceID")
    @Expose
    private String dropOffPlaceID;
    /**
     * roundTrip is a String rather than a boolean, so its JSON value is whatever text the caller
     * sets.
     */
    @SerializedName("roundTrip") 
    @Expose
    private String roundTrip;

    /**
     * The extra options are also strings. With Gson's default settings, a field left null is
     * omitted from the JSON rather than sent as null.
     */
    @SerializedName("chaufeur") 
    @Expose
    private String chaufeur;
    @SerializedName("chaufeurFull") 
    @Expose
    private String chaufeurFull;
    @SerializedName("extraKM")
    @Expose
    private String extraKM;
    @SerializedName("extraH")
    @Expose
    private String extraH;

    /**
     * Leaves every field null, and the setters are the sole way to fill them in.
     */
    public TransferRequest() {

    }

    /**
     * Each setter overwrites one field without validation, so calling one twice keeps the last
     * value.
     */
    public void setCooperator(String cooperator) {
        this.cooperator = cooperator;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransferListID(String transferListID) {
        this.transferListID = transferListID;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarGroup(String carGroup) {
        this.carGroup = carGroup;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setPickUpPlace(String pickUpPlace) {
        this.pickUpPlace = pickUpPlace;
    }

    public void setPickUpPlaceID(String pickUpPlaceID) {
        this.pickUpPlaceID = pickUpPlaceID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public void setPickUpdetails(String pickUpdetails) {
        this.pickUpdetails = pickUpdetails;
    }

    public void setDropOffDate(String dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public void setDropOffTime(String dropOffTime) {
        this.dropOffTime = dropOffTime;
    }

    public void setDropOffPlace(String dropOffPlace) {
        this.dropOffPlace = dropOffPlace;
    }

    public void setDropOffPlaceID(String dropOffPlaceID) {
        this.dropOffPlaceID = dropOffPlaceID;
    }

    public void setRoundTrip(String roundTrip) {
        this.roundTrip = roundTrip;
    }

    public void setChaufeur(String chaufeur) {
        this.chaufeur = chaufeur;
    }

    public void setChaufeurFull(String chaufeurFull) {
        this.chaufeurFull = chaufeurFull;
    }

    public void setExtraKM(String extraKM) {
        this.extraKM = extraKM;
    }

    public void setExtraH(String extraH) {
        this.extraH = extraH;
    }
}

/*
 * Collects the fields of a car rental booking for Gson to serialize into JSON, each under the key
 * in its @SerializedName. The class has setters only: callers fill it field by field, and nothing
 * here reads the values back. Every value is a String, including dates, times, counts, ids and the
 * payment. Any formatting of numbers or dates must happen before the setter is called.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RentacarRequest {
    @Expose
    @SerializedName("cooperator")
    private String cooperator;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    @Expose
    @SerializedName("phoneNo")
    private String phoneNo;

    @Expose
    @SerializedName("payment")
    private String payment;

    @Expose
    @SerializedName("transactionID")
    private String transactionID;

    @Expose
    @SerializedName("carType")
    private String carType;

    @Expose
    @SerializedName("carGroup")
    private String carGroup;

    @Expose
    @SerializedName("pickUpDate")
    private String pickUpDate;

    @Expose
    @SerializedName("pickUpTime")
    private String pickUpTime;

    @Expose
    @SerializedName("pickUpPlace")
    private String pickUpPlace;

    /**
     * The JSON key is pickUpdetails, with a lowercase d unlike the other pickUp keys. Keys are
     * case-sensitive, so it must stay exactly as written.
     */
    @Expose
    @SerializedName("pickUpdetails")
    private String pickUpdetails;

    @Expose
    @SerializedName("dropOffDate")
    private String dropOffDate;

    @Expose
    @SerializedName("dropOffTime")
    private String dropOffTime;

    @Expose
    @SerializedName("dropOffPlace")
    private String dropOffPlace;

    /**
     * totalDays and extraKM are strings too. setTotalDays("3") produces "totalDays":"3", a quoted
     * string rather than a JSON number.
     */
    @Expose
    @SerializedName("totalDays")
    private String totalDays;

    @Expose
    @SerializedName("extraKM")
    private String extraKM;

    @Expose
    @SerializedName("rentacarListID")
    private String rentacarListID;

    /**
     * A String here, although Rentacar holds seasonID as an Integer, so the value must be
     * converted before setSeasonID is called.
     */
    @Expose
    @SerializedName("seasonID")
    private String seasonID;

    @Expose
    @SerializedName("fromLocationID")
    private String fromLocationID;

    @Expose
    @SerializedName("toLocationID")
    private String toLocationID;

    @Expose
    @SerializedName("modelID")
    private String modelID;

    /**
     * Fields that are never set stay null. Gson omits null fields by default, so unset values are
     * left out of the JSON rather than sent as null.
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

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setExtraKM(String extraKM) {
        this.extraKM = extraKM;
    }

    public void setRentacarListID(String rentacarListID) {
        this.rentacarListID = rentacarListID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public void setFromLocationID(String fromLocationID) {
        this.fromLocationID = fromLocationID;
    }

    public void setToLocationID(String toLocationID) {
        this.toLocationID = toLocationID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}

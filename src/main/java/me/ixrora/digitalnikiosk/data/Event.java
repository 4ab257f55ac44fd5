/*
 * Holds one event that Gson reads from the ticket service list, and exposes it only through
 * getters, with no setters. Numeric fields that the reply leaves out keep their default of 0.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event of the "servicelist4" reply (JSON.Ticket, request "event"). validDate is
 * "yyyy-MM-dd" and price is in cents.
 */
public class Event {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("validDate")
    private String validDate;
    /**
     * The tickets on offer, compared with soldTickets to see how many remain, e.g. 200 on offer
     * and 150 sold leave 50.
     */
    @Expose
    @SerializedName("noTickets")
    private int noTickets;
    @Expose
    @SerializedName("soldTickets")
    private int soldTickets;
    /**
     * The price in cents, e.g. 3000 is 30.00.
     */
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("backImgUrl")
    private String backImgUrl;
    @Expose
    @SerializedName("linkInfo")
    private String linkInfo;
    @Expose
    @SerializedName("serviceTag")
    private String serviceTag;
    @Expose
    @SerializedName("serviceListID")
    private String serviceListID;

    public String getName() {
        return name;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getNoTickets() {
        return noTickets;
    }

    public int getSoldTickets() {
        return soldTickets;
    }

    public int getPrice() {
        return price;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getServiceListID() {
        return serviceListID;
    }
}

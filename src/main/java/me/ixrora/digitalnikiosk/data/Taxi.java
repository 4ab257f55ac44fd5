/*
 * Holds one taxi operator that Gson reads from the taxi list, with read-only getters.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A taxi operator of the "taxilist" reply. link is the URL of its banner image.
 */
public class Taxi {

    /**
     * Kept as the name the reply sends; nothing here checks it.
     */
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("taxiName")
    private String taxiName;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Kept as text, so a leading zero or a plus sign in the number stays as it is.
     */
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("info")
    private String info;

    public String getLocationName() {
        return locationName;
    }

    public String getTaxiName() {
        return taxiName;
    }

    public String getLink() {
        return link;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInfo() {
        return info;
    }
}

package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the "billlist" reply with the bill services that can be paid there.
 */
public class BillCity {

    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("billServices")
    private BillService[] billServices;

    public String getCityName() {
        return cityName;
    }

    public BillService[] getBillServices() {
        return billServices;
    }

    /**
     * The city spinner shows this text, and the saved city is compared with getCityName, so both
     * must be the same.
     */
    @Override
    public String toString() {
        return cityName;
    }
}

/*
 * Holds one location name in two language variants. Gson maps them from the JSON keys Info_me and
 * Info_en, and the no-arg constructor lets Gson create the object before filling its fields.
 */
package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationName {

    @SerializedName("Info_me")
    @Expose
    private String infoMe;
    @SerializedName("Info_en")
    @Expose
    private String infoEn;

    public LocationName() {
    }

    public LocationName(String infoMe, String infoEn) {
        super();
        this.infoMe = infoMe;
        this.infoEn = infoEn;
    }

    public String getInfoMe() {
        return infoMe;
    }

    public void setInfoMe(String infoMe) {
        this.infoMe = infoMe;
    }

    public String getInfoEn() {
        return infoEn;
    }

    public void setInfoEn(String infoEn) {
        this.infoEn = infoEn;
    }
}

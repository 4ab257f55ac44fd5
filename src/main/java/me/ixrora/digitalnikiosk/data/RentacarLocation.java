/*
 * Represents a rental location by id and name. Gson parses it, and it is parceled between Android
 * components.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RentacarLocation implements Parcelable {

    /**
     * Gson accepts either locationID or locationId as the JSON key. When serializing it writes
     * locationID.
     */
    @SerializedName(value = "locationID", alternate = "locationId")
    @Expose
    private String locationId;
    @SerializedName("name")
    @Expose
    private String name;

    public RentacarLocation() {
    }

    /**
     * Sets only the name and leaves locationId null.
     */
    public RentacarLocation(String name) {
        this.name = name;
    }

    protected RentacarLocation(Parcel in) {
        locationId = in.readString();
        name = in.readString();
    }

    public static final Creator<RentacarLocation> CREATOR = new Creator<RentacarLocation>() {
        @Override
        public RentacarLocation createFromParcel(Parcel in) {
            return new RentacarLocation(in);
        }

        @Override
        public RentacarLocation[] newArray(int size) {
            return new RentacarLocation[size];
        }
    };

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns just the name, so anything that shows the object through toString displays the name,
     * or null if none was set.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(name);
    }
}

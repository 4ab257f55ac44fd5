/*
 * Holds the distance between two named locations, plus a service name and tag. Gson reads the
 * fields from JSON, and the object is parceled for transfer between Android components.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RentacarDistance implements Parcelable {
    @SerializedName("fromLocation")
    @Expose
    private String fromLocation;
    @SerializedName("toLocation")
    @Expose
    private String toLocation;
    /**
     * A primitive int, so a missing JSON key leaves 0.
     */
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * service and serviceTag have no getters. They are only parsed and carried through the parcel.
     */
    @SerializedName("serviceTag")
    @Expose
    private String serviceTag;

    protected RentacarDistance(Parcel in) {
        fromLocation = in.readString();
        toLocation = in.readString();
        distance = in.readInt();
        service = in.readString();
        serviceTag = in.readString();
    }

    public static final Creator<RentacarDistance> CREATOR = new Creator<RentacarDistance>() {
        @Override
        public RentacarDistance createFromParcel(Parcel in) {
            return new RentacarDistance(in);
        }

        @Override
        public RentacarDistance[] newArray(int size) {
            return new RentacarDistance[size];
        }
    };

    /**
     * Builds a new android.util.Pair of from and to on each call. Pair equality compares both
     * elements, so two distances with the same from and to names give equal paths, but reversed
     * names do not.
     */
    public Pair<String, String> getPath(){
        return new Pair<>(fromLocation, toLocation);
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getToLocation() {
        return toLocation;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromLocation);
        dest.writeString(toLocation);
        dest.writeInt(distance);
        dest.writeString(service);
        dest.writeString(serviceTag);
    }
}

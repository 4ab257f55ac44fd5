/*
 * Represents one surcharge option with an ID, a name and a checked flag that setChecked can
 * change. It is Parcelable, so a list of options keeps its checked state when passed between
 * Android components, and it is also nested inside InsureTravelUniqa's parcel.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsureTravelSurcharge implements Parcelable {

    private String surchargeID;
    private String surchargeName;
    /**
     * The only field with a setter. It is written into the parcel, so a checked option is still
     * checked after a round trip.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSurchargeID() {
        return surchargeID;
    }

    public String getSurchargeName() {
        return surchargeName;
    }

    /**
     * Reads the ID, the name and then the checked flag, in the order writeToParcel writes them.
     */
    protected InsureTravelSurcharge(Parcel in) {
        surchargeID = in.readString();
        surchargeName = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<InsureTravelSurcharge> CREATOR = new Creator<InsureTravelSurcharge>() {
        @Override
        public InsureTravelSurcharge createFromParcel(Parcel in) {
            return new InsureTravelSurcharge(in);
        }

        @Override
        public InsureTravelSurcharge[] newArray(int size) {
            return new InsureTravelSurcharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(surchargeID);
        dest.writeString(surchargeName);
        // The flag is stored as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}

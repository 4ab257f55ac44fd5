/*
 * Holds a months label with an array of day strings in public fields, and parcels them so the
 * object can be nested in InsureTravelUniqa's parcel through CREATOR.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsureTravelMonth implements Parcelable {
    public String months;
    public String[] days;

    protected InsureTravelMonth(Parcel in) {
        months = in.readString();
        // createStringArray returns null when writeStringArray was given null, so a missing days
        // array round-trips as null rather than as an empty array.
        days = in.createStringArray();
    }

    public static final Creator<InsureTravelMonth> CREATOR = new Creator<InsureTravelMonth>() {
        @Override
        public InsureTravelMonth createFromParcel(Parcel in) {
            return new InsureTravelMonth(in);
        }

        @Override
        public InsureTravelMonth[] newArray(int size) {
            return new InsureTravelMonth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(months);
        dest.writeStringArray(days);
    }
}

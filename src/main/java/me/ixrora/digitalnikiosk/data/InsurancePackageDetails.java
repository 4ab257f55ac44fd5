/*
 * Carries one key and value pair of package description text between Android components as a
 * Parcelable. The Parcel constructor rebuilds an instance through CREATOR, and it must read the
 * two strings in the order writeToParcel writes them, key then value.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsurancePackageDetails implements Parcelable {
    private String packageDescriptionKey;
    private String packageDescriptionValue;

    /**
     * Reads in the same order as writeToParcel. Swapping the two reads would silently exchange key
     * and value, because both are plain strings.
     */
    protected InsurancePackageDetails(Parcel in) {
        packageDescriptionKey = in.readString();
        packageDescriptionValue = in.readString();
    }

    public static final Creator<InsurancePackageDetails> CREATOR = new Creator<InsurancePackageDetails>() {
        @Override
        public InsurancePackageDetails createFromParcel(Parcel in) {
            return new InsurancePackageDetails(in);
        }

        @Override
        public InsurancePackageDetails[] newArray(int size) {
            return new InsurancePackageDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageDescriptionKey);
        dest.writeString(packageDescriptionValue);
    }

    public String getPackageDescriptionKey() {
        return packageDescriptionKey;
    }

    public String getPackageDescriptionValue() {
        return packageDescriptionValue;
    }
}

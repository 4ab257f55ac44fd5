/*
 * Pairs a passenger index with a total premium, both kept as strings, and passes the pair between
 * Android components as a Parcelable. The only constructor reads a Parcel, so instances come from
 * CREATOR rebuilding what writeToParcel wrote.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsurancePackageDetailsPrice implements Parcelable {
    private String passangerIndex;
    private String totalPremium;

    /**
     * Index first, then premium, matching the write order exactly.
     */
    protected InsurancePackageDetailsPrice(Parcel in) {
        passangerIndex = in.readString();
        totalPremium = in.readString();
    }

    public String getPassangerIndex() {
        return passangerIndex;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public static final Creator<InsurancePackageDetailsPrice> CREATOR = new Creator<InsurancePackageDetailsPrice>() {
        @Override
        public InsurancePackageDetailsPrice createFromParcel(Parcel in) {
            return new InsurancePackageDetailsPrice(in);
        }

        @Override
        public InsurancePackageDetailsPrice[] newArray(int size) {
            return new InsurancePackageDetailsPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passangerIndex);
        dest.writeString(totalPremium);
    }
}

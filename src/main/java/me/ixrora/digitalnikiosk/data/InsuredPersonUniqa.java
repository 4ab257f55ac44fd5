/*
 * Describes one insured person by a years ID, a last name and a first name, all fixed by the
 * constructor because there are no setters. It is Parcelable, so an array of these can be nested
 * in InsureTravelUniqaRequest's parcel through CREATOR.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuredPersonUniqa implements Parcelable {
    private String insureTravelYearsID;
    private String lastName;
    private String firstName;

    public InsuredPersonUniqa(String insureTravelYearsID, String lastName, String firstName) {
        this.insureTravelYearsID = insureTravelYearsID;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    /**
     * The years ID comes first, then the last name, then the first name, matching writeToParcel.
     * Swapping the two name reads would silently exchange first and last names.
     */
    protected InsuredPersonUniqa(Parcel in) {
        insureTravelYearsID = in.readString();
        lastName = in.readString();
        firstName = in.readString();
    }

    public static final Creator<InsuredPersonUniqa> CREATOR = new Creator<InsuredPersonUniqa>() {
        @Override
        public InsuredPersonUniqa createFromParcel(Parcel in) {
            return new InsuredPersonUniqa(in);
        }

        @Override
        public InsuredPersonUniqa[] newArray(int size) {
            return new InsuredPersonUniqa[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insureTravelYearsID);
        dest.writeString(lastName);
        dest.writeString(firstName);
    }
}

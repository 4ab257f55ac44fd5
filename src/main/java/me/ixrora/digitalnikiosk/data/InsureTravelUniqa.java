/*
 * Holds a travel insurance catalog that Gson maps from JSON through the @SerializedName keys, and
 * passes it between Android components as a Parcelable. Nested InsureTravelSurcharge and
 * InsureTravelMonth objects are parcelled through their own CREATORs. writeToParcel and the Parcel
 * constructor must use the same sequence: seven arrays, the person limit, then the two object
 * arrays, each preceded by an extra count.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsureTravelUniqa implements Parcelable {
    @Expose
    @SerializedName("insureTravelType")
    private String[] insureTravelType;
    @Expose
    @SerializedName("insureTravelTypeName")
    private String[] insureTravelTypeName;
    @Expose
    @SerializedName("insureTravelArea")
    private String[] insureTravelArea;
    @Expose
    @SerializedName("insureTravelAreaName")
    private String[] insureTravelAreaName;
    @Expose
    @SerializedName("insureTravelAmount")
    private int[] insureTravelAmount;
    @Expose
    @SerializedName("insureTravelYearsID")
    private String[] insureTravelYearsID;
    @Expose
    @SerializedName("insureTravelYearsName")
    private String[] insureTravelYearsName;
    @Expose
    @SerializedName("maxPersons")
    private int maxPersons;
    @Expose
    @SerializedName("insureTravelSurcharge")
    private InsureTravelSurcharge[] insureTravelSurcharge;
    /**
     * The JSON key differs from the field name: Gson fills this field from
     * insureTravelBussinessMonths. Renaming the field leaves the key unchanged, but editing the
     * annotation changes which JSON key is read.
     */
    @Expose
    @SerializedName("insureTravelBussinessMonths")
    private InsureTravelMonth[] insureTravelMonths;

    protected InsureTravelUniqa(Parcel in) {
        // createStringArray and createIntArray return null when a null array was written, so
        // arrays missing from the JSON come back as null.
        insureTravelType = in.createStringArray();
        insureTravelTypeName = in.createStringArray();
        insureTravelArea = in.createStringArray();
        insureTravelAreaName = in.createStringArray();
        insureTravelAmount = in.createIntArray();
        insureTravelYearsID = in.createStringArray();
        insureTravelYearsName = in.createStringArray();
        maxPersons = in.readInt();

        // writeToParcel writes this count before writeTypedArray, which stores its own count as
        // well. readTypedArray compares that stored count with the array length, so the array must
        // be allocated at exactly this size.
        int length = in.readInt();
        insureTravelSurcharge = new InsureTravelSurcharge[length];
        in.readTypedArray(insureTravelSurcharge, InsureTravelSurcharge.CREATOR);

        // Same pattern for the months. They are read after the surcharges because that is the
        // order in which they were written.
        int length1 = in.readInt();
        insureTravelMonths = new InsureTravelMonth[length1];
        in.readTypedArray(insureTravelMonths, InsureTravelMonth.CREATOR);

    }

    public static final Creator<InsureTravelUniqa> CREATOR = new Creator<InsureTravelUniqa>() {
        @Override
        public InsureTravelUniqa createFromParcel(Parcel in) {
            return new InsureTravelUniqa(in);
        }

        @Override
        public InsureTravelUniqa[] newArray(int size) {
            return new InsureTravelUniqa[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(insureTravelType);
        dest.writeStringArray(insureTravelTypeName);
        dest.writeStringArray(insureTravelArea);
        dest.writeStringArray(insureTravelAreaName);
        dest.writeIntArray(insureTravelAmount);
        dest.writeStringArray(insureTravelYearsID);
        dest.writeStringArray(insureTravelYearsName);
        dest.writeInt(maxPersons);

        // Both object arrays must be non-null here because their length is read. A catalog without
        // surcharges needs an empty array, which writes a count of 0.
        dest.writeInt(insureTravelSurcharge.length);
        dest.writeTypedArray(insureTravelSurcharge, flags);

        dest.writeInt(insureTravelMonths.length);
        dest.writeTypedArray(insureTravelMonths, flags);

    }

    public String[] getInsureTravelType() {
        return insureTravelType;
    }

    public String[] getInsureTravelTypeName() {
        return insureTravelTypeName;
    }

    public String[] getInsureTravelArea() {
        return insureTravelArea;
    }

    public String[] getInsureTravelAreaName() {
        return insureTravelAreaName;
    }

    public int[] getInsureTravelAmount() {
        return insureTravelAmount;
    }

    public String[] getInsureTravelYearsID() {
        return insureTravelYearsID;
    }

    public String[] getInsureTravelYearsName() {
        return insureTravelYearsName;
    }

    public InsureTravelMonth[] getInsureTravelMonths() {
        return insureTravelMonths;
    }

    public int getMaxPersons() {
        return maxPersons;
    }

    public InsureTravelSurcharge[] getInsureTravelSurcharge() {
        return insureTravelSurcharge;
    }
}

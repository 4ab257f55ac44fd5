/*
 * Holds one travel insurance package from the price reply and passes it between screens as a
 * Parcelable. Each array is parceled as its own length followed by writeTypedArray. When reading,
 * an array of that length is made before readTypedArray fills it, so reading and writing must keep
 * the same order.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One travel insurance package from the price calculation: its name, its description rows and the
 * premium per passenger.
 */
public class InsurancePackage implements Parcelable {
    @Expose
    @SerializedName("packageName")
    private String packageName;
    @Expose
    @SerializedName("packageDescription")
    private InsurancePackageDetails[] packageDescription;
    @Expose
    @SerializedName("insureTravelUniqaPremiumIndividual")
    private InsurancePackageDetailsPrice[] insureTravelUniqaPremiumIndividual;

    /**
     * Reads the name, then two count-prefixed typed arrays, in the order writeToParcel writes them.
     */
    protected InsurancePackage(Parcel in) {
        packageName = in.readString();

        // This count is the extra int that writeToParcel writes; the length that writeTypedArray
        // writes itself comes after it.
        int length = in.readInt();
        // readTypedArray needs a target array of exactly the written length and throws when the
        // lengths differ, which is why the length was read first.
        packageDescription = new InsurancePackageDetails[length];
        in.readTypedArray(packageDescription, InsurancePackageDetails.CREATOR);

        int length1 = in.readInt();
        insureTravelUniqaPremiumIndividual = new InsurancePackageDetailsPrice[length1];
        in.readTypedArray(insureTravelUniqaPremiumIndividual, InsurancePackageDetailsPrice.CREATOR);
    }

    public static final Creator<InsurancePackage> CREATOR = new Creator<InsurancePackage>() {
        @Override
        public InsurancePackage createFromParcel(Parcel in) {
            return new InsurancePackage(in);
        }

        @Override
        public InsurancePackage[] newArray(int size) {
            return new InsurancePackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);

        // Both arrays must be non-null here, since their length is written before them.
        dest.writeInt(packageDescription.length);
        // Writes its own length and a presence flag for each element, so null elements inside the
        // array are allowed.
        dest.writeTypedArray(packageDescription, flags);

        dest.writeInt(insureTravelUniqaPremiumIndividual.length);
        dest.writeTypedArray(insureTravelUniqaPremiumIndividual, flags);
    }

    public String getPackageName() {
        return packageName;
    }

    public InsurancePackageDetails[] getPackageDescription() {
        return packageDescription;
    }

    public InsurancePackageDetailsPrice[] getInsureTravelUniqaPremiumIndividual() {
        return insureTravelUniqaPremiumIndividual;
    }
}

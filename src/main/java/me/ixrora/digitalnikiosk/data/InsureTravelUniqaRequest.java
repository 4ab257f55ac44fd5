/*
 * Builds a travel insurance request from values that are all passed to the public constructor at
 * once, then exposes them through getters. It is Parcelable, so the whole request, including its
 * InsuredPersonUniqa array, can move between Android components. The Parcel constructor mirrors
 * writeToParcel field by field, so a new field must be added to both at the same position.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsureTravelUniqaRequest implements Parcelable {

    /**
     * Parcelled as one byte, 1 for true and 0 for false; any nonzero byte reads back as true.
     */
    private boolean foreignerPolicy;
    private int policyTypeID;
    private String insureTravelArea;
    private int noOfDays;
    private int numberOfPassengers;
    private String startOfInsurance;
    private int noOfMonths;
    private InsuredPersonUniqa[] insuredPersons;
    private String[] surcharge;

    public InsureTravelUniqaRequest(boolean foreignerPolicy, int policyTypeID, String insureTravelArea, int noOfDays, int numberOfPassengers, String startOfInsurance, int noOfMonths, InsuredPersonUniqa[] insuredPersons, String[] surcharge) {
        this.foreignerPolicy = foreignerPolicy;
        this.policyTypeID = policyTypeID;
        this.insureTravelArea = insureTravelArea;
        this.noOfDays = noOfDays;
        this.numberOfPassengers = numberOfPassengers;
        this.startOfInsurance = startOfInsurance;
        this.noOfMonths = noOfMonths;
        this.insuredPersons = insuredPersons;
        this.surcharge = surcharge;
    }

    protected InsureTravelUniqaRequest(Parcel in) {
        foreignerPolicy = in.readByte() != 0;
        policyTypeID = in.readInt();
        insureTravelArea = in.readString();
        noOfDays = in.readInt();
        numberOfPassengers = in.readInt();
        startOfInsurance = in.readString();
        noOfMonths = in.readInt();

        // The explicit count precedes writeTypedArray's own stored count, and readTypedArray
        // checks that stored count against the array length. Allocating from this count keeps the
        // two in step. For example, two persons are written as 2, then 2 again, then the two
        // entries.
        int length1 = in.readInt();
        insuredPersons = new InsuredPersonUniqa[length1];
        in.readTypedArray(insuredPersons, InsuredPersonUniqa.CREATOR);

        // Read last, after the persons, to match the write order. A null surcharge array comes
        // back as null.
        surcharge = in.createStringArray();
    }

    public static final Creator<InsureTravelUniqaRequest> CREATOR = new Creator<InsureTravelUniqaRequest>() {
        @Override
        public InsureTravelUniqaRequest createFromParcel(Parcel in) {
            return new InsureTravelUniqaRequest(in);
        }

        @Override
        public InsureTravelUniqaRequest[] newArray(int size) {
            return new InsureTravelUniqaRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (foreignerPolicy ? 1 : 0));
        dest.writeInt(policyTypeID);
        dest.writeString(insureTravelArea);
        dest.writeInt(noOfDays);
        dest.writeInt(numberOfPassengers);
        dest.writeString(startOfInsurance);
        dest.writeInt(noOfMonths);

        // insuredPersons must be non-null when writing because its length is read; an empty array
        // writes a count of 0.
        dest.writeInt(insuredPersons.length);
        dest.writeTypedArray(insuredPersons, flags);

        dest.writeStringArray(surcharge);
    }

    public boolean isForeignerPolicy() {
        return foreignerPolicy;
    }

    public int getPolicyTypeID() {
        return policyTypeID;
    }

    public String getInsureTravelArea() {
        return insureTravelArea;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public int getNumberOfPassengers() {
        return numberOfPassengers;
    }

    public String getStartOfInsurance() {
        return startOfInsurance;
    }

    public int getNoOfMonths() {
        return noOfMonths;
    }

    public InsuredPersonUniqa[] getInsuredPersons() {
        return insuredPersons;
    }

    public String[] getSurcharge() {
        return surcharge;
    }
}

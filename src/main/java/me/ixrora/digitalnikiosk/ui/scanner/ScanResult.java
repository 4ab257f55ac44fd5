/*
 * Carries the fields parsed from a scanned code and travels back to the caller inside an Intent as
 * a Parcelable. Each constructor fills a different subset of fields, and the rest stay null.
 * Writing and reading use one fixed order: amount, serviceTag, subNum, bankAccountNumber, city,
 * pib.
 */
package me.ixrora.digitalnikiosk.ui.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanResult implements Parcelable {
    private String amount;
    private String serviceTag;
    private String subNum;
    private String bankAccountNumber;
    private String city;
    private String pib;

    public ScanResult(String amount, String serviceTag, String subNum) {
        this.amount = amount;
        this.serviceTag = serviceTag;
        this.subNum = subNum;
    }

    public ScanResult(String amount, String serviceTag, String subNum, String bankAccountNumber, String city) {
        this.amount = amount;
        this.serviceTag = serviceTag;
        this.subNum = subNum;
        this.bankAccountNumber = bankAccountNumber;
        this.city = city;
    }

    /**
     * The boolean is not stored, and the mobile value goes into subNum, so getSubNum returns it
     * for results built this way.
     */
    public ScanResult(boolean dkAnaliza, String pib, String amount, String mobile) {
        this.pib = pib;
        this.amount = amount;
        this.subNum = mobile;
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding or moving a field means changing
     * both methods together.
     */
    protected ScanResult(Parcel in) {
        amount = in.readString();
        serviceTag = in.readString();
        subNum = in.readString();
        bankAccountNumber = in.readString();
        city = in.readString();
        pib = in.readString();
    }

    /**
     * Parcelable requires this static field, named CREATOR, to rebuild instances when they are
     * read out of an Intent.
     */
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getCity() {
        return city;
    }

    public String getPib() {
        return pib;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(serviceTag);
        parcel.writeString(subNum);
        parcel.writeString(bankAccountNumber);
        parcel.writeString(city);
        parcel.writeString(pib);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

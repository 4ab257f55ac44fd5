/*
 * Collects travel insurance choices built up through setters after the no-arg constructor, and
 * carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order. The nullable day count is written with a presence
 * byte so that null survives the round trip.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsureTravelSelection implements Parcelable {
    private String insureTravelType;
    private String insureTravelTypeName;
    private String insureTravelArea;
    private String insureTravelAreaName;
    private int insureTravelAmount;
    private int persons;
    /**
     * Boxed so that "not set" (null) stays distinct from a real value of 0; the parcel code
     * encodes that difference with a marker byte.
     */
    private Integer days;
    private String startDate;
    private String endDate;

    protected InsureTravelSelection(Parcel in) {
        insureTravelType = in.readString();
        insureTravelTypeName = in.readString();
        insureTravelArea = in.readString();
        insureTravelAreaName = in.readString();
        insureTravelAmount = in.readInt();
        persons = in.readInt();
        // A 0 byte means writeToParcel saw a null day count and wrote no int. Any other byte means
        // an int follows. For example, days=7 is stored as byte 1 and then int 7, and is read back
        // here as 7.
        if (in.readByte() == 0) {
            days = null;
        } else {
            days = in.readInt();
        }
        // The dates come after the optional day count, so the marker byte must be consumed first.
        // Otherwise every later read would be shifted.
        startDate = in.readString();
        endDate = in.readString();
    }

    public static final Creator<InsureTravelSelection> CREATOR = new Creator<InsureTravelSelection>() {
        @Override
        public InsureTravelSelection createFromParcel(Parcel in) {
            return new InsureTravelSelection(in);
        }

        @Override
        public InsureTravelSelection[] newArray(int size) {
            return new InsureTravelSelection[size];
        }
    };

    public void setInsureTravelType(String insureTravelType) {
        this.insureTravelType = insureTravelType;
    }

    public void setInsureTravelTypeName(String insureTravelTypeName) {
        this.insureTravelTypeName = insureTravelTypeName;
    }

    public void setInsureTravelArea(String insureTravelArea) {
        this.insureTravelArea = insureTravelArea;
    }

    public void setInsureTravelAreaName(String insureTravelAreaName) {
        this.insureTravelAreaName = insureTravelAreaName;
    }

    public void setInsureTravelAmount(int insureTravelAmount) {
        this.insureTravelAmount = insureTravelAmount;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    /**
     * Accepts null to mark the day count as not set; the parcel code keeps that null intact.
     */
    public void setDays(Integer days) {
        this.days = days;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getDays() {
        return days;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInsureTravelType() {
        return insureTravelType;
    }

    public String getInsureTravelTypeName() {
        return insureTravelTypeName;
    }

    public String getInsureTravelArea() {
        return insureTravelArea;
    }

    public String getInsureTravelAreaName() {
        return insureTravelAreaName;
    }

    public int getInsureTravelAmount() {
        return insureTravelAmount;
    }

    public int getPersons() {
        return persons;
    }

    /**
     * Starting point for building a selection through setters; every field begins as null or 0
     * until set.
     */
    public InsureTravelSelection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insureTravelType);
        dest.writeString(insureTravelTypeName);
        dest.writeString(insureTravelArea);
        dest.writeString(insureTravelAreaName);
        dest.writeInt(insureTravelAmount);
        dest.writeInt(persons);
        // Unboxing a null Integer for writeInt would throw, so null is written as a single 0 byte
        // with no int after it.
        if (days == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(days);
        }
        dest.writeString(startDate);
        dest.writeString(endDate);
    }
}

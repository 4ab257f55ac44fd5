/*
 * Holds a saved payment card in memory and passes it between screens as a Parcelable, with all six
 * fields written and read in the same order. The expiry getters cut the fixed "MM/YY" text into
 * its month and year.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved payment card, as kept in the creditCard table. The expiry date is "MM/YY".
 */
public class CreditCard implements Parcelable {
    /**
     * The row id, which is 0 for a card built without one until setId sets it.
     */
    private int id;
    private String alias;
    private String owner;
    private String number;
    private String expireDate;
    private String cvv;

    /**
     * An empty card, with every field filled through the setters.
     */
    public CreditCard() {
    }

    public CreditCard(String alias, String owner, String number, String expireDate, String cvv) {
        this.alias = alias;
        this.owner = owner;
        this.number = number;
        this.expireDate = expireDate;
        this.cvv = cvv;
    }

    public CreditCard(int id, String alias, String owner, String number, String expireDate, String cvv) {
        this(alias, owner, number, expireDate, cvv);
        this.id = id;
    }

    protected CreditCard(Parcel in) {
        id = in.readInt();
        alias = in.readString();
        owner = in.readString();
        number = in.readString();
        expireDate = in.readString();
        cvv = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    /**
     * The four-digit year of "MM/YY", e.g. "2027" for "05/27".
     */
    public String getExpireYear() {
        // Takes characters 3 and 4 and puts "20" in front; a null date, or one shorter than five
        // characters, throws.
        return "20" + expireDate.substring(3, 5);
    }

    /**
     * The month of "MM/YY", e.g. "05".
     */
    public String getExpireMonth() {
        // The first two characters; a null date, or one shorter than two characters, throws.
        return expireDate.substring(0, 2);
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor, or the fields are read back into the wrong
        // places.
        dest.writeInt(id);
        dest.writeString(alias);
        dest.writeString(owner);
        dest.writeString(number);
        dest.writeString(expireDate);
        dest.writeString(cvv);
    }
}

/*
 * Holds a payment id and a PaRes string that Gson reads from the JSON keys MD and PaRes. It
 * carries them between Android components as a Parcelable.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureResponse implements Parcelable {

    @Expose
    @SerializedName("MD")
    private String paymentid;

    @Expose
    @SerializedName("PaRes")
    private String paRes;

    protected SecureResponse(Parcel in) {
        paymentid = in.readString();
        paRes = in.readString();
    }

    public static final Creator<SecureResponse> CREATOR = new Creator<SecureResponse>() {
        @Override
        public SecureResponse createFromParcel(Parcel in) {
            return new SecureResponse(in);
        }

        @Override
        public SecureResponse[] newArray(int size) {
            return new SecureResponse[size];
        }
    };

    public String getPaymentid() {
        return paymentid;
    }

    /**
     * Only paymentid has a setter. paRes changes only through Gson or a parcel.
     */
    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getPaRes() {
        return paRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentid);
        dest.writeString(paRes);
    }

    /**
     * Builds a JSON-shaped string by hand with the keys paymentid and pares, not MD and PaRes. For
     * example, id "7" and paRes "abc" give {"paymentid":"7", "pares":"abc"}. A null value prints
     * as "null" inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"paymentid\":\"" + paymentid + "\", " +
                "\"pares\":\"" + paRes + "\"" +
                '}';
    }
}

package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The 3-D Secure step of a payment reply ("GW" with Response "399"): the card issuer's page to
 * post PaReq to, the page it returns to (TermUrl) and the payment id sent as MD.
 */
public class GW implements Parcelable {

    @Expose
    @SerializedName("acsURL")
    private String acsURL;
    @Expose
    @SerializedName("pareq")
    private String pareq;
    @Expose
    @SerializedName("termURL")
    private String termURL;
    @Expose
    @SerializedName("paymentID")
    private String paymentID;

    protected GW(Parcel in) {
        acsURL = in.readString();
        pareq = in.readString();
        termURL = in.readString();
        paymentID = in.readString();
    }

    public static final Creator<GW> CREATOR = new Creator<GW>() {
        @Override
        public GW createFromParcel(Parcel in) {
            return new GW(in);
        }

        @Override
        public GW[] newArray(int size) {
            return new GW[size];
        }
    };

    public String getAcsURL() {
        return acsURL;
    }

    public String getPareq() {
        return pareq;
    }

    public String getTermURL() {
        return termURL;
    }

    public String getPaymentID() {
        return paymentID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acsURL);
        dest.writeString(pareq);
        dest.writeString(termURL);
        dest.writeString(paymentID);
    }
}

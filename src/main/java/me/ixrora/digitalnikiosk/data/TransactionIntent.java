/*
 * Holds the strings describing one payment request and passes them between Android components as a
 * Parcelable. Values are set only by the constructors, and the Parcel constructor must read the
 * seven strings in the order writeToParcel writes them. Some getters reshape values on the way
 * out: commas in the amount become dots, id and extra1 get defaults, and the subscriber number is
 * formatted according to the service type.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;

public class TransactionIntent implements Parcelable {

    private String amount, subNum, serviceTag, service, id, desc, extra1;


    /**
     * Fields that the shorter constructors leave out stay null until a defaulting getter fills
     * them.
     */
    public TransactionIntent(String amount, String subNum, String serviceTag, String service) {
        this.amount = amount;
        this.subNum = subNum;
        this.serviceTag = serviceTag;
        this.service = service;
    }

    public TransactionIntent(String amount, String subNum, String serviceTag, String service, String id, String desc) {
        this.amount = amount;
        this.subNum = subNum;
        this.serviceTag = serviceTag;
        this.service = service;
        this.id = id;
        this.desc = desc;
    }

    public TransactionIntent(String amount, String subNum, String serviceTag, String service, String id, String desc, String extra1) {
        this.amount = amount;
        this.subNum = subNum;
        this.serviceTag = serviceTag;
        this.service = service;
        this.id = id;
        this.desc = desc;
        this.extra1 = extra1;
    }

    protected TransactionIntent(Parcel in) {
        amount = in.readString();
        subNum = in.readString();
        serviceTag = in.readString();
        service = in.readString();
        id = in.readString();
        desc = in.readString();
        extra1 = in.readString();
    }

    public String getAmount() {
        // Expects amount to be non-null, and every comma becomes a dot, so "12,50" is returned as
        // "12.50".
        return amount.replaceAll(",", ".");
    }

    public String getSubNum() {
        return subNum;
    }

    public String formatSubNumForSending(){
        // Requires service to be non-null. For the three top-up services a leading 382 becomes 0,
        // so "38267111222" becomes "067111222". Because startsWith has passed, the match
        // replaceFirst finds is the leading one.
        if(service.equals("topup") || service.equals("inttopup") || service.equals("tvtopup")){
            if(subNum.startsWith("382")) {
                return subNum.replaceFirst("382", "0");
            } else {
                return subNum;
            }
        } else if(service.equals("bill")){
            // Bill numbers are passed through EncodeHelper.toBase64, and any other service gets
            // the number unchanged.
            return EncodeHelper.toBase64(subNum);
        }

        return subNum;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getService() {
        return service;
    }

    public String getId() {
        // Stores the empty-string default back into the field, so a later writeToParcel writes ""
        // rather than null; getExtra1 does the same with its own default.
        if(id == null) id = "";
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra1() {
        if(extra1 == null)
            extra1 = "extra1";
        return extra1;
    }

    public static final Creator<TransactionIntent> CREATOR = new Creator<TransactionIntent>() {
        @Override
        public TransactionIntent createFromParcel(Parcel in) {
            return new TransactionIntent(in);
        }

        @Override
        public TransactionIntent[] newArray(int size) {
            return new TransactionIntent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(subNum);
        dest.writeString(serviceTag);
        dest.writeString(service);
        dest.writeString(id);
        dest.writeString(desc);
        dest.writeString(extra1);

    }
}

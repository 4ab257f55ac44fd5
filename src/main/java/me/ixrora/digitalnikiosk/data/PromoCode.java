/*
 * Holds a promo code record as a read-only Parcelable: ids, service name and tag, an int amount, a
 * display name, links, a background image URL and an int active value. Its only constructor reads
 * a Parcel and no setters exist, so an object keeps whatever values it was restored with.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoCode implements Parcelable {
    private String promoCodeID;
    private String ruleID;
    private String service;
    private String serviceTag;
    /**
     * Kept as a plain int. No unit conversion or rounding happens anywhere in this class.
     */
    private int amount;
    private String name;
    private String link;
    private String linkInfo;
    private String backImgUrl;
    private int active;

    /**
     * Reads ten values in a fixed order, all strings except amount (fifth) and active (tenth),
     * which are ints. writeToParcel writes the same sequence. A new field must go in at the same
     * position in both methods, or every later value is read into the wrong field.
     */
    protected PromoCode(Parcel in) {
        promoCodeID = in.readString();
        ruleID = in.readString();
        service = in.readString();
        serviceTag = in.readString();
        amount = in.readInt();
        name = in.readString();
        link = in.readString();
        linkInfo = in.readString();
        backImgUrl = in.readString();
        active = in.readInt();
    }

    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    public String getPromoCodeID() {
        return promoCodeID;
    }

    public String getRuleID() {
        return ruleID;
    }

    public String getService() {
        return service;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public int getActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoCodeID);
        dest.writeString(ruleID);
        dest.writeString(service);
        dest.writeString(serviceTag);
        dest.writeInt(amount);
        dest.writeString(name);
        dest.writeString(link);
        dest.writeString(linkInfo);
        dest.writeString(backImgUrl);
        dest.writeInt(active);
    }
}

/*
 * Describes one transfer offer: a model, route endpoints with their IDs, a set of integer prices,
 * a passenger limit and service labels. Gson reads it from JSON, and it is handed between Android
 * components as a Parcelable. The Parcel-reading constructor is the only one, and it must consume
 * the twelve strings and eight ints in exactly the order writeToParcel emits them: info, service
 * and servicetag first, then the rest. Nothing in the class changes a field after construction.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transfer implements Parcelable {

    @Expose
    @SerializedName("transferListID")
    private String transferListID;
    @Expose
    @SerializedName("modelID")
    private String modelID;
    @Expose
    @SerializedName("modelType")
    private String modelType;
    @Expose
    @SerializedName("fromLocation")
    private String fromLocation;
    @Expose
    @SerializedName("modelName")
    private String modelName;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Prices are primitive ints, so a missing or null JSON value leaves 0 rather than null, and a
     * 0 price cannot be told apart from an absent one.
     */
    @Expose
    @SerializedName("priceOneWay")
    private int priceOneWay;
    @Expose
    @SerializedName("priceRoundTrip")
    private int priceRoundTrip;
    @Expose
    @SerializedName("priceChaufeur")
    private int priceChaufeur;
    @Expose
    @SerializedName("priceChaufeurFull")
    private int priceChaufeurFull;
    @Expose
    @SerializedName("priceKM")
    private int priceKM;
    @Expose
    @SerializedName("priceH")
    private int priceH;
    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("toLocation")
    private String toLocation;
    @Expose
    @SerializedName("fromLocationID")
    private String fromLocationID;
    @Expose
    @SerializedName("toLocationID")
    private String toLocationID;
    @Expose
    @SerializedName("maxPass")
    private int maxPass;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("service")
    private String service;
    /**
     * The JSON key is the all-lowercase servicetag, so incoming data must use that exact spelling.
     */
    @Expose
    @SerializedName("servicetag")
    private String servicetag;



    /**
     * Reads in the same sequence writeToParcel writes. Reordering one side without the other would
     * shift values into the wrong fields, and a string/int mismatch would misread the rest of the
     * parcel.
     */
    protected Transfer(Parcel in) {
        info = in.readString();
        service = in.readString();
        servicetag = in.readString();
        transferListID = in.readString();
        modelID = in.readString();
        modelType = in.readString();
        fromLocation = in.readString();
        modelName = in.readString();
        link = in.readString();
        priceOneWay = in.readInt();
        priceRoundTrip = in.readInt();
        priceChaufeur = in.readInt();
        priceChaufeurFull = in.readInt();
        priceKM = in.readInt();
        priceH = in.readInt();
        active = in.readInt();
        toLocation = in.readString();
        fromLocationID = in.readString();
        toLocationID = in.readString();
        maxPass = in.readInt();
    }

    public String getInfo() {
        return info;
    }

    public String getService() {
        return service;
    }

    public String getServicetag() {
        return servicetag;
    }

    public String getTransferListID() {
        return transferListID;
    }

    public String getModelID() {
        return modelID;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getModelName() {
        return modelName;
    }

    public String getLink() {
        return link;
    }

    public int getPriceOneWay() {
        return priceOneWay;
    }

    public int getPriceRoundTrip() {
        return priceRoundTrip;
    }

    public int getPriceChaufeur() {
        return priceChaufeur;
    }

    public int getPriceChaufeurFull() {
        return priceChaufeurFull;
    }

    public int getPriceKM() {
        return priceKM;
    }

    public int getPriceH() {
        return priceH;
    }

    public int getActive() {
        return active;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getFromLocationID() {
        return fromLocationID;
    }

    public String getToLocationID() {
        return toLocationID;
    }

    public int getMaxPass() {
        return maxPass;
    }

    public String getModelType() { return modelType; }

    /**
     * Android looks up this static CREATOR field by name to rebuild Transfer objects and arrays
     * from a Parcel.
     */
    public static final Creator<Transfer> CREATOR = new Creator<Transfer>() {
        @Override
        public Transfer createFromParcel(Parcel in) {
            return new Transfer(in);
        }

        @Override
        public Transfer[] newArray(int size) {
            return new Transfer[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes info, service and servicetag before the other strings, an order that differs from the
     * field declarations. The constructor above mirrors this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
        dest.writeString(service);
        dest.writeString(servicetag);
        dest.writeString(transferListID);
        dest.writeString(modelID);
        dest.writeString(modelType);
        dest.writeString(fromLocation);
        dest.writeString(modelName);
        dest.writeString(link);
        dest.writeInt(priceOneWay);
        dest.writeInt(priceRoundTrip);
        dest.writeInt(priceChaufeur);
        dest.writeInt(priceChaufeurFull);
        dest.writeInt(priceKM);
        dest.writeInt(priceH);
        dest.writeInt(active);
        dest.writeString(toLocation);
        dest.writeString(fromLocationID);
        dest.writeString(toLocationID);
        dest.writeInt(maxPass);
    }
}

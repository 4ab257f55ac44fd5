/*
 * Describes one rental car offer: service and tag, price list and season ids, model identity,
 * seats, doors, airConditioning and gear, plus the prices price13Days, price47Days, price8Days and
 * priceKM. Gson fills the fields from the JSON keys in each @SerializedName. The object travels
 * between Android components as a Parcelable, whose constructor and writeToParcel must handle all
 * eighteen fields in the same order. The price and active accessors box and unbox the int fields
 * through Integer, and the model type field can be reached through two getter names.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rentacar implements Parcelable {
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("servicetag")
    @Expose
    private String servicetag;
    @SerializedName("priceListID")
    @Expose
    private String priceListID;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Declared Integer, unlike the other numeric fields, so Gson leaves it null when the JSON
     * lacks the key. The parcel code handles it as a plain int.
     */
    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("modelID")
    @Expose
    private String modelID;
    @SerializedName("modelType")
    @Expose
    private String modelType;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * A primitive int, so a missing JSON key leaves 0 here, not null. The same holds for every
     * other int field below.
     */
    @SerializedName("price13Days")
    @Expose
    private int price13Days;
    @SerializedName("price47Days")
    @Expose
    private int price47Days;
    @SerializedName("price8Days")
    @Expose
    private int price8Days;
    @SerializedName("priceKM")
    @Expose
    private int priceKM;
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("seats")
    @Expose
    private int seats;
    @SerializedName("doors")
    @Expose
    private int doors;
    @SerializedName("airConditioning")
    @Expose
    private int airConditioning;
    @SerializedName("gear")
    @Expose
    private String gear;

    /**
     * Reads in exactly the order writeToParcel writes. seasonID is read with readInt and autoboxed
     * into the Integer field.
     */
    protected Rentacar(Parcel in) {
        service = in.readString();
        servicetag = in.readString();
        priceListID = in.readString();
        info = in.readString();
        seasonID = in.readInt();
        modelID = in.readString();
        modelType = in.readString();
        modelName = in.readString();
        link = in.readString();
        price13Days = in.readInt();
        price47Days = in.readInt();
        price8Days = in.readInt();
        priceKM = in.readInt();
        active = in.readInt();
        seats = in.readInt();
        doors = in.readInt();
        airConditioning = in.readInt();
        gear = in.readString();
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServicetag() {
        return servicetag;
    }

    public void setServicetag(String servicetag) {
        this.servicetag = servicetag;
    }

    public String getPriceListID() {
        return priceListID;
    }

    public void setPriceListID(String priceListID) {
        this.priceListID = priceListID;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(Integer seasonID) {
        this.seasonID = seasonID;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    /**
     * Returns modelType, the same value getModelType gives, and setModelGroup writes that field
     * too, so the two names always agree.
     */
    public String getModelGroup() {
        return modelType;
    }

    public void setModelGroup(String modelGroup) {
        this.modelType = modelGroup;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Boxes the int field into an Integer. The matching setters unbox theirs, so passing null to
     * setPrice13Days, setPrice47Days, setPrice8Days or setActive throws NullPointerException.
     */
    public Integer getPrice13Days() {
        return price13Days;
    }

    public void setPrice13Days(Integer price13Days) {
        this.price13Days = price13Days;
    }

    public Integer getPrice47Days() {
        return price47Days;
    }

    public void setPrice47Days(Integer price47Days) {
        this.price47Days = price47Days;
    }

    public Integer getPrice8Days() {
        return price8Days;
    }

    public void setPrice8Days(Integer price8Days) {
        this.price8Days = price8Days;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * seats, doors, airConditioning, gear and priceKM have getters only, so they change only
     * through Gson or a parcel.
     */
    public int getSeats() {
        return seats;
    }

    public int getDoors() {
        return doors;
    }

    public int getAirConditioning() {
        return airConditioning;
    }

    public String getGear() {
        return gear;
    }

    public int getPriceKM() {
        return priceKM;
    }

    /**
     * Lets Android rebuild Rentacar objects from a Parcel, one at a time or as typed arrays.
     */
    public static final Creator<Rentacar> CREATOR = new Creator<Rentacar>() {
        @Override
        public Rentacar createFromParcel(Parcel in) {
            return new Rentacar(in);
        }

        @Override
        public Rentacar[] newArray(int size) {
            return new Rentacar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field by field. Adding or reordering one call shifts
        // every later value when the object is read back.
        dest.writeString(service);
        dest.writeString(servicetag);
        dest.writeString(priceListID);
        dest.writeString(info);
        dest.writeInt(seasonID);
        dest.writeString(modelID);
        dest.writeString(modelType);
        dest.writeString(modelName);
        dest.writeString(link);
        dest.writeInt(price13Days);
        dest.writeInt(price47Days);
        dest.writeInt(price8Days);
        dest.writeInt(priceKM);
        dest.writeInt(active);
        dest.writeInt(seats);
        dest.writeInt(doors);
        dest.writeInt(airConditioning);
        dest.writeString(gear);
    }
}

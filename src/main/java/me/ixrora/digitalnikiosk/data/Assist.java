/*
 * Holds one assistance package that Gson reads from the reply and that is passed between screens
 * as a Parcelable. The parcel constructor must read the five fields in the same order as
 * writeToParcel writes them: name, price, descriptions, service and service tag. Moving a field in
 * one of the two without the other mixes up the values.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A roadside-assistance package of the "assistpricelist" reply. The price is in cents. The key
 * "servicetag" is all lower case, as for Transfer and Rentacar.
 */
public class Assist implements Parcelable {

    @Expose
    @SerializedName("packageName")
    private String packageName;
    @Expose
    @SerializedName("packagePrice")
    private Integer packagePrice;
    @Expose
    @SerializedName("packageDescription")
    private PackageDescription[] packageDescription;
    @Expose
    @SerializedName("service")
    private String service;
    @Expose
    @SerializedName("servicetag")
    private String servicetag;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Assist(Parcel in) {
        packageName = in.readString();
        // readValue pairs with writeValue, so a null price comes back as null and not 0.
        packagePrice = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArray pairs with writeTypedArray and gives null when a null array was
        // written.
        packageDescription = in.createTypedArray(PackageDescription.CREATOR);
        service = in.readString();
        servicetag = in.readString();
    }

    public static final Creator<Assist> CREATOR = new Creator<Assist>() {
        @Override
        public Assist createFromParcel(Parcel in) {
            return new Assist(in);
        }

        @Override
        public Assist[] newArray(int size) {
            return new Assist[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    /**
     * The price in cents, e.g. 2500 means 25.00; null when the reply had none.
     */
    public Integer getPackagePrice() {
        return packagePrice;
    }

    public PackageDescription[] getPackageDescription() {
        return packageDescription;
    }

    public String getService() {
        return service;
    }

    public String getServicetag() {
        return servicetag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeValue(packagePrice);
        dest.writeTypedArray(packageDescription, flags);
        dest.writeString(service);
        dest.writeString(servicetag);
    }
}

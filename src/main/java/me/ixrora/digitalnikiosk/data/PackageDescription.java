/*
 * Carries one key/value text pair and moves it between Android components as a Parcelable. The
 * only constructor reads a Parcel, so every instance is restored from one.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageDescription implements Parcelable {

    private String packageDescriptionKey;

    private String packageDescriptionValue;

    /**
     * Reads the key before the value. writeToParcel must keep the same order, or the two strings
     * swap when the object is restored.
     */
    protected PackageDescription(Parcel in) {
        packageDescriptionKey = in.readString();
        packageDescriptionValue = in.readString();
    }

    public String getPackageDescriptionKey() {
        return packageDescriptionKey;
    }

    public String getPackageDescriptionValue() {
        return packageDescriptionValue;
    }

    public static final Creator<PackageDescription> CREATOR = new Creator<PackageDescription>() {
        @Override
        public PackageDescription createFromParcel(Parcel in) {
            return new PackageDescription(in);
        }

        @Override
        public PackageDescription[] newArray(int size) {
            return new PackageDescription[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageDescriptionKey);
        dest.writeString(packageDescriptionValue);
    }
}

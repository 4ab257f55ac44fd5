/*
 * Wraps a plate string with an int id and parcels both between Android components. The Parcel
 * constructor and writeToParcel use the same order, id then text.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Plates implements Parcelable {
    private int id;
    private String plates;

    protected Plates(Parcel in) {
        id = in.readInt();
        plates = in.readString();
    }

    /**
     * Leaves id at 0 and plates null until the setters run.
     */
    public Plates() {
    }

    public Plates(int id, String plates) {
        this.id = id;
        this.plates = plates;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlates() {
        return plates;
    }

    /**
     * Removes every "***" in the string, not only a leading one, so "***AB12" gives "AB12". plates
     * must be non-null here, or replace throws.
     */
    public String getPlatesWithoutPrefix() {
        return plates.replace("***", "");
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public static final Creator<Plates> CREATOR = new Creator<Plates>() {
        @Override
        public Plates createFromParcel(Parcel in) {
            return new Plates(in);
        }

        @Override
        public Plates[] newArray(int size) {
            return new Plates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(plates);
    }
}

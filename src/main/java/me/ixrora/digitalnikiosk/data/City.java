/*
 * Holds a parking city with its zones and passes them between screens as a Parcelable. The zones
 * are not parceled as objects: writeToParcel writes a count, then each zone's name, price, number
 * and ticket resource. The parcel constructor reads them back in that order and builds each Zone
 * with this city as its owner.
 */
package me.ixrora.digitalnikiosk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A parking city with its description and zones. The zones point back at their city, so they are
 * parceled without it and given this city again when read.
 */
public class City implements Parcelable {
    private String name;
    private String description;
    /**
     * Starts empty, so a city made with the two-argument constructor has no zones until setZones
     * is called.
     */
    private ArrayList<Zone> zones = new ArrayList<>();

    public City(String name, String description) {
        this.name = name;
        this.description = description;
    }

    protected City(Parcel in) {
        name = in.readString();
        description = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments from left to right, so these reads follow the written
            // order: name, price, number, ticket resource.
            zones.add(new Zone(this, in.readString(), in.readDouble(), in.readString(), in.readInt()));
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Zone> getZones() {
        return zones;
    }

    public void setZones(ArrayList<Zone> zones) {
        this.zones = zones;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // The count comes first so that the reader knows how many zone records follow.
        dest.writeInt(zones.size());
        for (Zone zone : zones) {
            dest.writeString(zone.getName());
            dest.writeDouble(zone.getPrice());
            dest.writeString(zone.getNumber());
            dest.writeInt(zone.getTicketResource());
        }
    }
}

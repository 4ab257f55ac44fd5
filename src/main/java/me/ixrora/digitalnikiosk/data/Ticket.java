/*
 * Holds one paid parking ticket for reading: the class has only the default constructor and
 * getters.
 */
package me.ixrora.digitalnikiosk.data;

/**
 * A paid parking ticket, with the columns of the tickets table.
 */
public class Ticket {
    private String city;
    private String plates;
    private String zone;
    /**
     * The price is a double here, not cents as in the payment records.
     */
    private double price;
    private int resource_id;
    private String date;

    public String getCity() {
        return city;
    }

    public String getPlates() {
        return plates;
    }

    public String getZone() {
        return zone;
    }

    public double getPrice() {
        return price;
    }

    public int getResource_id() {
        return resource_id;
    }

    public String getDate() {
        return date;
    }
}

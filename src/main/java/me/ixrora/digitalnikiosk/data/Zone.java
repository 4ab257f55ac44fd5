package me.ixrora.digitalnikiosk.data;

/**
 * A parking zone of a city: its name, price in euros (per hour, or per day above 1), the SMS
 * number that pays it and the drawable of its ticket.
 */
public class Zone {
    private City city;
    private String name;
    private double price;
    private String number;
    private int ticketResource;

    public Zone(City city, String name, double price, String number, int ticketResource) {
        this.city = city;
        this.name = name;
        this.price = price;
        this.number = number;
        this.ticketResource = ticketResource;
    }

    public City getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public int getTicketResource() {
        return ticketResource;
    }
}

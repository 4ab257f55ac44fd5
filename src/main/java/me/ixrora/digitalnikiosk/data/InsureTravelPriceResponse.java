/*
 * Read-only holder for a price response with a no-arg constructor and getters. Nothing in the
 * class assigns the fields, so they stay null, false or 0 unless filled from outside, for example
 * by a reflection-based JSON mapper.
 */
package me.ixrora.digitalnikiosk.data;

public class InsureTravelPriceResponse {
    private String status;
    private String user;
    private String iznos;
    private String action;
    private boolean test;
    private int polisaID;

    public InsureTravelPriceResponse(){}

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public String getIznos() {
        return iznos;
    }

    public String getAction() {
        return action;
    }

    public boolean isTest() {
        return test;
    }

    public int getPolisaID() {
        return polisaID;
    }
}

/*
 * Read-only set of travel insurance choices kept in arrays plus a maximum person count. Nothing in
 * the class assigns the fields, so they stay null or 0 unless filled from outside, for example by
 * a reflection-based JSON mapper.
 */
package me.ixrora.digitalnikiosk.data;

public class InsureTravelSava {

    private String[] insureTravelType;
    private String[] insureTravelTypeName;
    private String[] insureTravelArea;
    private String[] insureTravelAreaName;
    private int[] insureTravelAmount;
    private int maxPersons;

    public InsureTravelSava(){}

    /**
     * Returns the stored array itself, so changing an element through it changes this object.
     */
    public String[] getInsureTravelType() {
        return insureTravelType;
    }

    public String[] getInsureTravelTypeName() {
        return insureTravelTypeName;
    }

    public String[] getInsureTravelArea() {
        return insureTravelArea;
    }

    public String[] getInsureTravelAreaName() {
        return insureTravelAreaName;
    }

    public int[] getInsureTravelAmount() {
        return insureTravelAmount;
    }

    public int getMaxPersons() {
        return maxPersons;
    }
}

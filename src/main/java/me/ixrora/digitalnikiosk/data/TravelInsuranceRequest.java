/*
 * Bundles the parameters of one travel-insurance request in a single constructor with no getters:
 * policy settings, duration, the insured people and the contract holder.
 */
package me.ixrora.digitalnikiosk.data;

public class TravelInsuranceRequest {
    private boolean contractHolderIsInsuredPerson;
    private int noOfDays;
    private int noOfMonths;
    private int numberOfPassengers;
    private int policyTypeID;
    private String startOfInsurance;
    private TravelInsurancePerson[] insuredPersons;
    private String packageID;
    private TravelInsurancePerson contractHolder;
    private String[] surcharge;
    private String insureTravelArea;
    private boolean foreignerPolicy;

    /**
     * The twelve parameters come in an order unlike the field order, and four adjacent ints (days,
     * months, passengers, policy type) can be swapped without a compile error. The arrays are
     * stored by reference, so later edits to the caller's arrays show up here.
     */
    public TravelInsuranceRequest(boolean foreignerPolicy, String insureTravelArea, String packageID, boolean contractHolderIsInsuredPerson, int noOfDays, int noOfMonths, int numberOfPassengers, int policyTypeID, String startOfInsurance, TravelInsurancePerson[] insuredPersons, TravelInsurancePerson contractHolder, String[] surcharge) {
        this.foreignerPolicy = foreignerPolicy;
        this.insureTravelArea = insureTravelArea;
        this.packageID = packageID;
        this.contractHolderIsInsuredPerson = contractHolderIsInsuredPerson;
        this.noOfDays = noOfDays;
        this.noOfMonths = noOfMonths;
        this.numberOfPassengers = numberOfPassengers;
        this.policyTypeID = policyTypeID;
        this.startOfInsurance = startOfInsurance;
        this.insuredPersons = insuredPersons;
        this.contractHolder = contractHolder;
        this.surcharge = surcharge;
    }


}

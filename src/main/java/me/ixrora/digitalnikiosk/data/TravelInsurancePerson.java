/*
 * Holds one person's details for a travel-insurance request, set once in the constructor and
 * exposed through no getters.
 */
package me.ixrora.digitalnikiosk.data;

public class TravelInsurancePerson {
    private int passangerID;
    private String personalNo;
    private String email;
    private String mobileTelephone;
    private String gender;
    private String passportNo;
    private String dateOfBirth;
    private String address;
    private String firstName;
    private String lastName;
    private String telephone;
    private String city;
    private String citizenshipID;

    public TravelInsurancePerson(int passangerID, String personalNo, String email, String mobileTelephone, String gender, String passportNo, String dateOfBirth, String address, String firstName, String lastName) {
        this.passangerID = passangerID;
        this.personalNo = personalNo;
        this.email = email;
        this.mobileTelephone = mobileTelephone;
        this.gender = gender;
        this.passportNo = passportNo;
        this.dateOfBirth = dateOfBirth;
        this.address = address;
        this.firstName = firstName;
        this.lastName = lastName;
        // telephone is not a parameter; it is copied from mobileTelephone, so both carry the same
        // number.
        this.telephone = mobileTelephone;
        // city and citizenshipID are fixed constants for every instance, and callers cannot change
        // them.
        this.city = "4774";
        this.citizenshipID = "240";
    }
}

/*
 * Holds the registered user as a plain bean of six strings with a getter and setter for each.
 */
package me.ixrora.digitalnikiosk.data;

/**
 * The registered user, as kept in the user table and in AndroidApp.
 */
public class User {
    /**
     * AndroidApp treats a User whose id is null as no user at all.
     */
    private String id;
    private String name;
    private String phone;
    private String email;
    private String address;
    private String zip;

    /**
     * Leaves every field null, including the id, which AndroidApp reads as no user.
     */
    public User() {
    }

    /**
     * The arguments follow the field order, and since all of them are strings, the compiler does
     * not catch swapped arguments.
     */
    public User(String id, String name, String phone, String email, String address, String zip) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.zip = zip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}

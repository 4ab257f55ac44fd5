/*
 * Holds a person record of eight String fields and a contractor flag. The flag is transient, so
 * Gson and Java serialization skip it. equals and hashCode still include it, so two objects with
 * the same strings but different flags are unequal. The constructors differ in what they set: the
 * two-name form marks the record as contractor, while the four-argument form leaves the flag
 * false.
 */
package me.ixrora.digitalnikiosk.data;

import java.util.Objects;

public class SavaLice {

    /**
     * transient keeps this flag out of serialized output.
     */
    private transient boolean contractor;
    private String ime;
    private String prezime;
    private String jmbg;
    private String pasos;
    private String adresa;
    private String mesto;
    private String email;
    private String telefon;

    public boolean isContractor() {
        return contractor;
    }

    public void setContractor(boolean contractor) {
        this.contractor = contractor;
    }

    /**
     * Sets only the flag and leaves all eight strings null.
     */
    public SavaLice(boolean contractor) {
        this.contractor = contractor;
    }

    public SavaLice(String ime, String prezime) {
        this.ime = ime;
        this.prezime = prezime;
        this.jmbg = null;
        this.pasos = null;
        this.contractor = true;
    }

    /**
     * Stores pasos as given, without the upper-casing that setPasos applies, so "ab12" stays
     * lowercase here.
     */
    public SavaLice(String ime, String prezime, String jmbg, String pasos) {
        this.ime = ime;
        this.prezime = prezime;
        this.jmbg = jmbg;
        this.pasos = pasos;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setMesto(String mesto) {
        this.mesto = mesto;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getIme() {
        return ime;
    }

    public String getPrezime() {
        return prezime;
    }

    public String getJmbg() {
        return jmbg;
    }

    public String getPasos() {
        return pasos;
    }

    public String getAdresa() {
        return adresa;
    }

    public String getMesto() {
        return mesto;
    }

    public String getEmail() {
        return email;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setPrezime(String prezime) {
        this.prezime = prezime;
    }

    public void setJmbg(String jmbg) {
        this.jmbg = jmbg;
    }

    /**
     * Upper-cases a non-null value, so "ab12" becomes "AB12". Null is ignored and leaves the
     * earlier value in place, so this setter cannot clear the field.
     */
    public void setPasos(String pasos) {
        if (pasos != null) {
            this.pasos = pasos.toUpperCase();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SavaLice savaLice = (SavaLice) o;
        return contractor == savaLice.contractor &&
                Objects.equals(ime, savaLice.ime) &&
                Objects.equals(prezime, savaLice.prezime) &&
                Objects.equals(jmbg, savaLice.jmbg) &&
                Objects.equals(pasos, savaLice.pasos) &&
                Objects.equals(adresa, savaLice.adresa) &&
                Objects.equals(mesto, savaLice.mesto) &&
                Objects.equals(email, savaLice.email) &&
                Objects.equals(telefon, savaLice.telefon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ime, prezime, jmbg, pasos, adresa, mesto, email, telefon, contractor);
    }
}

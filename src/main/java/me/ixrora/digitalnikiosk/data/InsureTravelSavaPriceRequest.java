/*
 * Request data for a travel insurance price that callers fill through setters. It has no getters,
 * so its values can only be read through reflection, for example by a JSON serializer. Unset int
 * fields default to 0, while periodBoravka stays null.
 */
package me.ixrora.digitalnikiosk.data;

public class InsureTravelSavaPriceRequest  {

    private String datumTrgovine;
    private String tipOsiguranja;
    private String podrucje;
    private int brojOsiguranihLica;
    private int sportskiDoplatak;
    private int posloviDoplatak;
    private int suma;
    private int dodatnoPrtljag;
    private int dodatnoPrekid;
    private String datumPocetka;
    private String datumZavrsetka;
    private SavaLice[] ugovarac;
    private SavaLice[] lica;
    /**
     * An Integer rather than an int, so leaving it unset keeps null instead of 0. A serializer
     * that skips null fields would then leave it out entirely.
     */
    private Integer periodBoravka;

    public InsureTravelSavaPriceRequest(){}

    public void setDatumTrgovine(String datumTrgovine) {
        this.datumTrgovine = datumTrgovine;
    }

    public void setTipOsiguranja(String tipOsiguranja) {
        this.tipOsiguranja = tipOsiguranja;
    }

    public void setPodrucje(String podrucje) {
        this.podrucje = podrucje;
    }

    public void setPeriodBoravka(Integer periodBoravka) {
        this.periodBoravka = periodBoravka;
    }

    public void setDatumPocetka(String datumPocetka) {
        this.datumPocetka = datumPocetka;
    }

    public void setDatumZavrsetka(String datumZavrsetka) {
        this.datumZavrsetka = datumZavrsetka;
    }

    public void setBrojOsiguranihLica(int brojOsiguranihLica) {
        this.brojOsiguranihLica = brojOsiguranihLica;
    }

    public void setSportskiDoplatak(int sportskiDoplatak) {
        this.sportskiDoplatak = sportskiDoplatak;
    }

    public void setPosloviDoplatak(int posloviDoplatak) {
        this.posloviDoplatak = posloviDoplatak;
    }

    public void setSuma(int suma) {
        this.suma = suma;
    }

    /**
     * Keeps the caller's array itself, so changing its elements afterwards changes this request
     * too; the same holds for setUgovarac.
     */
    public void setLica(SavaLice[] lica) {
        this.lica = lica;
    }

    public void setUgovarac(SavaLice[] ugovarac) {
        this.ugovarac = ugovarac;
    }

    public void setDodatnoPrtljag(int dodatnoPrtljag) {
        this.dodatnoPrtljag = dodatnoPrtljag;
    }

    public void setDodatnoPrekid(int dodatnoPrekid) {
        this.dodatnoPrekid = dodatnoPrekid;
    }
}

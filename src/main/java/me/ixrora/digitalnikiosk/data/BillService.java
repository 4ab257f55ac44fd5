package me.ixrora.digitalnikiosk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bill service of a city with the rules its reference number must meet. reffNoModul is "0" (no
 * control digits), "FA" (an account number is asked instead) or the modulus of the two leading
 * control digits, such as "97".
 */
public class BillService {

    @Expose
    @SerializedName("billServiceName")
    private String billServiceName;
    @Expose
    @SerializedName("billServiceImage")
    private String billServiceImage;
    @Expose
    @SerializedName("serviceTag")
    private String serviceTag;
    @Expose
    @SerializedName("referenceNumberMinChars")
    private int referenceNumberMinChars;
    @Expose
    @SerializedName("referenceNumberMaxChars")
    private int referenceNumberMaxChars;
    @Expose
    @SerializedName("referenceNumberRequiredChars")
    private String referenceNumberRequiredChars;
    @Expose
    @SerializedName("referenceNumberAvailableChars")
    private String referenceNumberAvailableChars;
    @Expose
    @SerializedName("referenceNumberMask")
    private String referenceNumberMask;
    @Expose
    @SerializedName("reffNoModul")
    private String reffNoModul;
    @Expose
    @SerializedName("billExampleImgUrl")
    private String billExampleImgUrl;
    /**
     * The tax number of the biller, matched against fiscal QR codes. Null when the reply has none.
     */
    @Expose
    @SerializedName("pib")
    private String pib;

    /**
     * Kept for Gson, since the label constructor below is not a no-arg one.
     */
    public BillService() {
    }

    /**
     * The spinner's placeholder row: only a label, with an empty tag and image so the adapter and
     * the tag lookups can read them.
     */
    public BillService(String label) {
        this.billServiceName = label;
        this.serviceTag = "";
        this.billServiceImage = "";
    }

    public String getBillServiceName() {
        return billServiceName;
    }

    public String getBillServiceImage() {
        return billServiceImage;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public int getReferenceNumberMinChars() {
        return referenceNumberMinChars;
    }

    public int getReferenceNumberMaxChars() {
        return referenceNumberMaxChars;
    }

    public String getReferenceNumberRequiredChars() {
        return referenceNumberRequiredChars;
    }

    public String getReferenceNumberAvailableChars() {
        return referenceNumberAvailableChars;
    }

    public String getReferenceNumberMask() {
        return referenceNumberMask;
    }

    public String getReffNoModul() {
        return reffNoModul;
    }

    public String getBillExampleImgUrl() {
        return billExampleImgUrl;
    }

    public String getPib() {
        return pib;
    }
}

/*
 * Supplies addresses of external and server-hosted documents. The static fields are fixed absolute
 * addresses, except URL, TITLE and PUSH_NOTIFICATION, which are short key strings. The static
 * methods build a path under Setup.getBaseUrl at each call, choosing an English or other-language
 * file from Preferences.getSelectedLanguage, so their result follows the current language and base
 * address.
 */
package me.ixrora.digitalnikiosk.data;

import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;

public class Web {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";
    public static String MASTER_CARD = "http://www.mastercard.com/us/business/en/corporate/securecode/sc_popup.html";
    public static String VISA = "https://www.visa.ca/en_CA/run-your-business/merchant-resources/verified-by-visa.html";
    public static String AMERICAN_EXPRESS = "https://www.americanexpress.com/montenegro/en/default.shtml";

    public static String CKB = "http://www.ckb.me";
    public static String UNIQA_TERMS_PURCHASE = "https://www.uniqa.me/upl/dokumenta/UZOA-XI-2020.pdf";

    /**
     * Only the exact string "en" selects the English file, and any other language yields the
     * alternative; for example, "en" gives the base address followed by
     * public/insureparktermsen.pdf. The initial empty string is always overwritten.
     */
    public static String UNIQA_TERMS() {
        String url = "";
        // The path is appended with no separator, so the base address itself must end with a
        // slash.
        if(Preferences.getSelectedLanguage().equals("en"))
            url = Setup.getBaseUrl()+"public/insureparktermsen.pdf";
        else
            url = Setup.getBaseUrl()+"public/insureparktermsme.pdf";
        return url;
    }


    public static String CONGRESS_TRAVEL_TERMS() {
        String url = "";
        if(Preferences.getSelectedLanguage().equals("en"))
            url = Setup.getBaseUrl()+"public/rentacartransfertermsen.pdf";
        else
            url = Setup.getBaseUrl()+"public/rentacartransfertermsme.pdf";
        return url;
    }


    public static String CORIS_TERMS() {
        String url = "";
        if(Preferences.getSelectedLanguage().equals("en"))
            url = Setup.getBaseUrl()+"public/assisttermsen.pdf";
        else
            url = Setup.getBaseUrl()+"public/assisttermsme.pdf";
        return url;
    }

    /**
     * This file name and the two in the methods below contain spaces and are concatenated as
     * written.
     */
    public static String PRAVILA_KORISCENJA() {
        String str = "";
        if(Preferences.getSelectedLanguage().equals("en"))
            str = Setup.getBaseUrl()+"public/Opsti uslovi koriscenja_eng_Final.pdf";
        else
            str = Setup.getBaseUrl()+"public/Opsti uslovi koriscenja_Final.pdf";
        return str;
    }

    public static String KORISNICKO_UPUTSTVO() {
        String str = "";
        if(Preferences.getSelectedLanguage().equals("en"))
            str = Setup.getBaseUrl()+"public/Korisnicko uputstvo_Final_eng.pdf";
        else
            str = Setup.getBaseUrl()+"public/Korisnicko uputstvo_Final.pdf";
        return str;
    }

    public static String POLISA_PRIVATNOSTI() {
        String str = "";
        if(Preferences.getSelectedLanguage().equals("en"))
            str = Setup.getBaseUrl()+"public/Politika privatnosti_eng_Final.pdf";
        else
            str = Setup.getBaseUrl()+"public/Politika privatnosti_Final.pdf";
        return str;
    }

    public static String SAVA_TERMS = "https://webshop.sava.co.me/Opsti-uslovi-za-putnicko-zdravstveno-osiguranje2.pdf";

    public static String SAVA_WEB_TERMS = "https://webshop.sava.co.me/Opsti-uslovi-webshop.pdf";

    /**
     * Shares its name with the UNIQA_TERMS() method, and Java tells the two apart by the call
     * parentheses.
     */
    public static String UNIQA_TERMS = "https://www.uniqa.me/upl/dokumenta/Opsti%20Uslovi%20Koriscenja.pdf";

}

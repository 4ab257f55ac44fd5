/*
 * Describes one module entry with a title, a subtitle, an int icon and a module key, all final and
 * set once in the constructor. The string constants give fixed module keys. The constructor does
 * not check that its module argument is one of them, so any string is accepted and getModule
 * returns it unchanged.
 */
package me.ixrora.digitalnikiosk.data;

/**
 * Module model.
 */
public class Module {

    /**
     * Every constant below has a different value, so comparing a module key with equals identifies
     * exactly one of them.
     */
    public static final String BILL = "bill";
    public static final String ASSISTS = "assist";
    public static final String TRANSFER = "transfer";
    public static final String DONATE = "donate";
    public static final String TAXI = "taxi";
    public static final String RENT_A_CAR = "rentacar";
    public static final String INSURE_TRAVEL = "insuretravel";
    public static final String INSURE_PARK = "insurepark";
    public static final String EVENT = "event";
    public static final String COURSE = "course";
    public static final String E_DELIVERY = "edelivery";
    public static final String PARK = "park";
    public static final String TOPUP = "topup";
    public static final String TVTOPUP = "tvtopup";
    public static final String RTVTOPUP = "rtvtopup";
    public static final String RTOPUP = "rtopup";
    public static final String INTTOPUP = "inttopup";
    public static final String RINTTOPUP = "rinttopup";

    private final String title;

    private final String subtitle;

    private final int icon;

    private final String module;

    public Module(String title, String subtitle, int icon, String module) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.module = module;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getModule() {
        return module;
    }
}

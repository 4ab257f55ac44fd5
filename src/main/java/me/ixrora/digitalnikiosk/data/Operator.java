/*
 * Holds an operator's name and int icon, and defines two sets of string code constants, one
 * five-digit and one three-digit, with one code of each length per operator constant name.
 */
package me.ixrora.digitalnikiosk.data;

public class Operator {

    public static final String TCOM_38267 = "38267";
    public static final String MTEL_38268 = "38268";
    public static final String TELENOR_38269 = "38269";

    public static final String TCOM_067 = "067";
    public static final String MTEL_068 = "068";
    public static final String TELENOR_069 = "069";

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Operator(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}

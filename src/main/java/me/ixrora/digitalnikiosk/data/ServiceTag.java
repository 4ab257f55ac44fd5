/*
 * Defines the service tag strings used to tell services apart. Values are case-sensitive and do
 * not all match the constant names: ASSIST and CITY are lowercase, and DVA_BI holds "2BI".
 */
package me.ixrora.digitalnikiosk.data;

public class ServiceTag {

    public static final String EPCG = "EPCG";
    public static final String MTEL = "MTEL";
    public static final String TELENOR = "TELENOR";
    public static final String PG = "PG";
    public static final String DVA_BI = "2BI";
    public static final String TCOM = "TCOM";
    public static final String ASSIST = "assist";
    public static final String SAVA = "SAVA";
    public static final String ZEKO = "ZEKO";
    public static final String CONGRESS = "CONGRESS";
    public static final String UNIQA = "UNIQA";
    public static final String UNIQALIFE = "UNIQALIFE";
    public static final String UNIQANLIFE = "UNIQANLIFE";
    public static final String CITY = "city";

}

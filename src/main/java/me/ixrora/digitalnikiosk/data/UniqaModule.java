/*
 * Holds a module entry's name, description, tag and background image address, all set by the
 * constructor and read through getters.
 */
package me.ixrora.digitalnikiosk.data;

public class UniqaModule {



    private String backImgUrl, name, desc, tag;

    /**
     * The parameter order is name, desc, tag, backImgUrl, which is not the field order.
     */
    public UniqaModule(String name, String desc, String tag, String backImgUrl) {
        this.name = name;
        this.desc = desc;
        this.tag = tag;
        this.backImgUrl = backImgUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }
}

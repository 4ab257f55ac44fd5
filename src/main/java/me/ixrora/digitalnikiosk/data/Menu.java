package me.ixrora.digitalnikiosk.data;

/**
 * A drawer entry: its title and icon; the icon also tells the entries apart. The url, when set, is
 * an image loaded in place of the icon.
 */
public class Menu {
    private String title;
    private int icon;
    private String url;

    public Menu(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

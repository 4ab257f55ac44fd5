/*
 * Display data for one ticket row: a background drawable, id, title, date and total, plus an
 * optional image and click listener.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

import android.view.View;

public class TicketRow {
    private final int bckgImg;
    private final String id;
    private final String date;
    private final String title;
    private final String total;
    /**
     * image and onClickListener are not final because only the seven-argument constructor sets
     * them; the five-argument form leaves image at 0 and the listener null.
     */
    private int image;
    private View.OnClickListener onClickListener;

    /**
     * Title comes before date here, although the fields are declared the other way round; Assist
     * passes the expiry text in the date slot.
     */
    public TicketRow(int bckgImg, String id, String title, String date, String total) {
        this.bckgImg = bckgImg;
        this.id = id;
        this.title = title;
        this.date = date;
        this.total = total;
    }

    public TicketRow(int bckgImg, String id, String title, String date, String total, int image, View.OnClickListener onClickListener) {
        this.bckgImg = bckgImg;
        this.id = id;
        this.title = title;
        this.date = date;
        this.total = total;
        this.image = image;
        this.onClickListener = onClickListener;
    }

    public int getBckgImg() {
        return bckgImg;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public int getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

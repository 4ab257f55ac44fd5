/*
 * Tracks an int counter for one plate string. The counter starts at 1, and setMaxCounter jumps it
 * straight to the shared value max, 100.
 */
package me.ixrora.digitalnikiosk.data;

public class SkipInsurance {

    private String plates;
    private int counter;

    public static final int max = 100;

    public SkipInsurance(String plates) {
        this.plates = plates;
        this.counter = 1;
    }

    public String getPlates() {
        return plates;
    }

    public int getCounter() {
        return counter;
    }

    public void increaseCounter() {
        this.counter += 1;
    }

    public void setMaxCounter() {
        this.counter = max;
    }
}

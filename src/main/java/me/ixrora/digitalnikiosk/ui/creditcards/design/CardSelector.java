package me.ixrora.digitalnikiosk.ui.creditcards.design;

/**
 * Picks the card type from the first digits of its number. American Express numbers start with 34
 * or 37 and have a four-digit security code; every other type has three.
 */
public class CardSelector {
    private static final CardSelector AMEX = new CardSelector(4);
    private static final CardSelector DEFAULT = new CardSelector(3);

    private final int mCvvLength;

    private CardSelector(int cvvLength) {
        mCvvLength = cvvLength;
    }

    public static CardSelector selectCard(String number) {
        if (number != null && (number.startsWith("34") || number.startsWith("37"))) {
            return AMEX;
        }
        return DEFAULT;
    }

    public int getCvvLength() {
        return mCvvLength;
    }
}

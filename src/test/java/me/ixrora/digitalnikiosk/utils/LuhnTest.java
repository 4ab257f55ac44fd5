package me.ixrora.digitalnikiosk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card-number rule that saving a card rests on. */
public class LuhnTest {

    @Test
    public void acceptsValidNumbersAndRefusesOneWrongDigit() {
        assertTrue(Luhn.check("4111111111111111"));
        assertTrue(Luhn.check("5500000000000004"));
        assertFalse(Luhn.check("4111111111111112"));
    }
}

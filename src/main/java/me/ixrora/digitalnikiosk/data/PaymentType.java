/*
 * Names the three payment kinds: credit card, promo code and test.
 */
package me.ixrora.digitalnikiosk.data;

public enum PaymentType {

    CREDIT_CARD, PROMO_CODE, TEST

}

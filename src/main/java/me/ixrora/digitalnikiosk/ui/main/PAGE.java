/*
 * The main screen's pages, plus LEAVE_A_REVIEW, which only starts a review request.
 */
package me.ixrora.digitalnikiosk.ui.main;

public enum PAGE {
    HOME, CREDIT_CARDS, PROMO_CODES, TRANSACTIONS, TICKETS, SETTINGS, ABOUT_APP, LEAVE_A_REVIEW
}

/*
 * Validates a digit string, such as a card number, with the Luhn checksum.
 */
package me.ixrora.digitalnikiosk.utils;

public class Luhn {

    public static boolean check(String cc) {
        int sum = 0;
        int digit;
        boolean alternate = false;
        for (int i = cc.length() - 1; i >= 0; i = i - 1) {
            digit = Integer.parseInt(cc.substring(i, i + 1));
            // Every second digit from the right is doubled, and a result above 9 is reduced by 9.
            // For "59", 5 gives 10, which becomes 1, and 9+1=10 passes.
            if (alternate) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            sum += digit;
            alternate = !alternate;
        }
        return sum % 10 == 0;
    }
}

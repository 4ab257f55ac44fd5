/*
 * Declares the callback that receives the Transaction to be reversed.
 */
package me.ixrora.digitalnikiosk.interfaces;

import me.ixrora.digitalnikiosk.data.Transaction;

public interface OnReversalListener {
    void onReversalCalled(Transaction transaction);
}

/*
 * Gates features that need a registered user with at least one saved credit card. isUserSet checks
 * registration in Preferences first, then the card count from the app database. On the first
 * missing requirement it shows a dialog offering to fix it and returns false. Each dialog's
 * positive button opens the activity that fixes its requirement, and its negative button only
 * dismisses.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.ui.user.ActivationActivity;
import me.ixrora.digitalnikiosk.ui.user.RegistrationActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class UserHelper {
    public static void showRegistrationNeededDialog(Context context) {
        final CustomAlertDialog builder = new CustomAlertDialog(context);
        builder.setMessage(context.getString(R.string.registration_needed));
        builder.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.title_activity_registration), (dialogInterface, i) -> {
            // If an activation code was already sent, the user goes to activation instead of
            // registering again.
            if (Preferences.isActivationCodeSent()) {
                context.startActivity(new Intent(context, ActivationActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        });

        builder.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), (dialog, id) -> builder.dismiss());

        builder.show();
    }

    private static void showCardNeededDialog(Context context) {
        final CustomAlertDialog builder = new CustomAlertDialog(context);
        builder.setMessage(context.getString(R.string.card_needed));
        builder.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.add_credit_card), (dialogInterface, i) -> {
            // The dialog is dismissed before the card editor starts, so it is not left open behind
            // the new activity.
            builder.dismiss();
            context.startActivity(new Intent(context, CreditCardEditActivity.class));
        });

        builder.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), (dialog, id) -> builder.dismiss());

        builder.show();
    }

    /**
     * Registration is checked before cards, so an unregistered user sees only the registration
     * dialog even when no card is saved. The result is true only when both checks pass.
     */
    public static boolean isUserSet(Context context) {
        if (!Preferences.isUserRegistered()) {
            showRegistrationNeededDialog(context);

            return false;
        }
        if (AndroidApp.getInstance().getDb().getAllCreditCards().size() == 0) {
            showCardNeededDialog(context);

            return false;
        }
        return true;
    }
}

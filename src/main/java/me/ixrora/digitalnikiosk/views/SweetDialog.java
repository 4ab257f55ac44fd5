/*
 * Static helpers that build SweetAlert dialogs of error, warning, confirm and success types. Each
 * call creates a new dialog, sets its title and content, wires the given click listeners and shows
 * it at once. Nothing is kept or returned, so callers can react only through the listeners they
 * pass.
 */
package me.ixrora.digitalnikiosk.views;

import android.app.Activity;
import android.content.Context;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import me.ixrora.digitalnikiosk.R;

public class SweetDialog {
    /**
     * The title comes from a fixed error string resource. The dialog is shown only while the
     * activity is not finishing, because showing a window for a finishing activity can fail.
     */
    public static void errorDialog(Activity activity, String errorMsg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(activity.getString(R.string.error));
        pDialog.setContentText(errorMsg);
        pDialog.setCancelable(true);
        if (!activity.isFinishing()) {
            pDialog.show();
        }
    }

    public static void warningDialog(Context context, String title, String warnMsg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(warnMsg);
        pDialog.setCancelable(true);
        pDialog.show();
    }

    /**
     * The OK button runs the caller's listener, while the No button only dismisses the dialog with
     * its animation.
     */
    public static void confirmDialog(Context context, String title, String confirmMsg, OnSweetClickListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(confirmMsg);
        pDialog.setCancelable(true);
        pDialog.setConfirmText(context.getString(android.R.string.ok));
        pDialog.setCancelText(context.getString(android.R.string.no));
        pDialog.setConfirmClickListener(listener);
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.show();
    }

    public static void successReversalDialog(Context context, String title, String confirmMsg, OnSweetClickListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(confirmMsg);
        pDialog.setCancelable(true);
        pDialog.setConfirmClickListener(listener);
        pDialog.setConfirmText(context.getString(android.R.string.ok));
        pDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. The cancel button is
     * labelled OK and runs cancelListener, and the confirm button carries the caller's label and
     * runs confirmListener.
     */
    public static void successPaymentDialog(Context context, String title, String confirmMsg, String confirmBtnMsg, OnSweetClickListener cancelListener, OnSweetClickListener confirmListener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(confirmMsg);
        pDialog.setCancelable(false);
        pDialog.setCancelClickListener(cancelListener);
        pDialog.setCancelText(context.getString(android.R.string.ok));
        pDialog.setConfirmClickListener(confirmListener);
        pDialog.setConfirmText(confirmBtnMsg);
        pDialog.show();
    }

    /**
     * Unlike successReversalDialog, this sets no confirm text, so the button keeps the library's
     * default label.
     */
    public static void successDialog(Context context, String title, String confirmMsg, OnSweetClickListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(confirmMsg);
        pDialog.setCancelable(true);
        pDialog.setConfirmClickListener(listener);
        pDialog.show();
    }
}

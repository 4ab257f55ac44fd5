// Stand-in for the legacy fork of SweetAlert (package com.ontbee.legacyforks.cn.pedant.SweetAlert),
// not served by the registry: a thin subclass of the served cn.pedant.SweetAlert dialog
// (com.github.f0ris.sweetalert:library), which does all the work, under the package the app imports.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;

public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public static final int NORMAL_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.NORMAL_TYPE;
    public static final int ERROR_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE;
    public static final int SUCCESS_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE;
    public static final int WARNING_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE;

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    /** The library's listener under this package's name, so lambdas and the setters keep working. */
    public interface OnSweetClickListener extends cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    }
}

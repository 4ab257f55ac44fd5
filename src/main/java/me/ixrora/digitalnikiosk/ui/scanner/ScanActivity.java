/*
 * Runs a full-screen camera scanner, parses the first QR code it reads, and hands the parsed
 * ScanResult back to the calling activity. The caller's "REQUEST_CODE" extra, 0 when absent, picks
 * a factory through FactoryProducer; the factory picks a QrCodeType, which parses the text. The
 * activity ends with RESULT_OK and a "scannedResult" extra, or with RESULT_CANCELED on back press,
 * on an unrecognised code or on a failed parse. The camera starts in onResume once permission is
 * present and stops in onPause and onDestroy.
 */
package me.ixrora.digitalnikiosk.ui.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.FactoryProducer;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;
import me.ixrora.digitalnikiosk.utils.helpers.PermissionsHelper;
import me.ixrora.digitalnikiosk.views.SweetDialog;

@SuppressWarnings("deprecation")
public class ScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    private int requestCode;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        // Created here so onPause and onDestroy always have a view to stop.
        mScannerView = new ZXingScannerView(this);
        mScannerView.setAutoFocus(true);
        mScannerView.setAspectTolerance(0.5f);
        setContentView(mScannerView);

        hideBaseToolbar();
        // Keeps the display on for as long as the scanner is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With no extra the value is 0, which FactoryProducer maps to BillFactory.
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void startCamera() {
        if (mScannerView == null) {
            mScannerView = new ZXingScannerView(this);
            setContentView(mScannerView);
        }

        // The result handler is set before each start so decoded codes reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below Android M the camera permission is granted at install, so the camera starts
        // directly; on M and later a missing permission is requested and the camera is not started
        // in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionsHelper.havePermissions(this, PermissionsHelper.CAMERA_PERMISSIONS)) startCamera();
            else PermissionsHelper.requestCameraPermission(this);
        } else startCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mScannerView.stopCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop camera on pause
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getText();

        // The scanner stops after delivering a result, so the preview is resumed here to let the
        // user try again without leaving.
        if (TextUtils.isEmpty(result)) {
            SweetDialog.errorDialog(this, getString(R.string.qrcode_not_valid));
            mScannerView.resumeCameraPreview(this);
            return;
        }

        // The factory returns null when the text is not a code type it handles, and the activity
        // then closes as cancelled.
        QrCodeType qrCodeType = FactoryProducer.getFactory(requestCode).getQrCodeType(result);
        if (qrCodeType == null) {
            returnError();
        } else {
            ScanResult scanResult = qrCodeType.parseCodeContent(result);
            if (scanResult == null) {
                returnError();
            } else {
                // ScanResult is Parcelable, which lets it travel in the result Intent.
                setResult(Activity.RESULT_OK, new Intent().putExtra("scannedResult", scanResult));
                finish();
            }
        }
    }

    private void returnError() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Deprecated
    private void scanTicket(String code) {
        RestApi.POST(this, PostParams.useTicket(code), response -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ScanActivity.this);
            builder.setTitle("Scan Result");
            builder.setPositiveButton("OK", (dialogInterface, i) -> mScannerView.resumeCameraPreview(ScanActivity.this));
            builder.setMessage("Ulaznica je ok.");
            AlertDialog alert1 = builder.create();
            alert1.show();
        });
    }

}

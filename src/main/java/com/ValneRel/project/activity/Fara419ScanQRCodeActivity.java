/*
 * Camera scanning runs continuously through the DecoratedBarcodeView, and a picture chosen with
 * ImageSelector is decoded by QrCodeGenerator.decodeQrImage. Both paths end in onCodeRead, which
 * parses the text. For the first code with a uid, it opens the add-device form and closes this
 * screen, and the handled flag makes later results do nothing. The scanner view is resumed and
 * paused with the activity and sees key presses first.
 */
package com.ValneRel.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.jsoninfo.QrInfo;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.farsi.valnerel.R;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;

import app.utils.QrCodeGenerator;

/**
 * The device list's "scan to add" screen, the twin of Fara419CustomCaptureActivity: it scans a
 * device's QR code with the camera (or reads it from a picture) and opens the add-device form
 * filled from it (QrInfo.parseQrCode: a device JSON, a connection JSON, or a bare uid). The flash
 * button toggles the torch.
 */
public class Fara419ScanQRCodeActivity extends Fara419WithBackActivity {
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.xm)
    public DecoratedBarcodeView ts0723barcodeScannerView;
    @BindView(R.id.a7y)
    public ViewfinderView ts0723viewfinderView;

    /**
     * The torch state as this screen last set it; it starts off and only toggleFlash changes it.
     */
    private boolean flashOn;
    /**
     * Set once a code has opened the add-device form, so repeated results are ignored.
     */
    private boolean handled;

    public static void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, Fara419ScanQRCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_scan_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Clears the status text the scanner view shows over the preview.
        ts0723barcodeScannerView.setStatusText("");
        // decodeContinuous keeps reporting codes for as long as the camera sees them, so the
        // callback can fire many times for one code; onCodeRead's handled check absorbs the
        // repeats.
        ts0723barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onCodeRead(result.getText());
            }
        });
    }

    /**
     * Tells the flash button from the picture button by view id; other ids do nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.vz) {
            toggleFlash();
        } else if (id == R.id.yw) {
            // One picture from the gallery, no camera, with preview; the chosen path comes back to
            // onActivityResult under REQUEST_PICK_IMAGE.
            ImageSelector.builder().useCamera(false).setSingle(true).canPreview(true).start(this, REQUEST_PICK_IMAGE);
        }
    }

    private void toggleFlash() {
        // Without a flash the user gets a toast and flashOn does not flip.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            showToast(R.string.cn_no_flash);
            return;
        }
        // flashOn flips first, then the torch is set to match it.
        flashOn = !flashOn;
        if (flashOn) {
            ts0723barcodeScannerView.setTorchOn();
        } else {
            ts0723barcodeScannerView.setTorchOff();
        }
    }

    /** Opens the add-device form for the code read; once. */
    void onCodeRead(String text) {
        // Empty text is dropped too, so an empty decode cannot set handled.
        if (handled || TextUtils.isEmpty(text)) {
            return;
        }
        // Trimmed first, so spaces or line breaks around the code's text do not reach the parser.
        QrInfo qrInfo = QrInfo.parseQrCode(text.trim());
        // A code with no uid is ignored and scanning goes on; handled stays false.
        if (TextUtils.isEmpty(qrInfo.uid)) {
            return;
        }
        // Set before the form opens, so a result arriving before finish takes effect is ignored.
        handled = true;
        Fara419AddDeviceActivity.startWithQrInfo(this, qrInfo);
        // Closing the scanner means back from the form does not return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this screen's own picker request, with data, is handled.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first selected path is decoded.
        ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Result result = QrCodeGenerator.decodeQrImage(paths.get(0));
        // A picture with no readable code only shows a toast; the camera keeps scanning.
        if (result == null || TextUtils.isEmpty(result.getText())) {
            showToast(R.string.cn_qr_not_found);
            return;
        }
        // Goes through the same parse and once-only rule as a camera scan.
        onCodeRead(result.getText());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera runs only while the screen is resumed and is paused with it.
        ts0723barcodeScannerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ts0723barcodeScannerView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles stop there; the rest go to the default handling.
        return ts0723barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}

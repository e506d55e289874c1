package com.ValneRel.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.jsoninfo.QrInfo;
import com.farsi.valnerel.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The device list's QR scanner: scans a device's QR code (its uid, or a JSON with uid, user and
 * password) and opens the add-device form filled from it. The torch button turns the flash on
 * and off.
 */
public class Fara419ScanQRCodeActivity extends Fara419WithBackActivity {
    public DecoratedBarcodeView ts0723barcodeScannerView;
    public ViewfinderView ts0723viewfinderView;
    private CaptureManager captureHelper;
    private boolean flashOn;

    public static void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, Fara419ScanQRCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.c5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ts0723barcodeScannerView = findViewById(R.id.xm);
        ts0723viewfinderView = findViewById(R.id.a7y);
        findViewById(R.id.vz).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cx).setVisibility(View.GONE);
        findViewById(R.id.cw).setVisibility(View.GONE);
        captureHelper = new CaptureManager(this, ts0723barcodeScannerView) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                onScanned(rawResult == null ? null : rawResult.getText());
            }
        };
        captureHelper.initializeFromIntent(getIntent(), savedInstanceState);
        captureHelper.decode();
    }

    /** Opens the add-device form for the scanned code; an empty code closes the scanner. */
    public void onScanned(String text) {
        if (!TextUtils.isEmpty(text)) {
            QrInfo qrInfo = QrInfo.parseQrCode(text);
            if (!TextUtils.isEmpty(qrInfo.uid)) {
                Fara419AddDeviceActivity.startWithQrInfo(this, qrInfo);
            }
        }
        finish();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.vz) {
            toggleFlash();
        } else {
            finish();
        }
    }

    public void toggleFlash() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast.makeText(this, R.string.nd, Toast.LENGTH_SHORT).show();
            return;
        }
        flashOn = !flashOn;
        if (flashOn) {
            ts0723barcodeScannerView.setTorchOn();
        } else {
            ts0723barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return ts0723barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captureHelper != null) {
            captureHelper.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Scans QR codes with the embedded ZXing scanner and can also decode a code from a picked image,
 * passing device codes to the add-device screen. initView creates a CaptureManager and starts
 * decoding. The lifecycle callbacks for resume, pause, destroy, saved state and permission results
 * are then forwarded to that manager, so they rely on initView having run first. Picked images are
 * decoded here; only JSON text whose qrCodeType is 1 leads to the add-device screen. The intent
 * extra isAdd4GDev decides whether the manual-add and add-from-picture buttons appear.
 */
package com.ValneRel.project.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.jsoninfo.QrInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.farsi.valnerel.R;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.player.stream.Logger;
import app.common.util.DebugLog;
import app.utils.QrCodeGenerator;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class Fara419CustomCaptureActivity extends Fara419WithBackActivity {

    @BindView(R.id.xm)
    public DecoratedBarcodeView ts0723barcodeScannerView;
    @BindView(R.id.a7y)
    public ViewfinderView ts0723viewfinderView;
    @BindView(R.id.cx)
    public TextView btnAdd;
    @BindView(R.id.cw)
    public TextView btn_add_from_pic;

    private CaptureManager captureHelper;

    /**
     * Torch state is tracked only in this flag; it starts false and is flipped by toggleFlash,
     * never read back from the scanner view.
     */
    private boolean flashOn;

    /**
     * Checks only whether the device reports a camera flash feature, not whether the camera is
     * currently open.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @OnClick({R.id.cx, R.id.vz, R.id.cw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vz:
                toggleFlash();
                break;
            case R.id.cx:
                // Manual add passes an empty umid with type 2; finish() then removes the scanner
                // so Back from the add screen does not return here.
                String umid = "";
                Fara419AddDeviceActivity.startWithUmidAndType(getActivity(),umid,2);
                finish();
                break;
            case R.id.cw:
                // Request code 1 is the one matched in onActivityResult; the selector allows one
                // image and offers the camera as a source.
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(this, 1);
                break;
            default:
                break;
        }
    }

    public void toggleFlash() {
        // Without a flash, toast nd is shown and the torch flag stays unchanged.
        if (!hasFlash()) {
            Toast.makeText(this, R.string.nd, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!flashOn) {
            flashOn = true;
            ts0723barcodeScannerView.setTorchOn();
        } else {
            flashOn = false;
            ts0723barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user leaves the selector without choosing, so nothing happens in
        // that case.
        if (requestCode == 1) {
            if (data != null) {
                // Every selected path is logged, but only the first one is decoded.
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                for (String path : mSelectPath) {
                    Logger.log("SELECT_RESULT",""+path);
                }
                if (mSelectPath.size() > 0) {
                    Result result = QrCodeGenerator.decodeQrImage(mSelectPath.get(0));
                    // An image with no readable code, or one whose text is empty, leaves the
                    // scanner open with no message.
                    if (result == null || TextUtils.isEmpty(result.getText())) {

                    } else {
                        QrInfo qrInfo = null;
                        try {
                            // Text that is not JSON is logged as not a device code and leaves
                            // qrInfo null.
                            qrInfo = JSON.parseObject(result.getText(), QrInfo.class);
                        } catch (JSONException e) {
                            Logger.log("SELECT_RESULT", "not a device code");
                        }
                        // Only qrCodeType 1 continues; any other type, or null, keeps the scanner
                        // screen as it is.
                        if (qrInfo != null && qrInfo.qrCodeType == 1) {
                            Fara419AddDeviceActivity.startWithQrInfo(getActivity(), qrInfo);
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // captureHelper is created in initView, so this relies on initView having run before
        // destruction.
        captureHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return ts0723barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so CaptureManager can react to the camera permission result it asked for.
        captureHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureHelper.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The extra defaults to false, so without it both add buttons are hidden and only scanning
        // and the flash control remain.
        if (getIntent().getBooleanExtra("isAdd4GDev",false)) {
            btnAdd.setVisibility(View.VISIBLE);
            btn_add_from_pic.setVisibility(View.VISIBLE);
        }else{
            btnAdd.setVisibility(View.GONE);
            btn_add_from_pic.setVisibility(View.GONE);
        }

        // CaptureManager needs the bound scanner view, so it is created after the base setup has
        // run.
        captureHelper = new CaptureManager(this, ts0723barcodeScannerView);
        // 初始化captureHelper的各种功能
        captureHelper.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding the live camera feed; results from live scans are handled by
        // CaptureManager, not by this class.
        captureHelper.decode();
        DebugLog.log("hasFlash: "+hasFlash());
    }
}

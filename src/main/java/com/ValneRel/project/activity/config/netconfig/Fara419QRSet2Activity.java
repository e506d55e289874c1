/*
 * Encodes the WiFi SSID and password from the intent, plus a random four-digit code, as JSON in a
 * QR code. The code is drawn borderless at the image view's width. readIntentExtras must run
 * before initData, since initData builds the content from those fields. Tapping the image cycles
 * the error-correction level and redraws. The next-step button builds a value from the same
 * credentials and code, starts Fara419APSet3Activity and closes this screen.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.farsi.valnerel.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.base.common.util.WifiInfoUtil;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

public class Fara419QRSet2Activity extends Fara419WithBackActivity {
    @BindView(R.id.zs)
    public ImageView ts0723iv_qr_code;
    @BindView(R.id.a76)
    public TextView ts0723_tv_qrcode;


    /**
     * Set to L by the first draw and changed by each tap on the image.
     */
    public ErrorCorrectionLevel errorLevel;
    public String qrContent, randomCode;
    private String wifiSsid;
    private String wifiPwd;
    private String umid;

    @OnClick({R.id.yt, R.id.zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zs://二维码
                // The width is used for both sides, so the code is requested as a square.
                int renderSize = ts0723iv_qr_code.getWidth();
                //调整二维码纠错级别（H，Q，M，L）
                if (errorLevel == ErrorCorrectionLevel.H)
                    errorLevel = ErrorCorrectionLevel.Q;
                else if (errorLevel == ErrorCorrectionLevel.Q)
                    errorLevel = ErrorCorrectionLevel.M;
                else if (errorLevel == ErrorCorrectionLevel.M)
                    errorLevel = ErrorCorrectionLevel.L;
                else if (errorLevel == ErrorCorrectionLevel.L)
                    errorLevel = ErrorCorrectionLevel.H;
                generateQrCode(qrContent, ts0723iv_qr_code, renderSize, renderSize, errorLevel);
                break;
            case R.id.yt://下一步
                //由wifi名称、密码和随机码生成
                String systemTypeName = WifiInfoUtil.build(wifiSsid, wifiPwd, randomCode);
                Fara419APSet3Activity.start(getActivityContext(), systemTypeName);
                finish();
                break;
        }
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // The keys match those written by start().
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        umid = getIntent().getStringExtra("umid");
        return super.readIntentExtras(intent);
    }

    @Override
    public void initData() {
        super.initData();
        //随机码
        randomCode = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        //二维码内容
        qrContent = "{\"pwd\":" + JSON.toJSONString(wifiPwd) + ",\"ssid\":" + JSON.toJSONString(wifiSsid) + ",\"random\":\"" + randomCode + "\"}";
        // Posting defers the first draw until the view has been laid out, so getWidth returns its
        // real size.
        ts0723iv_qr_code.post(new Runnable() {
            @Override
            public void run() {
                int renderSize = ts0723iv_qr_code.getWidth();
                errorLevel = ErrorCorrectionLevel.L;
                generateQrCode(qrContent, ts0723iv_qr_code, renderSize, renderSize, errorLevel);
            }
        });
    }

    /**
     * Encodes at the requested size, crops the blank border and maps each module to an opaque
     * black or white pixel. The resulting bitmap can be smaller than requested. Any exception is
     * only printed, and the image keeps its previous bitmap.
     */
    public void generateQrCode(String qrcode, ImageView qrImage,
                               int width, int height,
                               ErrorCorrectionLevel errorLevel) {
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //设置字符集编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //二维码白边大小
            hst.put(EncodeHintType.MARGIN, 0);
            hst.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix matrix = qrCodeWriter.encode(qrcode,
                    BarcodeFormat.QR_CODE, width, height, hst);
            matrix = cropMatrix(matrix);
            int matrixW = matrix.getWidth();
            int matrixH = matrix.getHeight();
            // Pixels are stored row by row at index y * width + x; for example, with width 200,
            // point (3, 2) is at 403.
            int[] pixels = new int[matrixW * matrixH];
            for (int y = 0; y < matrixH; y++) {
                for (int x = 0; x < matrixW; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * matrixW + x] = 0xff000000;
                    } else {
                        pixels[y * matrixW + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixW, matrixH, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixW, 0, 0, matrixW, matrixH);
            qrImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 去除二维码白边
     */
    private static BitMatrix cropMatrix(BitMatrix matrix) {
        int[] enclosingRectangle = matrix.getEnclosingRectangle();
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        BitMatrix resMatrix = new BitMatrix(width, height);
        resMatrix.clear();
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (matrix.get(left + i, top + j))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    /**
     * The credentials travel as extras under "wifiSSid" and "wifiPwd", and the UMID under "umid".
     */
    public static void start(Context context, String umid, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(context, Fara419QRSet2Activity.class);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }
}

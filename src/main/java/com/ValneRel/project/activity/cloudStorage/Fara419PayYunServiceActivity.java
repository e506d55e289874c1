package com.ValneRel.project.activity.cloudStorage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.web.response.UserInfo;
import com.farsi.valnerel.R;

import app.utils.StreamData;

/**
 * The plan purchase page: a web page of the payment service (StreamData.payAddress, which the
 * server info reply gives at start). Extras: "umid" (the device), "name" (its name), "pt" (105 =
 * the 4G data plan of the SIM card "iccid"; absent = cloud storage for "channel"). The page is
 * opened with those as query parameters, plus the account.
 */
public class Fara419PayYunServiceActivity extends Fara419WithBackActivity {
    /** Plan type of a 4G data top-up. */
    public static final int PT_4G = 105;

    private String umid;
    private String name;
    private int pt;
    private String iccid;
    private int channel;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_pay_service;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        name = intent.getStringExtra("name");
        pt = intent.getIntExtra("pt", 0);
        iccid = intent.getStringExtra("iccid");
        channel = intent.getIntExtra("channel", 0);
        // without a device there is nothing to buy for
        return !TextUtils.isEmpty(umid);
    }

    /** The page for this device's plan. */
    public String buildUrl() {
        Uri.Builder b = Uri.parse("http://" + StreamData.payAddress + "/pay/").buildUpon()
                .appendQueryParameter("umid", umid)
                .appendQueryParameter("name", name == null ? "" : name);
        if (pt == PT_4G) {
            b.appendQueryParameter("pt", String.valueOf(pt)).appendQueryParameter("iccid", iccid == null ? "" : iccid);
        } else {
            b.appendQueryParameter("channel", String.valueOf(channel));
        }
        UserInfo user = UserInfo.getUserInfo(this);
        if (user != null) {
            b.appendQueryParameter("user", user.getFullName());
        }
        return b.build().toString();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TextView title = findViewById(R.id.cn_pay_title);
        title.setText(pt == PT_4G ? R.string.cfg_dvr_4g_recharge : R.string.dg);
        ProgressBar progress = findViewById(R.id.cn_pay_progress);
        TextView error = findViewById(R.id.cn_pay_error);
        webView = findViewById(R.id.cn_pay_web);
        if (TextUtils.isEmpty(StreamData.payAddress)) {
            showUnavailable(error);
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError err) {
                if (request.isForMainFrame()) {
                    showUnavailable(error);
                }
            }
        });
        webView.loadUrl(buildUrl());
    }

    private void showUnavailable(TextView error) {
        webView.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        error.setText(R.string.cn_pay_unavailable);
    }

    @Override
    public void onBack() {
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBack();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

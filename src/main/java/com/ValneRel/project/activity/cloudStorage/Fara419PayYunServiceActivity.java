package com.ValneRel.project.activity.cloudStorage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

import app.utils.StreamData;

/**
 * The page where the user buys or renews a device's cloud storage or 4G data plan: the payment
 * server's web page (StreamData.payAddress) for the device. Extras: "umid" (device uid), "iccid"
 * (its SIM card, for a data plan), "pt" (product type, 105 = data plan), "channel" (for cloud
 * storage) and "name".
 */
public class Fara419PayYunServiceActivity extends Fara419WithBackActivity {
    public String umid = "";
    public String iccid = "";
    public String name = "";
    public int productType;
    public int channel;
    public WebView webView;
    public TextView messageView;

    @Override
    public boolean parseIntent(Intent intent) {
        umid = valueOf(intent.getStringExtra("umid"));
        iccid = valueOf(intent.getStringExtra("iccid"));
        name = valueOf(intent.getStringExtra("name"));
        productType = intent.getIntExtra("pt", 0);
        channel = intent.getIntExtra("channel", 0);
        return true;
    }

    private static String valueOf(String text) {
        return text == null ? "" : text;
    }

    /** The payment page of this device, or null when no payment server is configured. */
    public String payUrl() {
        if (TextUtils.isEmpty(StreamData.payAddress)) {
            return null;
        }
        // the server lookup gives the address as host:port
        String address = StreamData.payAddress.contains("://") ? StreamData.payAddress : "https://" + StreamData.payAddress;
        return Uri.parse(address).buildUpon()
                .appendQueryParameter("umid", umid)
                .appendQueryParameter("iccid", iccid)
                .appendQueryParameter("pt", String.valueOf(productType))
                .appendQueryParameter("name", name)
                .appendQueryParameter("channel", String.valueOf(channel))
                .build().toString();
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.pay_service_title);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        messageView = new TextView(this);
        messageView.setText(R.string.pay_service_unavailable);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(32, 32, 32, 32);
        root.addView(messageView);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String url = payUrl();
        if (url == null) {
            webView.setVisibility(View.GONE);
            return;
        }
        messageView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}

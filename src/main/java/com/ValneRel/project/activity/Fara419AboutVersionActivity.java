/*
 * Shows the app title, the installed version and the current server, and can ask the cloud whether
 * a newer app build is listed. initData fills the three bound text views once. checkUpdate sends
 * the installed version to the update query. Its handler then either shows a toast when no update
 * is listed or opens a confirm dialog, whose confirm button hands the download URL to another app.
 * The binding class routes taps on view a7e to checkUpdate and taps on a78 to the privacy policy
 * screen.
 */
package com.ValneRel.project.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;

import app.dialog.ConfirmDialog;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.PrefUtils;
import app.player.stream.Logger;
import app.common.util.DebugLog;
import app.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Fara419AboutVersionActivity extends Fara419WithBackActivity {
    @BindView(R.id.a7k)
    public TextView ts0723version;
    @BindView(R.id.a4_)
    public TextView ts0723server;
    @BindView(R.id.a56)
    public TextView ts0723title;

    // 当前APP版本号
    private String versionName;

    @Override
    public void initView(Bundle savedInstanceState) {
        // a7e is the view the binding class wires to checkUpdate; it is set to GONE here, before
        // the base class sets up the screen, so the update check is not offered as a visible
        // control.
        View update = findViewById(R.id.a7e);
        update.setVisibility(View.GONE);
        super.initView(savedInstanceState);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, Fara419AboutVersionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bw;
    }

    @Override
    public void initData() {
        super.initData();
        // The title is two string resources joined by two spaces.
        String title = getString(R.string.ak)+"  "+getString(R.string.by);
        ts0723title.setText(title);
        // If reading the version throws, the exception is only printed and versionName keeps its
        // previous value.
        try {
            versionName = NetworkUtils.getClientVersion(getActivity());
            DebugLog.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // append keeps the label text from the layout and adds the version after it, instead of
        // replacing it.
        ts0723version.append(versionName);

        // Only the first two entries of the server info array are shown, so it must hold at least
        // two elements; when it is null the server label keeps its layout text.
        String[] info = ApiClient.getInstance().getServerInfo();

        if (info != null){
            //获取语言和国家
            Locale locale = Locale.getDefault();
            String langAndCountr =  locale.getLanguage()+"_"+locale.getCountry();
            System.out.println("语言和国家："+langAndCountr);
            // For example, entries "h" and "7000" give the label "Ser:h,7000".
            String server = "Ser:"+info[0] +","+info[1];
            ts0723server.setText(server);
        }

    }

    @OnClick(R.id.a7e)
    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void checkUpdate() {

        // The date is taken before the request is sent, so the stored check time is the day the
        // check started, formatted as year-month-day.
        final Date curDate = new Date();
        final String curTime = new SimpleDateFormat("yyyy-MM-dd").format(curDate);

        JSONObject jData = new JSONObject();
        // The request body is a single JSON object of the form {"version": <installed version>}.
        jData.put("version", NetworkUtils.getClientVersion(this));
        String sendCloudJsonStr = jData.toJSONString();
        Logger.log("sendCloudJsonStr", "" + sendCloudJsonStr);

        // The anonymous Handler binds to the looper of the calling thread, which is the UI thread
        // for a click, so handleMessage may touch views and show dialogs.
        ApiClient.getInstance().sendCloudRequest("1.0.1", "/ota/app/ver/query", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                // A missing response or any code other than 200 ends here silently and does not
                // record a check time.
                if (response == null || response.code != 200) {
                    return;
                }
                // The check date is saved for every 200 response, even one whose data is null or
                // an empty list.
                PrefUtils.putString(Fara419AboutVersionActivity.this, "checkUpdateTime", curTime);
                if (response.data == null) return;
                String response_data = "checkUpdate response: " + response.data.toString();

                // The data is read as a JSON array; only its first element is used.
                JSONArray jsonArray = JSON.parseArray(response.data.toString());

                JSONObject versionInfo;
                if (jsonArray.size() > 0) {

                    versionInfo = jsonArray.getJSONObject(0);
                    // force selects the dialog mode: 2 opens it without a cancel button, 1 opens
                    // it with one, and any other value shows nothing.
                    int force = versionInfo.getInteger("force");
                    JSONArray jsonArray2 = versionInfo.getJSONArray("details");
                    // Title, message and download URL all come from the first entry of that
                    // element's details array.
                    JSONObject jsonObject = jsonArray2.getJSONObject(0);
                    String updateTitle = jsonObject.getString("title");
                    String updateMessage = jsonObject.getString("content");
                    String apkUrl = jsonObject.getString("url");
                    if (force == 2) {
                        showUpdateDialog(updateTitle, updateMessage, apkUrl, true);
                    } else if (force == 1) {
                        showUpdateDialog(updateTitle, updateMessage, apkUrl, false);
                    }
                } else {
                    // An empty array means no update is listed, so only the string t8 is shown as
                    // a toast.
                    showMessage(Fara419AboutVersionActivity.this,getString(R.string.t8));
                }
            }
        });
    }

    /**
     * Static wrapper that lets the anonymous handler reach the activity's toast through an
     * explicit activity argument.
     */
    public static void showMessage(Fara419AboutVersionActivity activity, String msg) {
        activity.showTextToast(msg);
    }

    public void showUpdateDialog(final String title, final String message, final String url, boolean shouldForceUpdate) {
        // setCancelable(false) applies to both modes; a forced update additionally hides the
        // cancel button, so only confirm is offered.
        ConfirmDialog dialog = new ConfirmDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setShowCancel(!shouldForceUpdate)
                .setCancelable(false)
                .build();
        dialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                openUrlFromCallback(Fara419AboutVersionActivity.this, url);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), Fara419MainHomeActivity.class.getSimpleName());

    }

    /**
     * Static wrapper used by the dialog listener to reach the private openUrl.
     */
    public static void openUrlFromCallback(Fara419AboutVersionActivity activity, String url) {
        activity.openUrl(url);
    }

    /**
     * The URL is handed to any app that handles ACTION_VIEW for it; if none exists, the
     * ActivityNotFoundException is printed and the user gets no message.
     */
    private void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.a78)
    public void onViewClicked() {
        Fara419PrivacyPolicyActivity.start(getActivity());
    }
}

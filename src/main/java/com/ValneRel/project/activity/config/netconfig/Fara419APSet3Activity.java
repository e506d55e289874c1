/*
 * Runs the last stage of pairing a device. It moves four step labels forward on timers, then keeps
 * sending the device token to the cloud bind endpoint until a reply yields a QueryToken and a
 * follow-up clearUserByDeviceId call succeeds. onAfterInit starts the chain, and showStepOne and
 * showStepTwo follow at two-second intervals. startPolling then runs the retry loop on a
 * background thread while replies arrive on Handlers. The volatile flags exited, bindRequested and
 * bindSucceeded are shared between that thread and the UI thread. finishOrShowError ends the flow
 * with either an error dialog or AddAPDevActivity.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.list.AddAPDevActivity;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvivio.custom.QueryToken;
import com.farsi.valnerel.R;
import com.stream.TsSdkProtocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.cloud.client.ApiClient;
import app.player.stream.Logger;
import app.common.util.DebugLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fara419APSet3Activity extends Fara419WithBackActivity {


    @BindView(R.id.ys)
    public ImageView ts0723gif_config_device;//gif图

    public Fara419MyApplication app;

    public int counter;

    /**
     * Single-thread executor that runs the polling loop; startPolling creates a new one each time
     * it is called.
     */
    private ExecutorService executor;
    /**
     * First entry of the bind reply, set before the clearUserByDeviceId call and later passed to
     * AddAPDevActivity.
     */
    public QueryToken queryToken;
    public  Handler handler;

    /**
     * Token read from the launching intent's "token" extra in readExtras and sent on every bind
     * attempt.
     */
    private String token;
    /**
     * Set in onDestroy and just before moving to AddAPDevActivity; the delayed steps, the reply
     * handlers and the polling loop all check it and stop.
     */
    public volatile boolean exited = false;

    /**
     * Indexes 0 to 3 are the four progress steps, and each one is marked selected as its stage
     * completes.
     */
    @BindViews({R.id.a_0, R.id.a_1, R.id.a_2,R.id.a_3})
    public List<TextView> tv_steps;

    /**
     * True while a bind request or its follow-up call is in flight, so the polling loop waits
     * instead of sending another; each failing reply path resets it to false to allow a retry.
     */
    public volatile boolean bindRequested = false;
    /**
     * Set only when the clearUserByDeviceId reply carries status 200; it ends the polling loop.
     */
    public volatile boolean bindSucceeded = false;


    @SuppressLint("HandlerLeak")
    private void bindToken(String sToken){
        ApiClient apiClient = ApiClient.getInstance();
        // The body is a one-field JSON object holding the raw token; the log line below masks the
        // token.
        String sendCloudJsonStr  =  "{ \"token\":\"" + sToken + "\"}";
        DebugLog.log("checkToken sendCloudJsonStr: { \"token\":\"***\"}");
        apiClient.postCloudJson(
                "1.0.1",
                "/iot/uid/token/bind",
                sendCloudJsonStr,
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {

                        // A reply that arrives after the screen is left is ignored; bindRequested
                        // stays set, but the loop also stops on exited.
                        if(exited){
                            Logger.info("checkToken", "isExit 已退出界面 ");
                            return;
                        }

                        // Single-pass block: each failure check clears bindRequested and returns,
                        // so the polling loop sends a fresh request on its next turn.
                        do {
                            ResponseNewBaseDictionary responseMessage = (ResponseNewBaseDictionary) msg.obj;

                            if(null == responseMessage){
                                bindRequested = false;
                                return;
                            }

                            if(responseMessage.code != 200){
                                bindRequested = false;
                                return;
                            }

                            if(TextUtils.isEmpty(responseMessage.data.toString())){
                                bindRequested = false;
                                return;
                            }

                            try {
                                // The data must be a JSON array of QueryToken objects; a null or
                                // empty list counts as a failed attempt, and only the first
                                // element is used.
                                List<QueryToken> queryTokens = JSON.parseArray(responseMessage.data.toString(), QueryToken.class);
                                if(null == queryTokens || queryTokens.size() <= 0){
                                    bindRequested = false;
                                } else {
                                    queryToken = queryTokens.get(0);
                                    Logger.info("检查checkToken",
                                            " " + queryToken.toString());
                                    tv_steps.get(2).setSelected(true);

                                     // bindRequested stays true here, so polling keeps waiting
                                     // until this follow-up call answers, and its reply decides
                                     // whether pairing succeeded.
                                     ApiClient.getInstance().clearUserByDeviceId("9",   queryToken.uid, queryToken.pk ,"",  TsSdkProtocol.GetRsaPublicKey(),
                                             new Handler(){

                                                 @Override
                                                 public void handleMessage(@NonNull Message msg) {
                                                     if(exited){
                                                         Logger.info("clearUserByDeviceId", "isExit 已退出界面 ");
                                                         return;
                                                     }

                                                     // Cleared for every outcome, so a failed follow-up
                                                     // lets the loop send a new bind request.
                                                     bindRequested = false;
                                                     ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                                                     if(responseCommon != null && responseCommon.h != null){
                                                         // Success needs a non-null reply header with code
                                                         // 200; step label 3 is then selected, and the loop
                                                         // exits on its next check.
                                                         if(responseCommon.h.e == 200){
                                                             bindSucceeded = true;
                                                             tv_steps.get(3).setSelected(true);
                                                         } else {
                                                             Logger.error("clearUserByDeviceId", "解除绑定失败!code=" + responseCommon.h.e);
                                                         }
                                                     } else {
                                                         Logger.error("clearUserByDeviceId", "解除绑定失败! error=" + msg.what);
                                                     }
                                                     super.handleMessage(msg);
                                                 }
                                             });


                                }
                            } catch (JSONException e) {
                                bindRequested = false;
                                e.printStackTrace();
                            }
                        } while (false);

                    }
                });
    }



    /**
     * Puts no devType extra, so finishOrShowError later falls back to device type 1.
     */
    public static void start(Context context, String token){
        Intent intent = new Intent(context, Fara419APSet3Activity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void startWithDevType(Context context, String token, int devType){
        Intent intent = new Intent(context, Fara419APSet3Activity.class);
        intent.putExtra("token", token);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }


    @SuppressLint("HandlerLeak")
    private void startPolling(){
        executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            int count = 0;
            try {
                while(!exited && !bindSucceeded && count != 60){
                    if(!bindRequested){
                        bindRequested = true;
                        // bindToken creates Handlers with no explicit Looper, so it runs on the UI
                        // thread rather than the executor thread.
                        runOnUiThread(()->bindStoredToken());
                        count++;
                    } else {
                        Thread.sleep(3000);
                    }

                }

                    // Runs for every loop exit, including exit after leaving the screen and exit
                    // after success; finishOrShowError sorts out these cases.
                    runOnUiThread(()->finishOrShowError());



            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        // shutdown lets the submitted loop run to its end and then stops the thread; it does not
        // interrupt the loop.
        executor.shutdown();
    }



    private void bindStoredToken(){
        bindToken(token);
    }


    /**
     * Returns quietly if the screen has been left. It shows the same error dialog when no bind
     * succeeded or no QueryToken was kept, and the dialog's button closes the screen; otherwise it
     * opens AddAPDevActivity after one second.
     */
    private void finishOrShowError() {
        if(exited){
            return;
        }

        if(!bindSucceeded){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.s4).setPositiveButton(R.string.e_, (dialog, which) -> {
                dialog.cancel();
                finish();
            }).show();
            return;
        }

        if(null == queryToken){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.s4).setPositiveButton(R.string.e_, (dialog, which) -> {
                dialog.cancel();
                finish();
            }).show();
            return;
        }

        Runnable startAddApDev = () -> {
            if(exited){
                return;
            }

            // Setting exited first makes any late reply handler or queued step ignore its callback
            // once the next screen starts.
            exited = true;
            Logger.info("start AddAPDevActivity", " " + queryToken.toString());
            // Falls back to 1 when the activity was opened through start, which puts no devType
            // extra.
            int devType = getIntent().getIntExtra("devType", 1);
            AddAPDevActivity.start(Fara419APSet3Activity.this, queryToken, devType);
            finish();
        };

        handler.postDelayed(startAddApDev, 1000);
    }


    /**
     * Marks step 0 and schedules step 1 two seconds later; both steps check exited, so leaving the
     * screen stops the chain.
     */
    private void showStepOne(){
        if(exited){
            return;
        }

        tv_steps.get(0).setSelected(true);
        handler.postDelayed(Fara419APSet3Activity.this::showStepTwo, 2000);
    }

    private void showStepTwo(){
        if(exited){
            return;
        }

        // Keeps the screen on through the long polling phase that startPolling begins next.
        ts0723gif_config_device.setKeepScreenOn(true);
        tv_steps.get(1).setSelected(true);

        startPolling();
    }



    @Override
    public void onDestroy() {
        // Stops the polling loop, the pending timed steps and the reply handlers, since each of
        // them checks this flag.
        exited = true;
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bz;
    }

    @Override
    public boolean readExtras(Intent intent) {
        // Reads the token from getIntent() rather than the intent argument, then returns whatever
        // the superclass returns.
        token = getIntent().getStringExtra("token");
        return super.readExtras(intent);
    }

    @Override
    public void onAfterInit() {
        super.onAfterInit();
        // The Handler is created here on the UI thread before anything posts to it; showStepOne,
        // showStepTwo and finishOrShowError all use it.
        handler = new Handler();
        // Step 0 appears two seconds after init and step 1 two seconds after that, and then
        // polling begins.
        handler.postDelayed(Fara419APSet3Activity.this::showStepOne, 2000);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        app = (Fara419MyApplication)getApplicationContext();
//        设置显示gif图片
        Glide.with(getContext()).load(2131230970)
                .listener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Only an animated GIF gets a limit of 10 playback loops; other drawables
                        // are shown as they are.
                        if(drawable instanceof GifDrawable){
                            GifDrawable gif = (GifDrawable)drawable;
                            gif.setLoopCount(10);
                        }
                        // Returning false from both callbacks leaves Glide to apply the result or
                        // the failure to the image view as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }
                }).into(ts0723gif_config_device);
    }

}

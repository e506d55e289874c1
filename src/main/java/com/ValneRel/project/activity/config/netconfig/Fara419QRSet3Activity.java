/*
 * Opened by start() with an optional umid, this screen looks for a device on the local network and
 * then hands the match to the add-device screen. initData creates the DeviceClient and runs
 * searchDevice on a single background thread. The search takes the first id that equals the target
 * umid, or, when none was given, any id starting with "fam" that is not already in the
 * application's camera list. On failure a message is posted to the main thread through handler.
 * initView keeps the application reference that the search reads and plays an animated image with
 * Glide.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.Player.Source.TSearchDev;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419SearchDeviceBean;
import com.farsi.valnerel.R;
import com.stream.TsSdkProtocol;

import androidx.annotation.Nullable;

import app.utils.NetworkUtils;
import app.player.stream.Logger;
import common.sdk.client.DeviceClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fara419QRSet3Activity extends Fara419WithBackActivity {

    /**
     * Runs the blocking search off the main thread; onDestroy shuts it down.
     */
    private ExecutorService searchExecutor;
    private DeviceClient deviceSearcher;
    private String targetUmid;
    private Fara419MyApplication myApplication;

    @BindView(R.id.ys)
    public ImageView ts0723gif_config_device;

    /**
     * umid may be null or empty, which switches the search to accept any new "fam" device instead
     * of one exact id.
     */
    public static void start(Context context, String umid) {
        Intent intent = new Intent(context, Fara419QRSet3Activity.class);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    private void startSearch() {
        searchExecutor = Executors.newSingleThreadExecutor();
        // searchDevice blocks on network calls, so it runs on the executor and never on the
        // caller's thread.
        searchExecutor.execute(this::searchDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchExecutor != null) {
            // shutdown lets a search already in progress run to its end; searchDevice checks
            // isFinishing before opening the next screen.
            searchExecutor.shutdown();
            searchExecutor = null;
        }
    }

    /**
     * 初始化Intent数据
     */
    @Override
    public boolean initIntentData(Intent intent) {
        // Read before initData starts the search, since searchDevice uses it to pick its matching
        // mode.
        targetUmid = intent.getStringExtra("umid");
        return super.initIntentData(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before startSearch because the background search calls it straight away.
        deviceSearcher = new DeviceClient();
        startSearch(); // 启动搜索线程
    }

    private void searchDevice() {
        Fara419SearchDeviceBean defcam = null;
        boolean deviceFound = false;
        // Sets the shared searchTimeout before any round; the search then runs up to 10 rounds and
        // stops after the first round in which a device matched.
        TsSdkProtocol.searchTimeout = 5000;

        // 持续搜索设备，直到找到设备或达到尝试次数上限
        for (int i = 0; !deviceFound && i != 10; i++) {
            // 获取搜索到的设备数量
            int netEnumDevCount = deviceSearcher.searchDevices(1);

            // 遍历所有搜索到的设备
            for (int j = 0; j < netEnumDevCount; j++) {
                // Reset for each device, so one match does not carry over to the next entry.
                boolean isDeviceInList = false; // 标记设备是否已在列表中

                // 获取当前设备信息
                TSearchDev tsearch = deviceSearcher.getSearchDevice(j);

                String ip;
                // The local address is looked up again for each device, so a network change
                // between rounds is taken into account.
                String localIp = NetworkUtils.getLocalIpAddress(getContext());
                // 与本机同网段时使用第一个地址，否则使用第二个地址
                if (localIp != null && tsearch.sIpaddr_1.lastIndexOf(".") >= 0) {
                    String subLocalIp = localIp.substring(0, localIp.lastIndexOf("."));
                    if (subLocalIp.equals(tsearch.sIpaddr_1.substring(0, tsearch.sIpaddr_1.lastIndexOf(".")))) {
                        ip = tsearch.sIpaddr_1;
                    } else {
                        ip = tsearch.sIpaddr_2;
                    }
                } else {
                    ip = tsearch.sIpaddr_2;
                }

                // 打印设备信息
                Logger.log("StartSearchDev", "tsearch.sDevId:" + tsearch.sDevId + "tsearch.sIpaddr_1 :" +
                        tsearch.sIpaddr_1 + " , " + tsearch.sCloudServerAddr + " , " +
                        tsearch.sDevName + " tsearch.sCustomFlag: " + tsearch.sCustomFlag);

                // 检查设备ID是否有效
                if (TextUtils.isEmpty(tsearch.sDevId)) {
                    // A device without an id cannot be matched or added.
                    continue;  // 空的设备ID，跳过此设备继续下一个设备
                }

                // 如果目标umid为空，则检查设备是否已在设备列表中
                if (TextUtils.isEmpty(targetUmid)) {
                    // myApplication is set in initView, so this lookup needs initView to have run
                    // first.
                    for (Fara419PlayNode camera : myApplication.getCameraNodes()) {
                        if (tsearch.sDevId.equals(camera.getUmid())) {
                            isDeviceInList = true; // 设备在列表中
                            break; // 跳出循环
                        }
                    }

                    // Only ids that start with "fam" and are not yet in the camera list count as
                    // new devices.
                    if (isDeviceInList || !tsearch.sDevId.startsWith("fam")) {
                        // 已在列表中或不以 "fam" 开头的设备，跳过
                        continue; // 跳过此设备继续下一个设备
                    }
                } else {
                    // 检查是否是目标设备
                    if (!tsearch.sDevId.equals(targetUmid)) {
                        // Accepts only the target id.
                        continue; // 跳过此设备继续下一个设备
                    }
                    Logger.log("StartSearchDev", "搜索到指定设备：" + tsearch.sDevId);
                }

                // 找到有效设备，创建并保存对象
                defcam = new Fara419SearchDeviceBean(tsearch.dwVendorId, tsearch.sDevName,
                        tsearch.sDevId, tsearch.sDevUserName,
                        tsearch.bIfSetPwd, tsearch.bIfEnableDhcp,
                        tsearch.sAdapterName_1, tsearch.sAdapterMac_1, ip,
                        tsearch.sNetmask_1, tsearch.sGateway_1,
                        tsearch.usChNum, tsearch.iDevPort, tsearch.sDevModel);

                // This ends the outer loop only after the current round. The inner loop still
                // checks the rest of that round's devices, so a later match in the same round
                // replaces defcam.
                deviceFound = true;  // 将找到的设备标记为true
            }

            // 关闭当前的设备搜索
            deviceSearcher.stopSearch();
        }

        // 如果未找到设备，则显示搜索失败消息
        if (defcam == null) {
            // The failure message is posted to handler so showMessage runs on the main thread. The
            // success branch starts the add-device screen directly, and only while the activity is
            // not finishing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Fara419QRSet3Activity.showSearchFailed(Fara419QRSet3Activity.this, R.string.my);
                }
            });
        } else if (!isFinishing()) {
            // 启动添加设备的活动
            Fara419AddDeviceActivity.startWithUmid(getContext(), defcam.sDevId);
        }
    }


    /**
     * Counts down from 120, publishing each remaining second, and shows the R.string.my message
     * when the count ends.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Starting value of the loop. At one second per step, 120 gives about two minutes before
         * onPostExecute.
         */
        private int secondsLeft = 120; // 倒计时总秒数

        private CountdownTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // 循环倒计时
                for (int i = secondsLeft; i > 0; i--) {
                    // 发布进度
                    publishProgress(i);

                    // 每次等待1000毫秒（1秒）
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored after the stack trace is printed, and the loop
                // ends early with a null result.
                e.printStackTrace();
                // 如果中断异常发生，设置线程被中断标志
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns, which allows the message to be
            // shown directly.
            super.onPostExecute(result);
            // 当倒计时完成时，执行的操作
            showCountdownFinished(Fara419QRSet3Activity.this, R.string.my);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    public static void showCountdownFinished(Fara419QRSet3Activity activity, int resId) {
        // Shows the given string resource through the activity's showMessage. It must be called on
        // the main thread, as the handler post in searchDevice does.
        activity.showMessage(resId);
    }

    public static void showSearchFailed(Fara419QRSet3Activity activity, int resId) {
        // Same as showCountdownFinished; a separate name is used for the search-failure path.
        activity.showMessage(resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast works only when the app's Application class is Fara419MyApplication. The
        // reference is kept for the camera-list check in searchDevice.
        myApplication = (Fara419MyApplication) getApplicationContext();
        // Loads a drawable by its numeric resource id into ts0723gif_config_device, with a
        // listener that adjusts GIF playback.
        Glide.with(getContext())
                .load(2131230970)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only GIF results get a loop count; any other drawable is shown as
                        // loaded.
                        if (resource instanceof GifDrawable) {
                            // GIF 循环播放 15 次
                            ((GifDrawable)resource).setLoopCount(15);
                        }
                        // Returning false lets Glide place the resource into the target view as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling.
                        return false;
                    }
                })
                .into(ts0723gif_config_device);


    }
}

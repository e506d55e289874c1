/*
 * Lists devices found by a local-network search and opens the add-device screen for a chosen one;
 * it can also record one device's trace log to a file and offer it by email. initView builds the
 * list adapter and its listeners; initData creates a single-thread executor and starts the first
 * search, whose callbacks fill the adapter and stop the refresh spinner. A long press starts a
 * background thread that writes the device's trace output to a file while the shared volatile flag
 * tracing stays true. The log dialog, the back key and onDestroy clear that flag to end the
 * thread. While a trace with a log file is running, back first offers the email dialog instead of
 * leaving.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.listadapter.Fara419LocalDevAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.Fara419LocalDevBean;
import com.farsi.valnerel.R;

import lib.app.search.Callbacks;
import lib.app.search.LocalDevSearch;
import lib.app.util.AppPaths;
import lib.app.util.SdkHolder;
import lib.sdk.device.DeviceSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 显示局域网搜索到的设备列表的活动
 */
public class Fara419SearchLocalDevActivity extends Fara419WithBackActivity {

    private DeviceSdk sdkManager;

    /**
     * 显示局域网设备列表的 {@link RecyclerView}.
     */
    @BindView(R.id.tsid0723_rv_dev)
    public RecyclerView farf419mRecyclerView;

    /**
     * 局域网设备列表的 {@link SwipeRefreshLayout}.
     */
    @BindView(R.id.tsid0723_srl)
    public SwipeRefreshLayout farf419srl;

    /**
     * 局域网搜索逻辑在一个单线程池中启动
     */
    private ExecutorService searchExecutor;

    /**
     * 局域网设备列表的适配器
     * 此适配器与 {@link Fara419SearchLocalDevActivity#farf419mRecyclerView} 绑定
     */
    private Fara419LocalDevAdapter devAdapter;

    /**
     * Extra keys for the chosen device, put on the intent that opens Fara419AddDeviceActivity.
     */
    public static final String EXTRA_UMID = "UMID";
    public static final String EXTRA_DEV_NAME = "DEV_NAME";
    public static final String EXTRA_DEV_IP = "DEV_IP";
    public static final String EXTRA_DEV_PORT = "DEV_PORT";
    public static final String EXTRA_DEV_CH_NUM = "DEV_CH_NUM";
    /***
     * 设备日志跟踪是否开启
     */
    public volatile boolean tracing = false;

    /**
     * Set by the trace thread once tracing starts; null until then, which keeps both back paths
     * from showing the log dialog.
     */
    private String logFilePath;
    /**
     * Id of the long-pressed device, set before its trace starts and used in the email subject.
     */
    public String selectedDevId;

    /** 启动此活动，并传入设备类型 */
    public static void launch(Activity activity, int devType) {
        // devType is later forwarded unchanged to the add-device screen.
        Intent intent = new Intent(activity, Fara419SearchLocalDevActivity.class);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    /**
     * Puts no devType, so a device picked later forwards the default 3 to the add-device screen.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Fara419SearchLocalDevActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Positive-button handler of the log dialog: sends the current log file, then closes the
     * dialog.
     */
    private void onLogEmailConfirmed(DialogInterface dialog_, int which_) {
        sendLogByEmail(selectedDevId, logFilePath);
        dialog_.cancel();
    }

    @SuppressLint("IntentReset")
    private void sendLogByEmail(String deviceId, String filePath) {
        // The subject ends with the device id; for id D1 it ends in LocalDeviceTrace-D1.
        String subject = "FEEDBACK From " + getString(R.string.app_nametsstr0723_) + " LocalDeviceTrace-" + deviceId;
        String[] mailTo = {"support1@mail.example", "support2@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);// 分享多个文件使用 android.intent.action.SEND_MULTIPLE， 单个文件使用：android.intent.action.SEND
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_EMAIL, mailTo);
        Uri marsUri;
        ArrayList<Uri> fileUris = new ArrayList<Uri>();
        // From API 24 a file Uri may not be handed to another app, so the file goes through
        // FileProvider under the authority package name plus .FileProvider, which must match a
        // provider declared for the app; older versions pass the file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            marsUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", new File(filePath));
            // setFlags replaces any earlier flags; the grant lets the chosen mail app read the
            // file.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            marsUri = Uri.fromFile(new File(filePath));
        }
        intent.setType("*/*");
        fileUris.add(marsUri);

        // Even a single file goes in a list, because SEND_MULTIPLE expects EXTRA_STREAM to hold a
        // list of Uris.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        startActivity(Intent.createChooser(intent, "Please choose the Email type"));
    }


    @OnClick({R.id.btn_search_again,R.id.tsid0723_tv_no_found})
    public void onViewClicked(View view) {
        if (view.getId()== R.id.btn_search_again){//搜索设备
            // The refresh spinner doubles as the in-progress flag. While it shows, further taps
            // start no new search; onSuccess or onFailure clears it.
            if (farf419srl.isRefreshing()) {
                return;
            }
            farf419srl.setRefreshing(true);
            loadLocalDevices();
        }else if (view.getId()== R.id.tsid0723_tv_no_found){
            // The no-devices text simply closes the screen.
            finish();
        }
    }

    /**
     * 返回监听器逻辑
     */
    private void onBackClicked(View view_) {
        // 关闭日志追踪 Stop logs
        if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath)) {
            // The screen stays open; the dialog stops tracing and offers the log instead.
            showLogDialog();
        } else {
            // With no trace running, or no log file yet, the back button just closes the screen.
            finish();
        }
    }

    public void showLogDialog() {
        // Clearing the flag first makes the trace thread leave its loop on its next check, close
        // the file and release its SDK instance.
        tracing = false;
        AlertDialog dialog_ = new AlertDialog.Builder(this)
                .setMessage("LOG:\n" + logFilePath + "\n\n" + "是否发送邮件到" + "support1@mail.example")
                .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> onLogEmailConfirmed(dialog, which))
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
    }

    /**
     * 返回此活动的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_search_local_dev;
    }

    /**
     * 初始化数据并开始搜索局域网设备
     */
    @Override
    public void initData() {
        super.initData();
        farf419srl.measure(0, 0);
        // The spinner is shown before the first search, so onViewClicked ignores the search button
        // until that search reports back.
        farf419srl.setRefreshing(true);
        farf419srl.setColorSchemeColors(getResources().getColor(R.color.color_ts0723_colorPrimary));
        sdkManager = SdkHolder.getSdk();
        // Created before loadLocalDevices, which passes it to LocalDevSearch.search.
        searchExecutor = Executors.newSingleThreadExecutor();
        // The search callbacks use devAdapter, which initView creates.
        loadLocalDevices();
    }

    /**
     * 初始化设备列表和各个监听器
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        farf419mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        devAdapter = new Fara419LocalDevAdapter(R.layout.lay_ts0723item_local_dev);
        devAdapter.bindToRecyclerView(farf419mRecyclerView);
        // A tap on an item child opens the add-device screen with that row's id, model, address,
        // port and channel count, then closes this screen.
        devAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Fara419SearchLocalDevActivity.this, Fara419AddDeviceActivity.class);
                intent.putExtra(EXTRA_UMID, devAdapter.getData().get(position).getsDevId());
                intent.putExtra(EXTRA_DEV_NAME, devAdapter.getData().get(position).getsDevModel());
                intent.putExtra(EXTRA_DEV_IP, devAdapter.getData().get(position).getsIpaddr_1());
                intent.putExtra(EXTRA_DEV_PORT, devAdapter.getData().get(position).getiDevPort());
                intent.putExtra(EXTRA_DEV_CH_NUM, devAdapter.getData().get(position).getUsChNum());
                // devType falls back to 3 when the launch intent carried none, as happens with
                // launchForResult.
                intent.putExtra("devType", getIntent().getIntExtra("devType", 3));
                startActivity(intent);
                finish();
            }
        });
        devAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one trace at a time: while tracing is set, a long press just shows a toast.
                if (!tracing) {
                    new AlertDialog.Builder(Fara419SearchLocalDevActivity.this)
                            .setMessage(Fara419SearchLocalDevActivity.this.getString(R.string.trace_dev_log))
                            .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> {
                                // The row is read when the dialog is confirmed, using the position
                                // captured at the long press.
                                Fara419LocalDevBean devData = devAdapter.getData().get(position);
                                selectedDevId = devData.getsDevId();
                                startTraceLog(devData.getsDevId(), devData.sAdapterMac_1);
                                dialog.cancel();
                            })
                            .setNegativeButton(R.string.tsstr0723_cancel, null)
                            .show();
                }else {
                    showMessage(Fara419SearchLocalDevActivity.this,"已经开启了一个设备日志跟踪");
                }
                // Returning true consumes the long press in both branches.
                return true;
            }
        });
        farf419srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh has already shown the spinner, so this only starts the search.
                loadLocalDevices();
            }
        });
        // If the layout lacks this back button the lookup or call fails and the failure is
        // ignored, leaving only the hardware back key.
        try {
            findViewById(R.id.tsid0723_back_btn).setOnClickListener(v -> onBackClicked(v));
        } catch (Exception ignored) { }
    }

    /**
     * 开始调试日志
     * @param devId 设备号
     * @param macAddress 设备网卡 MAC 地址
     */
    public void startTraceLog(String devId, String macAddress) {
        // The trace uses its own DeviceSdk instance, created, initialised and released on this
        // thread, separate from sdkManager.
        new Thread() {
            DeviceSdk executor = null;

            @Override
            public void run() {
                executor = new DeviceSdk();
                executor.init();
                // If startTrace fails, tracing stays false, no file is made, and the instance is
                // still released below.
                if (executor.startTrace(macAddress)) {    // 日志跟踪开启成功后才写入文件
                    tracing = true;
                    try {
                        String lineFeedChar = System.getProperty("line.separator");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        // Name is device id, underscore, timestamp and .txt; device D1 at 14:05:09
                        // gives a name ending in -140509.txt.
                        logFilePath = AppPaths.LOG_PATH + devId + "_" + format.format(new Date()) + ".txt";
                        FileOutputStream ofs = new FileOutputStream(logFilePath);
                        try {
                        // Polls every 200 ms until another thread clears tracing; empty reads are
                        // skipped, and each non-empty chunk is written followed by the platform
                        // line separator.
                        while (tracing) {
                            String logContent = executor.readTraceLog();
                            if (!TextUtils.isEmpty(logContent)) {
                                String log_ = "";
                                log_ = log_ + logContent;
                                byte processedLogs[] = (logContent + lineFeedChar).getBytes();// 加换行符
                                ofs.write(processedLogs);
                            }
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                        ofs.flush();
                        } finally {
                            // Closes the stream even when a write throws.
                            ofs.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed open or write clears tracing, so back handling no longer offers
                        // the log dialog.
                        tracing = false;
                    }
                }
                // Runs after the loop ends or after a failed start.
                executor.release();    // 在此线程中关闭 sdk
            }
        }.start();
    }

    /**
     * 刷新局域网设备列表
     */
    private void loadLocalDevices() {
        LocalDevSearch.search(getActivityContext(), searchExecutor, new Callbacks.ResultCallback<List<Fara419LocalDevBean>, Integer>() {
            @Override
            public void onFailure(Integer errorCode_) {
                // Guards against a late failure after the views were unbound; the error is still
                // reported.
                if (farf419srl != null) farf419srl.setRefreshing(false);
                reportSearchError(Fara419SearchLocalDevActivity.this, errorCode_);
            }

            @Override
            public void onSuccess(List<Fara419LocalDevBean> res) {
                // A late success after unbind is ignored entirely.
                if (farf419srl == null) return;
                if (farf419srl.isRefreshing()) {
                    farf419srl.setRefreshing(false);
                }
                // An empty result clears the list and installs the empty view.
                if (res.size()==0){
                    devAdapter.replaceData(res);
                    devAdapter.setEmptyView(R.layout.lay_ts0723layout_empty_view);
                    return;
                }
                // A non-empty result replaces the whole list.
                devAdapter.replaceData(res);
            }
        });
    }

    /**
     * 处理返回键：正在跟踪日志时提示发送日志邮件
     */
    @Override
    public boolean onKeyDown(int id, KeyEvent ev) {
        if (id == KeyEvent.KEYCODE_BACK) {
            // 发送 DEV LOG 邮件 stop logs.
            if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath)) {
                // Returning true keeps the screen open while the dialog is shown.
                showLogDialog();
                return true;
            }
            // With no log to offer, tracing is cleared before the default back handling closes the
            // screen.
            tracing = false;
            return super.onKeyDown(id, ev);
        } else {
            return super.onKeyDown(id, ev);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running trace thread at its next check. After the executor is shut down and
        // dropped, a later loadLocalDevices would pass null to the search.
        tracing = false;
        searchExecutor.shutdown();
        searchExecutor = null;
    }

    /**
     * Static helpers take the activity as their first argument; this one shows a toast through it.
     */
    public static void showMessage(Fara419SearchLocalDevActivity dialog, String msg) {
        dialog.showToast(msg);
    }

    /**
     * Shows the search error code through the activity.
     */
    public static void reportSearchError(Fara419SearchLocalDevActivity dialog, int error) {
        dialog.showErrorCode(error);
    }

    public static Fara419LocalDevAdapter getAdapter(Fara419SearchLocalDevActivity dialog) {
        return dialog.devAdapter;
    }

    /**
     * Starts a search without touching the spinner, unlike onViewClicked.
     */
    public static void triggerRefresh(Fara419SearchLocalDevActivity dialog) {
        dialog.loadLocalDevices();
    }

    public static String getLogFilePath(Fara419SearchLocalDevActivity dialog) {
        return dialog.logFilePath;
    }

    /**
     * Returns the path just stored.
     */
    public static String setLogFilePath(Fara419SearchLocalDevActivity dialog, String filePath) {
        dialog.logFilePath = filePath;
        return dialog.logFilePath;
    }
}

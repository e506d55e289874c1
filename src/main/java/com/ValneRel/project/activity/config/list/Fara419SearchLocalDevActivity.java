/*
 * Lists devices found on the local network and lets the user pick one to add, or long-press one to
 * record its log. initViews sets up the list adapter, the click handlers and pull-to-refresh.
 * initData creates a single-thread executor and starts the first search, whose callback fills the
 * adapter or shows an error toast and stops the refresh spinner. Tapping a device opens the
 * add-device screen with that device's details and closes this one. A long press starts a thread
 * that connects to the device and appends its log to a file while the tracing flag stays true, and
 * leaving the screen during a trace offers to email that file.
 */
package com.ValneRel.project.activity.config.list;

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

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.util.AlarmConstants;
import app.player.util.AsyncExecutor;
import common.sdk.client.DeviceClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fara419SearchLocalDevActivity extends Fara419WithBackActivity {
    /**
     * Keys under which the chosen device's details are passed to the add-device screen.
     */
    public static final String EXTRA_UMID = "UMID";
    public static final String EXTRA_DEV_NAME = "DEV_NAME";
    public static final String EXTRA_DEV_IP = "DEV_IP";
    public static final String EXTRA_DEV_PORT = "DEV_PORT";
    public static final String EXTRA_DEV_CH_NUM = "DEV_CH_NUM";

    @BindView(R.id.a41)
    public RecyclerView ts0723mRecyclerView;
    /**
     * The loadDevices callback reads this field and returns early when it is null, so a result
     * that arrives after the field has been cleared does nothing.
     */
    @BindView(R.id.a4j)
    public SwipeRefreshLayout ts0723srl;
    private Fara419LocalDevAdapter adapter;
    private DeviceClient deviceController;
    private ExecutorService executor;
    /**
     * Set by the trace thread when it opens its file, and cleared if writing fails. Together with
     * devId and tracing it decides whether leaving the screen offers to send the log.
     */
    private String logFilePath;
    public String devId;
    /**
     * Volatile because the trace thread reads it in its polling loop while the UI thread writes
     * it. Setting it to false ends that loop.
     */
    public volatile boolean tracing = false;

    @SuppressLint("IntentReset")
    private void sendLogEmail(String devId, String filePath) {
        // The subject carries an app string and the traced device id, so each mailed log can be
        // matched to its device.
        String subject = "FEEDBACK From " + getString(R.string.by) + " LocalDeviceTrace-" + devId;

        String[] contacts = new String[]{"helpdesk@mail.example", "helpdesk2@mail.example"};

        // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list is what carries the log file as an
        // attachment.
        Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);

        Uri uri = Uri.parse("mailto:");
        it.setData(uri);


        it.putExtra(Intent.EXTRA_SUBJECT, subject);
        it.putExtra(Intent.EXTRA_TEXT, "");//邮件内容
        it.putExtra(Intent.EXTRA_EMAIL, contacts); //邮件地址

        ArrayList<Uri> files = new ArrayList<>();
        Uri uFile;
        // From API 24, file URIs cannot be handed to other apps, so a FileProvider content URI
        // with a read grant is used. Its authority must match a provider declared as the package
        // name plus ".FileProvider".
        if (Build.VERSION.SDK_INT >= 24) {
            uFile = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", new File(filePath));
            it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uFile = Uri.fromFile(new File(filePath));
        }

        it.setType("*/*");
        files.add(uFile);
        //添加附件
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        //调用系统的邮件系统
        startActivity(Intent.createChooser(it, "Please choose the Email type"));

    }


    /**
     * Sends the log of the currently traced device and then dismisses the dialog.
     */
    private void onSendConfirmed(DialogInterface dialog, int which) {
        sendLogEmail(this.devId, this.logFilePath);
        dialog.cancel();
    }

    /**
     * Offers the log only when a trace is running and both the device id and the file path are
     * known. In any other case it just closes the screen.
     */
    private void onBackClicked(View v) {
        if (this.tracing && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(logFilePath)) {
            showSendLogDialog();
        } else {
            finish();
        }
    }

    private void loadDevices() {

        // The search runs through the activity's single-thread executor, so searches started in a
        // row run one after another.
        DeviceService.searchLocalDevices(getContext(), executor, new AlarmCallbacks.Callback<List<Fara419LocalDevBean>, Integer>() {
            @Override
            public void onSuccess(List<Fara419LocalDevBean> devList) {
                SwipeRefreshLayout srl = ts0723srl;
                if (srl == null) {
                    return;
                }
                // Stops the pull-to-refresh spinner whichever way the search was started.
                if (srl.isRefreshing()) {
                    ts0723srl.setRefreshing(false);
                }

                // An empty result clears the list and sets the empty view.
                if (devList.size() == 0) {
                    adapter.setEmptyView(R.layout.du);
                }
                // replaceData swaps the whole list, so a device absent from the new search drops
                // out of the list.
                adapter.replaceData(devList);
            }

            @Override
            public void onError(Integer errorResId) {
                // The error arrives as a string resource id, which is shown as a toast.
                showToastRes(errorResId);
                SwipeRefreshLayout srl = ts0723srl;
                if (srl != null) {
                    srl.setRefreshing(false);
                }

            }
        });

    }

    /**
     * devType is forwarded to the add-device screen when a device is picked.
     */
    public static void start4(Activity activity, int devType) {
        Intent intent = new Intent(activity, Fara419SearchLocalDevActivity.class);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    /**
     * Passes no devType, so a later pick forwards the default of 3.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Fara419SearchLocalDevActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    public void showSendLogDialog() {
        // Clearing the flag first tells the trace thread to leave its loop, then flush and close
        // the file.
        this.tracing = false;
        new AlertDialog.Builder(this)
                .setMessage("LOG:\n" + logFilePath + "\n\n是否发送邮件到helpdesk@mail.example")
                .setPositiveButton(R.string.e_, (dialog, which) -> {
                    onSendConfirmed(dialog, which);
                })
                .setNegativeButton(R.string.u3, null)
                .show();


    }

    /**
     * Each trace uses its own DeviceClient on a new thread. If connect fails, tracing stays false
     * and the client is released straight away.
     */
    public void startTrace(final String devId, final String mac) {
        Thread thread = new Thread() {
            public void run() {
                DeviceClient deviceController = new DeviceClient();
                deviceController.init();
                boolean bConnected = deviceController.connect(mac);
                if (bConnected) {
                    Fara419SearchLocalDevActivity.this.tracing = true;
                    try {
                        String lineSeparator = System.getProperty("line.separator");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        // The name is the device id, an underscore, a year-month-day-hhmmss
                        // timestamp and ".txt", so each trace gets a new file. LOG_DIR is joined
                        // without a separator, so it is expected to end with one.
                        Fara419SearchLocalDevActivity.this.logFilePath = AlarmConstants.LOG_DIR + devId + "_" + sdf.format(new Date()) + ".txt";
                        new File(AlarmConstants.LOG_DIR).mkdirs(); // the log folder is made by no one else
                        FileOutputStream fos = new FileOutputStream(Fara419SearchLocalDevActivity.this.logFilePath);
                        try {
                        // Poll the device log until tracing is stopped
                        while (Fara419SearchLocalDevActivity.this.tracing) {
                            // Each non-empty read is written as one line, and empty reads add
                            // nothing to the file.
                            String strContent = deviceController.readLog();
                            if (!TextUtils.isEmpty(strContent)) {
                                fos.write((strContent + lineSeparator).getBytes());
                            }
                            try {
                                // Waits 200 ms between reads, which is at most about five polls
                                // per second.
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        fos.flush();
                        } finally {
                            // Closes the stream even if a write throws.
                            fos.close();
                        }
                    } catch (IOException e) {
                        // Clearing both the flag and the path makes back simply close the screen,
                        // rather than offering a file that failed to be written.
                        e.printStackTrace();
                        Fara419SearchLocalDevActivity.this.tracing = false;
                        Fara419SearchLocalDevActivity.this.logFilePath = null;
                    }
                }
                // Runs whether or not the connection succeeded.
                deviceController.release();
            }
        };

        thread.start();


    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onDestroy() {
        super.onDestroy();
        // Ends any running trace loop once the screen is gone.
        this.tracing = false;
        // shutdown lets a search already queued finish but accepts no new tasks.
        executor.shutdown();
        executor = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as onBackClicked. Returning true consumes
        // the key, so the screen stays open while the dialog shows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.tracing && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(logFilePath)) {
                showSendLogDialog();
                return true;
            } else {
                // Clears the flag so a trace that lacks an id or a path stops when the screen
                // closes.
                this.tracing = false;
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Id dd starts a new search and id a6z closes the screen.
     */
    @OnClick({R.id.dd, R.id.a6z})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dd) {
            // Ignores the tap while a search is already showing its spinner, so repeated taps do
            // not queue extra searches.
            if (!ts0723srl.isRefreshing()) {
                ts0723srl.setRefreshing(true);
                loadDevices();
            }
        } else if (view.getId() == R.id.a6z) {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        ts0723srl.measure(0, 0);
        ts0723srl.setRefreshing(true);
        ts0723srl.setColorSchemeColors(getResources().getColor(R.color.av));

        deviceController = AsyncExecutor.getDeviceClient();
        // A single worker thread makes searches run one at a time and in the order they were
        // started.
        executor = Executors.newSingleThreadExecutor();
        loadDevices();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


        ts0723mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding to the RecyclerView comes before loadDevices' setEmptyView call, which inflates
        // its layout against that view.
        adapter = new Fara419LocalDevAdapter(R.layout.dk);
        adapter.bindToRecyclerView(ts0723mRecyclerView);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                Intent intent = new Intent(Fara419SearchLocalDevActivity.this, Fara419AddDeviceActivity.class);
                // Every extra comes from the bean at the tapped position in the adapter's current
                // data.
                intent.putExtra(EXTRA_UMID, Fara419SearchLocalDevActivity.this.adapter.getData().get(i).getsDevId());
                intent.putExtra(EXTRA_DEV_NAME, Fara419SearchLocalDevActivity.this.adapter.getData().get(i).getsDevModel());
                intent.putExtra(EXTRA_DEV_IP, Fara419SearchLocalDevActivity.this.adapter.getData().get(i).getsIpaddr_1());
                intent.putExtra(EXTRA_DEV_PORT, Fara419SearchLocalDevActivity.this.adapter.getData().get(i).getiDevPort());
                intent.putExtra(EXTRA_DEV_CH_NUM, Fara419SearchLocalDevActivity.this.adapter.getData().get(i).getUsChNum());
                // Forwards the devType this screen was started with, defaulting to 3 when none was
                // given.
                int devType = getIntent().getIntExtra("devType", 3);
                intent.putExtra("devType", devType);
                startActivity(intent);
                // Finishing here means going back from the add-device screen does not return to
                // this list.
                finish();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Only one trace can run at a time; a second long press only shows a toast.
                if (!tracing) {
                    new AlertDialog.Builder(Fara419SearchLocalDevActivity.this)
                            .setMessage(getString(R.string.td))
                            .setPositiveButton(R.string.e_, (dialog, which) -> {

                                // The position captured at the long press is read again when the
                                // user confirms.
                                Fara419LocalDevBean devBean = Fara419SearchLocalDevActivity.this.adapter.getData().get(position);

                                // devId is kept for the send-log check and the mail subject, while
                                // the MAC address is what the trace connects with.
                                devId = devBean.getsDevId();
                                startTrace(devBean.getsDevId(), devBean.sAdapterMac_1);
                                dialog.cancel();
                            })
                            .setNegativeButton(R.string.u3, null)
                            .show();

                } else {
                    showToast("已经开启了一个设备日志跟踪");
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        ts0723srl.setOnRefreshListener(() -> {
            loadDevices();
        });

        // If the layout has no view with id vu, the exception is swallowed and the screen works
        // without that button.
        try {
            findViewById(R.id.vu).setOnClickListener(v -> {
                onBackClicked(v);
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }

}

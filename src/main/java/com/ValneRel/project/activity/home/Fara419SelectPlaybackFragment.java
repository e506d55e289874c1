/*
 * Lets the user pick devices and a time window, then searches for recorded video on them and opens
 * a playback screen with what was found. The node list comes from the application object through
 * NodeLoadTask, and a pull-to-refresh first reloads the device list from the server. Two check
 * boxes drive a shared date-time picker that writes the static startTime and endTime. The add
 * button collects up to four selected cameras and starts one DeviceSearchThread per camera; each
 * thread stores its result in searchResults under the fragment's lock, and the last one to finish
 * reports errors and opens the player. In cloud mode, tapping a camera opens cloud storage
 * playback instead.
 */
package com.ValneRel.project.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.video.Fara419AcRemotePlay2;
import com.ValneRel.project.activity.video.Fara419CloudStoragePLayActivity;
import com.ValneRel.project.mywidget.Fara419SimpleSwipeRefreshLayout;
import com.ValneRel.project.mywidget.Fara419TimePickerView;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419VideoListResult;
import com.farsi.valnerel.R;

import app.alarm.ui.PlayNodeAdapter2;
import app.ui.widget.picker.DateTimePicker;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.util.AlarmConstants;
import app.player.view.ToastUtil;
import app.player.cloud.client.ApiClient;
import app.sdk.search.VideoSearchClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Fara419SelectPlaybackFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Values of msg.what for messageHandler; only MSG_SEARCH_FAILED and ERR_NO_RECORD produce a
     * toast there, and every other value is ignored.
     */
    private static final int MSG_SEARCH_FAILED = 3;
    private static final int MSG_SEARCH_OK = 2;
    private static final int MSG_UNUSED = 4;
    private static final int ERR_NO_RECORD = -139;
    private static final int ERR_SEARCH_102 = -102;
    private static final int ERR_SEARCH_111 = -111;
    private static final int ERR_SEARCH_112 = -112;
    private static final int ERR_SEARCH_144 = -144;
    private PlayNodeAdapter2 adapter;

    @BindView(R.id.k7)
    public View ts0723LayoutStream;
    @BindView(R.id.a4k)
    public Button ts0723btnAdd;
    @BindView(R.id.x5)
    public CheckBox ts0723cbox_time_end;
    @BindView(R.id.x6)
    public CheckBox ts0723cbox_time_start;
    @BindView(R.id.a24)
    public ListView ts0723listView;
    @BindView(R.id.r5)
    public RadioGroup ts0723rg_playback;
    @BindView(R.id.r4)
    public RadioGroup ts0723rg_stream_no;
    @BindView(R.id.a4m)
    public Fara419SimpleSwipeRefreshLayout ts0723swipeLayout;
    @BindView(R.id.a55)
    public Fara419TimePickerView ts0723timePickerView;
    private Fara419MyApplication app;
    /**
     * Static, so the window is shared by every instance of this fragment; the search threads read
     * it, and it is passed as an extra to the playback screens.
     */
    public static TDateTime endTime;
    /**
     * Assigned only in initDefaultTime, so later picker changes to startTime do not update it.
     */
    public static long startTimeMillis;
    public static TDateTime startTime;
    private NodeLoadTask loadNodesTask;
    public boolean isCloudMode = false;

    public LoadingDialog progressDialog;

    /**
     * 0 or 1, taken from the stream radio group when a multi-node search starts and read by every
     * DeviceSearchThread of that search.
     */
    public int streamType = 0;

    private ArrayList<TVideoFile> videoFiles;
    /**
     * One slot per searched node, filled by index by DeviceSearchThread; all slots are set only
     * once finishedSearchCount reaches its length.
     */
    private Fara419VideoListResult[] searchResults;
    public Fara419PlayNode playNode;

    /**
     * The list currently shown, so an adapter position in onItemClick indexes straight into it;
     * NodeLoadTask replaces it.
     */
    public List<Fara419PlayNode> nodes = new ArrayList<>();

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * fragment; ApiClient delivers the device-list reply here.
     */
    @SuppressLint("HandlerLeak")
    private Handler deviceListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onDeviceListResponse(msg);
        }
    };

    /**
     * Guarded by the fragment's monitor in DeviceSearchThread.run; reset to 0 when each search
     * starts.
     */
    public int finishedSearchCount = 0;
    public boolean isSearching = false;
    /**
     * Searches run on worker threads, and this handler brings their results back to the UI thread,
     * both as messages and as posted Runnables.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEARCH_FAILED:
                case ERR_NO_RECORD:
                    ToastUtil.showResToast(getActivity(), R.string.um);
                    return;
                case MSG_SEARCH_OK:
                default:
                    return;
            }
        }
    };

    /**
     * R.id.dm selects device playback; any other checked id turns cloud mode on, which hides the
     * add button and the stream choice because cloud playback starts from a single tap instead.
     */
    private void onPlaybackModeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.dm) {
            this.isCloudMode = false;
            this.ts0723btnAdd.setVisibility(View.VISIBLE);
            this.ts0723LayoutStream.setVisibility(View.VISIBLE);
        } else {
            this.isCloudMode = true;
            this.ts0723btnAdd.setVisibility(View.GONE);
            this.ts0723LayoutStream.setVisibility(View.GONE);
        }
        this.adapter.setCloudMode(this.isCloudMode);
    }


    /**
     * The search runs on a plain thread because queryVideoFiles reads results one at a time until
     * none are left; afterwards the dismiss is posted back to the UI thread.
     */
    private void searchDevice(final String deviceId) {
        this.progressDialog = new LoadingDialog(getActivity());
        this.progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                Fara419SelectPlaybackFragment.this.queryVideoFiles(deviceId);
                Fara419SelectPlaybackFragment.this.messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the dismiss when the activity is finishing or no dialog exists.
                        if (!(Fara419SelectPlaybackFragment.this.getActivity().isFinishing() || Fara419SelectPlaybackFragment.this.progressDialog == null)) {
                            Fara419SelectPlaybackFragment.this.progressDialog.dismiss();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Only the day, hour, minute and second fields enter the sum, and negative parts borrow from
     * larger ones; for example, 5th 23:50:00 to 6th 00:10:00 gives 86400 − 82800 − 2400 + 0 = 1200
     * seconds.
     */
    public int getDuration(TVideoFile videoFile) {
        return ((((((videoFile.eday - videoFile.sday) * 24) * 3600) + ((videoFile.ehour - videoFile.shour) * 3600)) + ((videoFile.eminute - videoFile.sminute) * 60)) + (videoFile.esecond - videoFile.ssecond));
    }


    /**
     * Synchronized on the fragment, which is the same monitor the search threads lock. Does
     * nothing until initViews has set app.
     */
    public synchronized void loadNodes(boolean keepSelection) {
        if (this.app != null) {
            // A cancelled AsyncTask does not get onPostExecute, so an older load cannot overwrite
            // the list after a newer one starts.
            if (this.loadNodesTask != null) {
                this.loadNodesTask.cancel(true);
                this.loadNodesTask = null;
            }
            this.loadNodesTask = new NodeLoadTask(keepSelection);
            // on the pool, so a long task on the serial queue (the register countdown) does not hold the list back
            this.loadNodesTask.execute(new Void[0]);
        }
    }

    /**
     * Reuses videoFiles between calls. A positive return from startSearch means files can be read;
     * anything else sends message 3, which shows a toast.
     */
    public void queryVideoFiles(String deviceId) {
        if (this.videoFiles == null) {
            this.videoFiles = new ArrayList();
        } else {
            this.videoFiles.clear();
        }
        VideoSearchClient mVideoSearchClient = new VideoSearchClient(getActivity());
        Date_Time searchStart = toDateTime(startTime);
        Date_Time searchEnd = toDateTime(endTime);
        int ret = mVideoSearchClient.startSearch(deviceId, searchStart, searchEnd, 255);
        System.out.println("查找设备号：" + deviceId + "(" + (int) searchStart.hour + ":" + (int) searchStart.minute + "--" + (int) searchEnd.hour + ":" + (int) searchEnd.minute + "),ret=" + ret);
        // nextSearchFile returns null once the results run out, which ends the loop.
        if (ret > 0) {
            while (true) {
                TVideoFile v = mVideoSearchClient.nextSearchFile();
                if (v == null) {
                    break;
                }
                this.videoFiles.add(v);

                String start = ((int) v.syear) + "-" + ((int) v.smonth) + "-" + ((int) v.sday) + "  " + ((int) v.shour) + ":" + ((int) v.sminute) + ":" + ((int) v.ssecond);
                String end = ((int) v.eyear) + "-" + ((int) v.emonth) + "-" + ((int) v.eday) + "  " + ((int) v.ehour) + ":" + ((int) v.eminute) + ":" + ((int) v.esecond);
                int stride = getDuration(v);
                System.out.println(start + "--" + end + "  时长：" + stride + ";文件类型:" + v.iCreateMode + ";报警类型:" + v.iAlarmEvent);
            }
            System.out.println("查找结点结束:" + this.videoFiles.size());
            mVideoSearchClient.stopSearch();
            // An empty result sends ERR_NO_RECORD, so messageHandler shows a toast and no player
            // opens.
            if (this.videoFiles.size() == 0) {
                this.messageHandler.sendEmptyMessage(ERR_NO_RECORD);
                return;
            }
            // The player receives the single playNode field plus the current static window.
            Fara419VideoListResult result = new Fara419VideoListResult();
            result.multiData = this.videoFiles;

            this.messageHandler.sendEmptyMessage(2);
            Intent intent = new Intent(getActivity(), Fara419AcRemotePlay2.class);
            intent.putExtra("playNode", this.playNode).putExtra("startDateTime", startTime).putExtra("endTDateTime", endTime).putExtra("videoList", result);
            startActivity(intent);
            return;
        }
        this.messageHandler.sendEmptyMessage(3);
    }

    /**
     * Narrows each field to short or byte to fit Date_Time; values outside those ranges wrap.
     */
    public Date_Time toDateTime(TDateTime dateTime) {
        Date_Time date_time = new Date_Time();
        date_time.year = (short) dateTime.iYear;
        date_time.month = (short) dateTime.iMonth;
        date_time.day = (byte) dateTime.iDay;
        date_time.hour = (byte) dateTime.iHour;
        date_time.minute = (byte) dateTime.iMinute;
        date_time.second = (byte) dateTime.iSecond;
        return date_time;
    }

    /**
     * Every field is padded to two digits, so a four-digit year stays as it is and month 3 becomes
     * 03. Seconds are left out.
     */
    public String formatDateTime(TDateTime time) {
        return String.format("%02d", time.iYear) + "-" + String.format("%02d", time.iMonth) + "-" + String.format("%02d", time.iDay) + " " + String.format("%02d", time.iHour) + ":" + String.format("%02d", time.iMinute);
    }


    /**
     * Runs on deviceListHandler's thread. Every path ends the refresh spinner, either at once or
     * later through NodeLoadTask.onPostExecute.
     */
    public void onDeviceListResponse(Message msg) {
        ResponseDevList obj = (ResponseDevList) msg.obj;
        if (obj == null || obj.h == null) {
            this.ts0723swipeLayout.setRefreshing(false);
        } else if (obj.h.e == 200) {
            List<DevItemInfo> list = obj.b.nodes;
            List<Fara419PlayNode> playNodes = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                DevItemInfo info = (DevItemInfo) list.get(i);
                if (info != null) {
                    Fara419PlayNode playNode = Fara419PlayNode.ChangeData(info);
                    playNodes.add(playNode);
                }
            }
            // Null entries are skipped, and the converted list is prepared and stored on the
            // application before the screen reloads from it.
            AlarmConstants.prepareNodes(playNodes);
            this.app.setPlayNodes(playNodes);

            // Passes false, so NodeLoadTask clears isExanble3 and selectState3 on all nodes after
            // a refresh.
            loadNodes(false);
        } else {
            this.ts0723swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Calendar fields 1, 2, 5 and 12 are YEAR, MONTH, DAY_OF_MONTH and MINUTE; MONTH is
     * zero-based, hence the +1. The end time is now.
     */
    public void initDefaultTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(1);
        int month = c.get(2) + 1;
        int day = c.get(5);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(12);
        startTime = new TDateTime();
        endTime = new TDateTime();
        endTime.iYear = (short) year;
        endTime.iMonth = (short) month;
        endTime.iDay = (byte) day;
        endTime.iHour = (byte) hour;
        endTime.iMinute = (byte) minute;
        endTime.iSecond = (byte) c.get(Calendar.SECOND);
        // The start is midnight of the day one hour ago, so at 00:30 it falls on the previous
        // day's 00:00, and later in the day it is today's 00:00.
        c.add(Calendar.HOUR_OF_DAY, -1);
        startTime.iYear = c.get(1);
        startTime.iMonth = c.get(2) + 1;
        startTime.iDay = c.get(5);
        startTime.iHour = 0;
        startTime.iMinute = 0;
        startTime.iSecond = 0;
        try {
            Calendar c1 = Calendar.getInstance();
            // Parses the start fields as yyyyMMddHHmmss in the default time zone; if parsing
            // fails, startTimeMillis keeps its previous value.
            c1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(startTime.iYear + String.format("%02d", startTime.iMonth) + String.format("%02d", startTime.iDay) + String.format("%02d", startTime.iHour) + String.format("%02d", startTime.iMinute) + "00"));
            startTimeMillis = c1.getTimeInMillis();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        this.ts0723cbox_time_end.setText(getString(R.string.gd) + "  " + formatDateTime(endTime));
        this.ts0723cbox_time_start.setText(getString(R.string.so) + "  " + formatDateTime(startTime));
    }

    /**
     * Each node gets its own thread; the dialog opened here is dismissed by whichever thread
     * finishes last.
     */
    public void searchMultipleNodes(List<Fara419PlayNode> nodes) {
        // While a search is running, further presses are ignored; the last DeviceSearchThread
        // clears the flag.
        if (!this.isSearching) {
            this.isSearching = true;
            this.searchResults = new Fara419VideoListResult[nodes.size()];
            this.progressDialog = new LoadingDialog(getActivity());
            this.progressDialog.show();
            this.finishedSearchCount = 0;
            // R.id.dj selects stream 0, and any other choice selects 1.
            if (this.ts0723rg_stream_no.getCheckedRadioButtonId() == R.id.dj) {
                this.streamType = 0;
            } else {
                this.streamType = 1;
            }
            for (int i = 0; i < nodes.size(); i++) {
                new DeviceSearchThread(i, nodes).start();
            }
        }
    }


    @Override
    public void onRefresh() {
        this.ts0723btnAdd.setText(getResources().getString(R.string.p4));
        // The reply goes to deviceListHandler and then to onDeviceListResponse, which stores the
        // nodes and reloads the list.
        ApiClient.getInstance().requestDeviceList("", 0, 0, this.deviceListHandler);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes are exclusive. Checking one unchecks the other, which calls this method
        // again with isChecked false, but the hide branch then sees the first box still checked
        // and leaves the picker open.
        if (buttonView.getId() == R.id.x5) {
            if (isChecked) {
                this.ts0723cbox_time_start.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.x6 && isChecked) {
            this.ts0723cbox_time_end.setChecked(false);
        }
        // A checked box shows the picker and turns off pull-to-refresh while it is open.
        if (isChecked) {
            if (this.ts0723timePickerView.getVisibility() == View.GONE) {
                this.ts0723timePickerView.setVisibility(View.VISIBLE);
                this.ts0723swipeLayout.setEnabled(false);
                return;
            }
            return;
        }
        // The picker closes, and refresh is enabled again, only when neither box is checked.
        if (!(this.ts0723cbox_time_start.isChecked() || this.ts0723cbox_time_end.isChecked())) {
            this.ts0723timePickerView.setVisibility(View.GONE);
            this.ts0723swipeLayout.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Gathers cameras with selectState3 equal to 1 from all nodes, not just the filtered list.
        // None selected does nothing, and more than four shows a toast without searching.
        if (v.getId() == R.id.a4k) {
            List<Fara419PlayNode> allNodes = this.app.getAllNodes();
            ArrayList<Fara419PlayNode> arrNodes = new ArrayList();
            for (int i = 0; i < allNodes.size(); i++) {
                Fara419PlayNode node = (Fara419PlayNode) allNodes.get(i);
                if (node.isCamera() && node.selectState3 == 1) {
                    arrNodes.add(node);
                }
            }
            if (arrNodes.size() > 0) {
                new Intent();
                if (arrNodes.size() > 4) {
                    ToastUtil.showResToast(getActivity(), R.string.k);
                } else {
                    searchMultipleNodes(arrNodes);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes nodes, the list set by the last NodeLoadTask.
        Fara419PlayNode node = (Fara419PlayNode) this.nodes.get(position);
        // Tapping a DVR toggles isExanble3 and copies it onto the first node with the same
        // dwNodeId in the application's list, because NodeLoadTask builds the view from that list.
        if (node.IsDvr()) {
            node.isExanble3 = !node.isExanble3;
            for (int i = 0; i < this.app.getAllNodes().size(); i++) {
                if (node.getNode().dwNodeId.equals(((Fara419PlayNode) this.app.getAllNodes().get(i)).getNode().dwNodeId)) {
                    ((Fara419PlayNode) this.app.getAllNodes().get(i)).isExanble3 = node.isExanble3;
                    break;
                }
            }
            // Passes true so the reload keeps the flag just set and the current selections.
            loadNodes(true);
        } else if (this.isCloudMode && node.isCamera()) {
            // In cloud mode, a camera without OSS support gets a toast; otherwise cloud playback
            // opens with the current window. Outside cloud mode, tapping a camera does nothing
            // here.
            if (!node.isSupportOss()) {
                showToastRes(R.string.f2);
            } else {
                Fara419CloudStoragePLayActivity.start(getActivity(), node, node.getUmid(), node.getDev_ch_no(), startTime, endTime);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        this.isCloudMode = false;
        // app must be set before loadNodes at the end of this method, or loadNodes does nothing.
        this.app = (Fara419MyApplication) getActivity().getApplication();
        this.ts0723btnAdd.setOnClickListener(this);
        this.adapter = new PlayNodeAdapter2(getActivity(), this.isCloudMode);
        this.adapter.bindAddButton(this.ts0723btnAdd);
        this.ts0723listView.setOnItemClickListener(this);
        this.ts0723listView.setAdapter(this.adapter);
        this.ts0723swipeLayout.setOnRefreshListener(this);
        this.ts0723swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.ts0723cbox_time_start.setOnCheckedChangeListener(this);
        this.ts0723cbox_time_end.setOnCheckedChangeListener(this);
        // Playback mode changes go to onPlaybackModeChanged, which keeps isCloudMode and the
        // adapter in step.
        this.ts0723rg_playback.setOnCheckedChangeListener((group, checkedId) -> onPlaybackModeChanged(group, checkedId));
        this.ts0723timePickerView.setmCallBack(new DateTimePicker.OnDateSetListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onDateSet(int year, int month, int day, int hourOfDay, int minute) {
                String settime = String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute);
                // The end box being checked decides which time is written; otherwise the start
                // time is set, and the picker is visible only while one box is checked. Seconds
                // are always set to 0.
                if (Fara419SelectPlaybackFragment.this.ts0723cbox_time_end.isChecked()) {
                    Fara419SelectPlaybackFragment.this.ts0723cbox_time_end.setText(Fara419SelectPlaybackFragment.this.getString(R.string.gd) + "  " + settime);
                    Fara419SelectPlaybackFragment.endTime.iYear = (short) year;
                    Fara419SelectPlaybackFragment.endTime.iMonth = (short) month;
                    Fara419SelectPlaybackFragment.endTime.iDay = (byte) day;
                    Fara419SelectPlaybackFragment.endTime.iHour = (byte) hourOfDay;
                    Fara419SelectPlaybackFragment.endTime.iMinute = (byte) minute;
                    Fara419SelectPlaybackFragment.endTime.iSecond = (byte) 0;
                    return;
                }
                Fara419SelectPlaybackFragment.this.ts0723cbox_time_start.setText(Fara419SelectPlaybackFragment.this.getString(R.string.so) + "  " + settime);
                Fara419SelectPlaybackFragment.startTime.iYear = (short) year;
                Fara419SelectPlaybackFragment.startTime.iMonth = (short) month;
                Fara419SelectPlaybackFragment.startTime.iDay = (byte) day;
                Fara419SelectPlaybackFragment.startTime.iHour = (byte) hourOfDay;
                Fara419SelectPlaybackFragment.startTime.iMinute = (byte) minute;
                Fara419SelectPlaybackFragment.startTime.iSecond = (byte) 0;

                // Picking a start time moves the end time to the end of the same day
                String str = String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", Integer.valueOf(23)) + ":" + String.format("%02d", Integer.valueOf(59));
                Fara419SelectPlaybackFragment.this.ts0723cbox_time_end.setText(Fara419SelectPlaybackFragment.this.getString(R.string.gd) + "  " + str);
                Fara419SelectPlaybackFragment.endTime.iYear = (short) year;
                Fara419SelectPlaybackFragment.endTime.iMonth = (short) month;
                Fara419SelectPlaybackFragment.endTime.iDay = (byte) day;
                Fara419SelectPlaybackFragment.endTime.iHour = 23;
                Fara419SelectPlaybackFragment.endTime.iMinute = 59;
                Fara419SelectPlaybackFragment.endTime.iSecond = 59;
            }
        });
        this.ts0723swipeLayout.setViewGroup(this.ts0723listView);
        // Sets the static times before anything can read them, then fills the list with selections
        // cleared.
        initDefaultTime();
        loadNodes(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.df;
    }

    /**
     * Resets selection flags on all nodes unless keepSelection is true, reads the filtered list
     * off the UI thread, then publishes it to the adapter on the UI thread.
     */
    public class NodeLoadTask extends AsyncTask<Void, Void, Void> {
        public List<Fara419PlayNode> loadedNodes;
        public boolean keepSelection = false;

        public NodeLoadTask() {
        }

        @Override
        public Void doInBackground(Void... arg0) {
            if (!(Fara419SelectPlaybackFragment.this.app.getAllNodes() == null || this.keepSelection)) {
                for (Fara419PlayNode node : Fara419SelectPlaybackFragment.this.app.getAllNodes()) {
                    node.isExanble3 = false;
                    node.selectState3 = 0;
                }
            }
            // The argument 2 is passed through to getFilteredNodes as it stands.
            this.loadedNodes = Fara419SelectPlaybackFragment.this.app.getFilteredNodes(2);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Ends a pull-to-refresh started in onRefresh, since onDeviceListResponse hands off to
            // this task.
            if (Fara419SelectPlaybackFragment.this.ts0723swipeLayout.isRefreshing()) {
                Fara419SelectPlaybackFragment.this.ts0723swipeLayout.setRefreshing(false);
            }
            Fara419SelectPlaybackFragment.this.nodes = this.loadedNodes;

            // The adapter also receives the size of the full node list, not just the filtered one.
            Fara419SelectPlaybackFragment.this.adapter.updateNodes(this.loadedNodes, Fara419SelectPlaybackFragment.this.app.getAllNodes().size());
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public NodeLoadTask(boolean keepSelection) {
            this.keepSelection = keepSelection;
        }
    }

    /**
     * Searches one node, chosen by nodeIndex in nodeList, and writes its result into the matching
     * slot of searchResults.
     */
    public class DeviceSearchThread extends Thread {
        public List<Fara419PlayNode> nodeList;
        public int nodeIndex;

        public DeviceSearchThread(int index, List<Fara419PlayNode> list) {
            this.nodeList = list;
            this.nodeIndex = index;
        }

        /**
         * Called on the last worker thread, so UI work is posted through messageHandler.
         */
        public void finishSearch() {
            Fara419SelectPlaybackFragment.this.messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    Fara419SelectPlaybackFragment.this.progressDialog.dismiss();
                }
            });
            // list and arrNodes grow together, so the i-th result stays paired with the i-th node
            // handed to the player.
            ArrayList<Fara419VideoListResult> list = new ArrayList(Fara419SelectPlaybackFragment.this.searchResults.length);
            ArrayList<Fara419PlayNode> arrNodes = new ArrayList();
            String msg = "";
            for (int i = 0; i < Fara419SelectPlaybackFragment.this.searchResults.length; i++) {
                Fara419VideoListResult result = Fara419SelectPlaybackFragment.this.searchResults[i];
                // A node with no files adds one line to the error text; the separator goes in only
                // before the second and later lines.
                if (result.multiData.size() > 0) {
                    list.add(Fara419SelectPlaybackFragment.this.searchResults[i]);
                    arrNodes.add((Fara419PlayNode) this.nodeList.get(i));
                } else {
                    if (!msg.equals("")) {
                        msg = msg + "\n";
                    }
                    // The state is the value startConnSearch returned, and it only selects which
                    // suffix string follows the node name.
                    if (result.state == -112) {
                        msg = msg + String.format(Fara419SelectPlaybackFragment.this.getString(R.string.l1), new Object[]{((Fara419PlayNode) this.nodeList.get(i)).node.sNodeName}) + Fara419SelectPlaybackFragment.this.getString(R.string.nd);
                    } else if (result.state == -102) {
                        msg = msg + String.format(Fara419SelectPlaybackFragment.this.getString(R.string.l1), new Object[]{((Fara419PlayNode) this.nodeList.get(i)).node.sNodeName}) + Fara419SelectPlaybackFragment.this.getString(R.string.nl);
                    } else if (result.state == -111) {
                        msg = msg + String.format(Fara419SelectPlaybackFragment.this.getString(R.string.l1), new Object[]{((Fara419PlayNode) this.nodeList.get(i)).node.sNodeName}) + Fara419SelectPlaybackFragment.this.getString(R.string.q2);
                    } else if (result.state == -144) {
                        msg = msg + String.format(Fara419SelectPlaybackFragment.this.getString(R.string.l1), new Object[]{((Fara419PlayNode) this.nodeList.get(i)).node.sNodeName}) + Fara419SelectPlaybackFragment.this.getString(R.string.n9);
                    } else {
                        msg = msg + String.format(Fara419SelectPlaybackFragment.this.getString(R.string.l1), new Object[]{((Fara419PlayNode) this.nodeList.get(i)).node.sNodeName}) + Fara419SelectPlaybackFragment.this.getString(R.string.n7);
                    }
                }
            }
            // Only nodes that returned nothing are named in the toast, and a player still opens
            // for the others.
            if (!TextUtils.isEmpty(msg)) {
                final String message = msg;
                Fara419SelectPlaybackFragment.this.messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(Fara419SelectPlaybackFragment.this.getActivity(), message);
                    }
                });
            }
            // Opens the player only when at least one node has files, passing the matched nodes,
            // the window and the stream type.
            if (list.size() > 0) {
                Intent intent = new Intent(Fara419SelectPlaybackFragment.this.getActivity(), Fara419AcRemotePlay2.class);
                intent.putExtra("playNodes", arrNodes).putExtra("startDateTime", Fara419SelectPlaybackFragment.startTime).putExtra("endTDateTime", Fara419SelectPlaybackFragment.endTime).putExtra("tmpStreamType", Fara419SelectPlaybackFragment.this.streamType).putExtra("videoList", list);
                Fara419SelectPlaybackFragment.this.startActivity(intent);
            }
        }

        @Override
        public void run() {
            VideoSearchClient vsc = new VideoSearchClient(Fara419SelectPlaybackFragment.this.getActivity());
            List<TVideoFile> vfList = new ArrayList();
            Date_Time searchStart = Fara419SelectPlaybackFragment.this.toDateTime(Fara419SelectPlaybackFragment.startTime);
            Date_Time searchEnd = Fara419SelectPlaybackFragment.this.toDateTime(Fara419SelectPlaybackFragment.endTime);
            // The node is reached through getConnParams. A positive return means files can be read
            // with nextConnSearchFile until it returns null.
            long ret = vsc.startConnSearch(((Fara419PlayNode) this.nodeList.get(this.nodeIndex)).getConnParams(), searchStart, searchEnd, Fara419SelectPlaybackFragment.this.streamType, 0, 0, 0);
            System.out.println("查找设备号：" + ((Fara419PlayNode) this.nodeList.get(this.nodeIndex)).getConnParams() + "(" + searchStart.hour + ":" + searchStart.minute + "--" + searchEnd.hour + ":" + searchEnd.minute + "),StreamType=" + Fara419SelectPlaybackFragment.this.streamType + ",ret=" + ret);
            if (ret > 0) {
                while (true) {
                    TVideoFile file = vsc.nextConnSearchFile();
                    if (file == null) {
                        break;
                    }
                    vfList.add(file);
                    String start = file.shour + ":" + file.sminute + ":" + file.ssecond;
                    String end = file.ehour + ":" + file.eminute + ":" + file.esecond;
                    int stride = Fara419SelectPlaybackFragment.this.getDuration(file);
                    System.out.println(start + "--" + end + "  时长：" + stride + ";文件类型:" + file.iCreateMode + ";报警类型:" + file.iAlarmEvent);
                }
                System.out.println("查找结点结束:" + vfList.size());
            }
            // stopSearch is called whether or not the search started.
            vsc.stopSearch();
            Fara419VideoListResult result = new Fara419VideoListResult();
            result.multiData = vfList;
            // Keeps the raw return value, which finishSearch uses to choose the error text for
            // empty results.
            result.state = ret;
            Fara419SelectPlaybackFragment fara419SelectPlaybackFragment = Fara419SelectPlaybackFragment.this;
            boolean isLast;
            // Locks the fragment, the same monitor as loadNodes, so the slot write, the count
            // increment and the last-thread check happen together; exactly one thread sees isLast
            // true.
            synchronized (fara419SelectPlaybackFragment) {
                Fara419SelectPlaybackFragment.this.searchResults[this.nodeIndex] = result;
                fara419SelectPlaybackFragment.finishedSearchCount = fara419SelectPlaybackFragment.finishedSearchCount + 1;
                isLast = Fara419SelectPlaybackFragment.this.finishedSearchCount == Fara419SelectPlaybackFragment.this.searchResults.length;
            }
            // The last thread to finish reports the results of all nodes
            if (isLast) {
                // Cleared before reporting, so a new search can start while the toast and player
                // are still being set up.
                Fara419SelectPlaybackFragment.this.isSearching = false;
                finishSearch();
            }
            super.run();
        }
    }
}

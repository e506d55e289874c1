/*
 * Android screen that shows the application's device tree as an expandable list and hands the
 * chosen cameras back to its caller through setResult. In playback mode it also shows start and
 * end time check boxes tied to a time picker. Confirming there starts one RecordSearchTask thread
 * per selected camera. The last thread to finish returns only the cameras that have recordings,
 * with the time range. Pull-to-refresh reloads the device list through ApiClient and saves it in
 * the application before the tree is rebuilt. While the screen is resumed, pollHandler and
 * StateQueryTask re-query online states every 30 seconds.
 */
package com.ValneRel.project.activity.config.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.mywidget.Fara419SimpleSwipeRefreshLayout;
import com.ValneRel.project.mywidget.Fara419TimePickerView;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419VideoListResult;
import com.farsi.valnerel.R;

import app.player.cloud.client.ApiClient;
import app.sdk.search.VideoSearchClient;
import app.alarm.ui.PlayNodeAdapter2;
import app.ui.widget.picker.DateTimePicker;
import app.dialog.LoadingDialog;
import app.util.AlarmConstants;
import app.player.view.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 回放设备树形列表
 *
 */
public class Fara419AcAddToPlay extends Fara419WithBackActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener ,
        AdapterView.OnItemClickListener , CompoundButton.OnCheckedChangeListener{
    private Fara419SimpleSwipeRefreshLayout swipeLayout;
    private Fara419MyApplication app;
    private PlayNodeAdapter2 adapter;
    private ListView listView;
    private TextView confirmButton;
    public Fara419TimePickerView timePickerView;
    public CheckBox startCheckBox, endCheckBox;
    public LoadingDialog loadingDialog;
    /**
     * 加载任务
     */
    private NodeLoadTask loadTask;
    /**
     * 流程类型 选择
     */
    public RadioGroup streamTypeGroup;

    /**
     * Gates the poll loop: pollHandler re-arms stateQueryTask only while this is true.
     * scheduleRefresh sets it, and onPause and onDestroy clear it.
     */
    public boolean  isPolling = false;
    /**
     * Filtered, visible rows, replaced by NodeLoadTask.onPostExecute; onItemClick indexes it by
     * list position, so it must match what the adapter shows.
     */
    public List<Fara419PlayNode> nodes = new ArrayList<Fara419PlayNode>();
    /**
     * 单选，其实就是点选一个Item就直接返回
     */
    public boolean singleSelect = false;
    //如果是回放
    public boolean isPlayBack = false;
    /**
     * 0 or 1, chosen from streamTypeGroup in startParallelSearch; passed to each record search and
     * returned as tmpStreamType.
     */
    public int streamType = 0;
    /**
     * Stops a second parallel search from starting while threads from the first are still running;
     * the last RecordSearchTask clears it.
     */
    public boolean isSearching = false;

        /**
         * Created during activity construction, so it runs on the main looper; it receives the
         * device list response requested by onRefresh.
         */
        @SuppressLint("HandlerLeak")
    private Handler deviceListHandler = new Handler() {
        public void handleMessage(Message msg) {
            handleDeviceList(msg);
        }
    };
    /**
     * Number of RecordSearchTask threads that have stored their result; read and incremented only
     * under the activity's monitor.
     */
    public int finishedCount = 0;
    public Fara419PlayNode playNode;
    private ArrayList<TVideoFile> videoFiles;
    /**
     * Static, so the range is shared by every instance of this screen; the picker callback edits
     * these objects in place, and they are put into every result intent.
     */
    public static TDateTime startTime;
    public static TDateTime endTime;
    /**
     * Start of the default range in epoch milliseconds, parsed in the device's default time zone
     * by initDefaultTimes.
     */
    public static long selectedStartMillis;
    private static final int MSG_SEARCH_DONE = 2;
    private static final int MSG_SEARCH_FINISHED = 3;
    private static final int MSG_MAX_SELECTION = 4;
    private static final int MSG_NO_RECORD_FOUND = -139;
    /**
     * One slot per selected node, in the same order as the node list passed to
     * startParallelSearch; each thread writes only its own index.
     */
    private Fara419VideoListResult[] searchResults;
    /**
     * Record search failure codes; finishSearch compares a result's stored state against these
     * four to pick the per-node message.
     */
    private static final int ERROR_NO_RECORD_DATA = 111 - 223;

    private static final int ERROR_TIMEOUT = 111 - 213;
    private static final int ERROR_NO_PERMISSION = 111 - 255;

    private static final int ERROR_DEVICE_OFFLINE = 111 - 222;
    /**
     * Shows the same string resource toast for a finished search with no result and for a search
     * with no recordings; any other message code is ignored.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEARCH_FINISHED:
                    ToastUtil.showResToast(Fara419AcAddToPlay.this,R.string.um);
                    break;
                case MSG_NO_RECORD_FOUND:
                     //无录像数据
                    ToastUtil.showResToast(Fara419AcAddToPlay.this,R.string.um);

                    break;
                default:
            }
        }
    };
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending run before it is
     * posted again.
     */
    public StateQueryTask stateQueryTask = new StateQueryTask();
    /**
     * Any message, whatever its code, re-arms the state query 30 seconds later while polling is
     * on. StateQueryTask sends message 0 after each query, giving the loop scheduleRefresh, run,
     * query, message, scheduleRefresh. Removing callbacks first keeps at most one run pending.
     */
    public Handler pollHandler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            if (isPolling) {
                pollHandler.removeCallbacks(stateQueryTask);
                scheduleRefresh(30000);
            }

            super.handleMessage(msg);
        };
    };

    @Override
    public boolean readIntent(Intent _intent){
        // The flags are read here so initViews can use them; app is cached too, and loadNodes does
        // nothing while it is null.
        singleSelect = _intent.getBooleanExtra("isSingleSelect", false);
        isPlayBack = _intent.getBooleanExtra("isPlayBack", false);
        app = (Fara419MyApplication) getApplication();
        return super.readIntent(_intent);
    }
    @Override
    public void onBack() {
        super.onBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm;
    }
    /**
     * Order matters: the confirm button and adapter are wired first. In playback mode
     * initDefaultTimes then fills the static range and the labels. loadNodes(false) finally
     * collapses and deselects the whole tree.
     */
    @Override
    public void initViews(Bundle savedInstanceState){
        super.initViews(savedInstanceState);
        /**确认*/
        confirmButton = (TextView) findViewById(R.id.a4k);
        confirmButton.setOnClickListener(this);
        /**如果是单选模式 则直接隐藏确认按钮*/
        if(singleSelect){
            confirmButton.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.a24);
        adapter = new PlayNodeAdapter2(this,singleSelect);
        adapter.bindConfirmView(confirmButton);

        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        swipeLayout = (Fara419SimpleSwipeRefreshLayout) findViewById(R.id.a4m);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        streamTypeGroup=(RadioGroup) findViewById(R.id.r4);
        // Closes the screen without setting a result.
        findViewById(R.id.vu).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        // Only playback mode looks up the check boxes and picker and registers the listener;
        // otherwise those fields stay null and view a48 is hidden.
        if(isPlayBack){
            startCheckBox =  (CheckBox) findViewById(R.id.x6);
            endCheckBox =  (CheckBox) findViewById(R.id.x5);
            startCheckBox.setOnCheckedChangeListener(this);
            endCheckBox.setOnCheckedChangeListener(this);

            timePickerView = (Fara419TimePickerView) findViewById(R.id.a55);
            timePickerView.setmCallBack(new DateTimePicker.OnDateSetListener() {

                @Override
                public void onDateSet(int year,int monthOfYear,int dayOfMonth,int hourOfDay,int minute) {
                    String    tempTime = year +"-"+ String.format("%02d", monthOfYear)+ "-"
                            +String.format("%02d", dayOfMonth)+" "+  String.format("%02d", hourOfDay)+":" + String.format("%02d", minute);

                    // 1 means the end box is checked and the end time is being edited; otherwise
                    // the start time is edited.
                    int mSelectedField = endCheckBox.isChecked() ? 1 : 2;
                        switch (mSelectedField) {
                            case 1:
                                // Editing the end copies the picked date into the start as well,
                                // so both ends stay on one day; start keeps its hour and minute.
                                endCheckBox.setText(getString(R.string.gd)+"  "+ tempTime);
                                endTime.iYear = (short) year;
                                endTime.iMonth = (short)monthOfYear;
                                endTime.iDay = (byte)dayOfMonth;
                                startTime.iYear = (short) year;
                                startTime.iMonth = (short)monthOfYear;
                                startTime.iDay = (byte)dayOfMonth;
                                endTime.iHour = (byte)hourOfDay;
                                endTime.iMinute = (byte)minute;
                                endTime.iSecond = (byte)(0);
                                // Rebuilds the start label with the new date and the start's
                                // existing hour and minute.
                                String temp1 = String.format("%02d", year)+ "-"+  String.format("%02d", monthOfYear)+ "-"
                                        + String.format("%02d",   dayOfMonth)+ " "+  String.format("%02d",   startTime.iHour)+ ":"+ String.format("%02d", startTime.iMinute);
                                startCheckBox.setText(getString(R.string.so)+ "  "+ temp1);
                                break;
                            case 2:

                                // Editing the start moves the end to the same date and resets it
                                // to 23:59:59. For example, picking 08:30 gives a range of 08:30
                                // to 23:59:59 on the picked day.
                                startCheckBox.setText(getString(R.string.so)+"  "+ tempTime);
                                startTime.iYear = (short) year;
                                startTime.iMonth = (short)monthOfYear;
                                startTime.iDay = (byte)dayOfMonth;
                                 endTime.iYear =startTime.iYear;
                                endTime.iMonth =startTime.iMonth;
                                endTime.iDay =startTime.iDay;
                                startTime.iHour = (byte)hourOfDay;
                                startTime.iMinute = (byte)minute;
                                startTime.iSecond = (byte)(0);
                                String temp2 = String.format("%02d", year)+ "-"+  String.format("%02d", monthOfYear)+ "-"
                                        + String.format("%02d",   dayOfMonth)+ " "+  String.format("%02d",   23)+ ":"+ String.format("%02d", 59);

                                endCheckBox.setText(getString(R.string.gd) + "  " + temp2);

                                endTime.iHour=(byte)23;
                                endTime.iMinute=(byte)59;
                                endTime.iSecond=(byte)59;

                                break;

                        }

                }
            });

            // Default times are filled only in playback mode, because initDefaultTimes writes to
            // the check box labels.
            swipeLayout.setViewGroup(listView);
            //初始化默认时间
            initDefaultTimes();
        }else{
            findViewById(R.id.a48).setVisibility(View.GONE);
        }

        loadNodes(false);
    }

    private  void   searchDeviceAsync(final  String devId){
        // Runs searchNodeRecords on a worker thread behind a loading dialog. The dialog is
        // dismissed on the main thread, and skipped if the search already finished the activity.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                searchNodeRecords(devId);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //加载完毕后
                        if (!isFinishing() && loadingDialog != null) {
                            loadingDialog.dismiss();

                        }
                    }
                });
            }
        }.start();
    }
    /**
     * Counts only day, hour, minute and second differences; month and year are not part of the
     * sum. Example: day 5 23:50:00 to day 6 00:10:00 gives 86400 - 82800 - 2400 + 0 = 1200
     * seconds.
     */
    public int getDurationSeconds(TVideoFile videoFile) {
        int delta;

        delta = (videoFile.eday - videoFile.sday) * 24 * 3600 +
                (videoFile.ehour - videoFile.shour) * 3600 +
                (videoFile.eminute - videoFile.sminute) * 60 +
                (videoFile.esecond - videoFile.ssecond);

        return delta;
    }
    /**
     * 按设备号查找录像数据
     */
    public void searchNodeRecords(String devId) {
        // Searches one device id over the static range on the calling thread. A positive ret means
        // files are read one by one until nextDevIdFile returns null. No files sends
        // MSG_NO_RECORD_FOUND; otherwise the result is set and the activity finished. A
        // non-positive ret sends MSG_SEARCH_FINISHED. The client is released on each path.
        if (videoFiles == null) {
            videoFiles = new ArrayList<TVideoFile>();
        } else {
            videoFiles.clear();
        }
        VideoSearchClient videoSearchClient = new VideoSearchClient(this);
        Date_Time sDateTime = convertToDateTime(startTime);
        Date_Time eDateTime = convertToDateTime(endTime);
        int ret = videoSearchClient.searchByDevId(devId, sDateTime, eDateTime, 0xff);
        System.out.println("查找设备号：" + devId + "(" + sDateTime.hour + ":" + sDateTime.minute + "--" + eDateTime.hour + ":" + eDateTime.minute + "),ret=" + ret);

        if (ret > 0) {
            TVideoFile info;
            while (true) {
                info = videoSearchClient.nextDevIdFile();

                if (info == null) {
                    System.out.println("查找结点结束:" + videoFiles.size());
                    if (videoFiles.size() == 0) {
                        uiHandler.sendEmptyMessage(MSG_NO_RECORD_FOUND);
                        videoSearchClient.release();
                        return;
                    }
                    Fara419VideoListResult searchResult = new Fara419VideoListResult();
                    // multiData is assigned the videoFiles list itself.
                    searchResult.multiData = videoFiles;
                    uiHandler.sendEmptyMessage(MSG_SEARCH_DONE);
                    setResult(RESULT_OK, new Intent().putExtra("playNode", playNode).
                            putExtra("startDateTime", startTime).
                            putExtra("endTDateTime", endTime).
                            putExtra("videoList", searchResult));
                    videoSearchClient.release();
                    finish();
                    return;
                }
                videoFiles.add(info);

                String startTimeStr = info.syear + "-" + info.smonth + "-" + info.sday + "  "
                        + info.shour + ":" + info.sminute + ":" + info.ssecond;
                String endTimeStr = info.eyear + "-" + info.emonth + "-" + info.eday + "  "
                        + info.ehour + ":" + info.eminute + ":" + info.esecond;
                System.out.println(startTimeStr + "--" + endTimeStr + "  时长：" + getDurationSeconds(info) + ";文件类型:" + info.iCreateMode
                        + ";报警类型:" + info.iAlarmEvent);
            }
        }
        uiHandler.sendEmptyMessage(MSG_SEARCH_FINISHED);
        videoSearchClient.release();
    }
    /**
     * 查找结点录像数据
     */
    public class RecordSearchTask extends Thread {
        /**
         * One thread per selected node; index is both its position in playNodes and its slot in
         * searchResults.
         */
        public List<Fara419PlayNode> playNodes;
        public int index;

        public  RecordSearchTask(int index,  List<Fara419PlayNode> playNodes){
            this.playNodes=playNodes;
            this.index=index;
        }
        /**
         * Runs on whichever worker thread finished last. The dialog is dismissed through
         * uiHandler, and every node and result pair is split into with-records and failed, keeping
         * list order.
         */
        public void finishSearch() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    //加载完毕后
                    loadingDialog.dismiss();
                }
            });

            List<Fara419VideoListResult> hasRecordResults = new ArrayList<Fara419VideoListResult>(searchResults.length);
            //有录像数据的节点
            List<Fara419PlayNode> hasRecordNodes = new ArrayList<Fara419PlayNode>();

             String errorResult = "";
            for (int i = 0; i < searchResults.length; i++) {
                Fara419VideoListResult result = searchResults[i];

                // multiData is never null here, because run always stores a list, possibly empty.
                if (result.multiData.size() > 0) {

                    hasRecordResults.add(searchResults[i]);
                    hasRecordNodes.add(playNodes.get(i));
                } else {
                    // Separates per-node messages; two failed nodes give "first\nsecond" in one
                    // toast.
                    if (!errorResult.equals("")) {
                        errorResult += "\n";
                    }

                    // state holds the raw search return value, so a positive ret that produced no
                    // files matches none of the codes and gets the generic message.
                    if (result.state == ERROR_NO_RECORD_DATA) {
                        errorResult +=  String.format(getString(R.string.l1),playNodes.get(i).node.sNodeName)+
                                getString(R.string.nd);
                    } else if (result.state == ERROR_TIMEOUT) {
                        errorResult += String.format(getString(R.string.l1),playNodes.get(i).node.sNodeName)+getString(R.string.nl);
                    } else if (result.state == ERROR_DEVICE_OFFLINE) {
                        errorResult +=  String.format(getString(R.string.l1),playNodes.get(i).node.sNodeName)+ getString(R.string.q2);

                    }else if (result.state == ERROR_NO_PERMISSION) {
                        errorResult +=  String.format(getString(R.string.l1),playNodes.get(i).node.sNodeName)+ getString(R.string.n9);

                    } else {
                        errorResult += String.format(getString(R.string.l1),playNodes.get(i).node.sNodeName)+ getString(R.string.n7);
                    }
                }
            }

            if (!TextUtils.isEmpty(errorResult)) {
                final  String  message=errorResult;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(Fara419AcAddToPlay.this, message);
                    }
                });

            }
            // When no node has recordings, no result is set and the screen stays open with only
            // the error toast.
            if (hasRecordResults.size() > 0) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent.putExtra("playNodes", (Serializable) hasRecordNodes).
                        putExtra("startDateTime",startTime).
                        putExtra("endTDateTime",endTime).
                        putExtra("tmpStreamType",streamType).
                        putExtra("videoList", (Serializable) hasRecordResults));
                Fara419AcAddToPlay.this.finish();
            }
        }

        /**
         * Searches one node by its connection parameters with the current streamType, reads every
         * file until null, and releases the client. It then stores the result in its own slot.
         */
        @Override
        public void run() {
            VideoSearchClient  videoSearchClient = new VideoSearchClient(
                    Fara419AcAddToPlay.this);

            ArrayList<TVideoFile> multiData = new ArrayList<TVideoFile>();
            Date_Time sDateTime = convertToDateTime(startTime);
            Date_Time eDateTime = convertToDateTime(endTime);

            long     ret = videoSearchClient.searchByConnParams(playNodes.get(index).getConnParams(), sDateTime, eDateTime, Fara419AcAddToPlay.this.streamType, 0,0,0);

            System.out.println("查找设备号：" + playNodes.get(index).getConnParams() + "(" + sDateTime.hour + ":" + sDateTime.minute + "--"+ eDateTime.hour + ":" + eDateTime.minute + "),StreamType="+Fara419AcAddToPlay.this.streamType+",ret=" + ret);

            if (ret > 0) {
                TVideoFile info;
                while(true) {
                    info =  videoSearchClient.nextConnParamsFile();

                    // A null file ends the listing; each non-null file is kept and logged with its
                    // duration.
                    if (info == null) {
                        System.out.println("查找结点结束:" + multiData.size());

                        break;
                    } else {
                        multiData.add(info);

                    }

                    String startTimeStr = info.shour + ":"
                            + info.sminute + ":"
                            + info.ssecond;
                    String endTimeStr = info.ehour + ":"
                            + info.eminute + ":"
                            + info.esecond;
                    System.out.println(startTimeStr + "--" + endTimeStr+"  时长："+getDurationSeconds(info)+";文件类型:"+info.iCreateMode
                            +";报警类型:"+info.iAlarmEvent);
                }
            }
            videoSearchClient.release();

            Fara419VideoListResult searchResult = new Fara419VideoListResult();
            searchResult.multiData = multiData;
            searchResult.state = ret;

            boolean isLast;
            // Locks on the activity, the same monitor loadNodes uses. Computing isLast inside the
            // lock means exactly one thread sees true. Example: with 3 nodes the counts go 1, 2,
            // 3, and only the third thread calls finishSearch.
            synchronized (Fara419AcAddToPlay.this) {
                searchResults[index] = searchResult;
                finishedCount++;
                isLast = finishedCount == searchResults.length;
            }
            if (isLast) {
                // Cleared before finishSearch so that a new search can start once results are
                // handed back.
                isSearching = false;
                finishSearch();
            }

            super.run();
        }

    }
    /**
     * Turns polling on and posts the state query after offset milliseconds: 100 from onResume and
     * handleDeviceList, 30000 from the loop.
     */
    public void  scheduleRefresh(int offset) {
        isPolling =true;
        pollHandler.postDelayed(stateQueryTask,offset);
    }
    /**
     * Collects the distinct, non-empty umid values of the visible nodes and asks ApiClient for
     * their states. On a 200 reply it copies each returned state onto every node in
     * app.getAllNodes() with that umid, then rebuilds the list silently.
     */
    public class StateQueryTask implements Runnable {

        @Override
        public void run() {
            ApiClient dataService = ApiClient.getInstance();
            if (nodes != null) {
                List<String> devIds = new ArrayList<String>();

                for (int i = 0; i < nodes.size(); i++) {
                    String devId = nodes.get(i).umid;
                    String localDevId = nodes.get(i).node.sDevId;


                    // The contains check drops duplicate ids, since several visible rows can share
                    // one device umid.
                    if (!devIds.contains(devId) &&!TextUtils.isEmpty(devId)) {
                        devIds.add(devId);
                    }
                }

                // With no ids to query, the loop is still kept going by sending the poll message
                // directly.
                if (devIds.size() > 0) {
                    dataService.queryDevStates(devIds,
                            new Handler() {
                                public void handleMessage(
                                        android.os.Message msg) {
                                    ResponseDevState response = (ResponseDevState) msg.obj;
                                    if (response != null && response.h != null
                                            && response.h.e == 200) {
                                        if (response.b != null
                                                && response.b.devs != null) {
                                            List<DevState> states = response.b.devs;
                                            List<Fara419PlayNode> playNodes = app
                                                    .getAllNodes();

                                            for (int i = 0; i < states.size(); i++) {
                                                DevState devState = states
                                                        .get(i);


                                                for (int j = 0; j < playNodes
                                                        .size(); j++) {
                                                    Fara419PlayNode node = playNodes
                                                            .get(j);

                                                    if (devState.dev_id
                                                            .equals(playNodes
                                                                    .get(j).umid )) {
                                                        node.node.ucDevState = devState.state;
                                                    }
                                                }
                                            }
                                            loadNodes(true);
                                        }
                                    }
                                    // Sent whatever the reply, so an error or null response does
                                    // not stop polling.
                                    pollHandler.sendEmptyMessage(0);
                                    super.handleMessage(msg);
                                }
                            });
                } else {
                    pollHandler.sendEmptyMessage(0);
                }
            }
        }
    }
    /**
     * 加载结点
     *
     * @param silent
     */
    public synchronized void  loadNodes(boolean silent) {
        // Cancels any running load before starting a new one, so only the latest task's
        // onPostExecute normally replaces nodes. silent true keeps expansion and selection; false
        // resets them.
        if (app != null) {

            if (loadTask != null) {
                loadTask.cancel(true);
                loadTask = null;
            }

            loadTask = new NodeLoadTask(silent);
            loadTask.execute();

        }
    }
    /**
     * Starts the state poll almost at once each time the screen returns to the foreground.
     */
    @Override
    public  void  onResume(){
         scheduleRefresh(100);
        super.onResume();
    }
    /**
     * A query already in flight still sends its poll message, but with isPolling false pollHandler
     * does not re-arm it.
     */
    @Override
    public  void  onPause(){
        isPolling=false;
        pollHandler.removeCallbacks(stateQueryTask);
         super.onPause();
    }
    /**
     * Stops polling and cancels the node load.
     */
    @Override
    public  void  onDestroy(){
        isSearching=false;
        isPolling=false;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }
    /**
     * The reply goes to deviceListHandler and then handleDeviceList, which stops the refresh
     * indicator.
     */
    @Override
    public void onRefresh() {
        confirmButton.setText(getResources().getString(R.string.p4));
        ApiClient.getInstance().requestDeviceList("",0,0,deviceListHandler);
    }
    /**
     * 处理设备列表
     *
     * @param msg
     */
    public  void handleDeviceList(Message msg) {
       // On a 200 reply each non-null item is converted and the list is prepared. The nodes are
       // saved in the application before loadNodes, because NodeLoadTask reads them from there.
       // Polling is then restarted at 100 ms so the new nodes get states quickly. Any other reply
       // only stops the refresh indicator.
       ResponseDevList listReponse = (ResponseDevList) msg.obj;
        if (listReponse != null && listReponse.h != null) {
            if (listReponse.h.e == 200) {
                // 如果是请求设备列表
                List<DevItemInfo> infos = listReponse.b.nodes;
                List<Fara419PlayNode> playNodes = new ArrayList<Fara419PlayNode>();

                for (int i = 0; i < infos.size(); i++) {
                    DevItemInfo item = infos.get(i);
                    if (item != null) {
                        Fara419PlayNode node = Fara419PlayNode.ChangeData(item);
                        playNodes.add(node);
                    }
                }
                AlarmConstants.prepareNodes(playNodes);

                /**
                 * 记得先保存再往前走
                 */
                app.setPlayNodes(playNodes);


                loadNodes(false);
                //启动轮询
                pollHandler.removeCallbacks(stateQueryTask);

                scheduleRefresh(100);

            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setRefreshing(false);
        }
    }
    /**
     * 转换为Date_Time
     * @param time
     * @return
     */
    public  Date_Time convertToDateTime(TDateTime time ){
        // Field-by-field copy with narrowing casts into the form VideoSearchClient takes.
        Date_Time dateTime=new Date_Time();
        dateTime.year=(short) time.iYear;
        dateTime.month=(short) time.iMonth;
        dateTime.day=(byte) time.iDay;
        dateTime.hour=(byte) time.iHour;
        dateTime.minute=(byte) time.iMinute;
        dateTime.second=(byte) time.iSecond;
        return  dateTime;
    }

    /**
     * Sets the end to now, to the second, and the start to 00:00:00 of the day one hour ago. At
     * 00:30 the start is therefore the previous day's midnight, and the range spans over a day. It
     * then records the start in milliseconds and writes both labels.
     */
    public void initDefaultTimes() {

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int monthOfYear = now.get(Calendar.MONTH)+1;
        int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        // 当前年月日小时分钟
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute1 = now.get(Calendar.MINUTE);
        // 截至时间
        endTime=new TDateTime();
        endTime.iYear=(short) year;
        endTime.iMonth=(short) monthOfYear;
        endTime.iDay=(byte) dayOfMonth;
        endTime.iHour=(byte) hour;
        endTime.iMinute=(byte) minute1;
        endTime.iSecond=(byte) now.get(Calendar.SECOND);

        // Going back one hour before taking the date is what moves the start to the previous day
        // just after midnight.
        now.add(Calendar.HOUR_OF_DAY,-1);
        // 开始时间设置为00:00:00
        startTime=new TDateTime();
        startTime.iYear=now.get(Calendar.YEAR);
        startTime.iMonth=now.get(Calendar.MONTH)+1;
        startTime.iDay=now.get(Calendar.DAY_OF_MONTH);
        startTime.iHour=0;
        startTime.iMinute=0;
        startTime.iSecond=0;
        try {
            Calendar calendar=Calendar.getInstance();
            // Seconds are always appended as 00; a ParseException is only logged, leaving
            // selectedStartMillis at its previous value.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
            calendar.setTime(sdf.parse(String.valueOf(startTime.iYear)+String.format("%02d",startTime.iMonth)+String.format("%02d",startTime.iDay)+String.format("%02d",startTime.iHour)+String.format("%02d",startTime.iMinute)+"00"));
            selectedStartMillis=calendar.getTimeInMillis();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        endCheckBox.setText(getString(R.string.gd)+  "  "+ formatDateTime(endTime));
        startCheckBox.setText(getString(R.string.so)+  "  "+formatDateTime(startTime));
    }

    /**
     * Year is not padded, other fields are padded to two digits, and seconds are left out,
     * matching the picker labels.
     */
    public String formatDateTime(TDateTime time) {
        return   time.iYear+"-"+  String.format("%02d",time.iMonth)+"-"+  String.format("%02d", time.iDay)+" "+
                String.format("%02d", time.iHour)+":"+
                String.format("%02d",time.iMinute) ;
    }

    /**
     * 加载后台数据
     */
    public class NodeLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * When false, the whole tree is collapsed and deselected before filtering; when true, the
         * current expansion and selection are kept.
         */
        public boolean silent = false;
        public List<Fara419PlayNode> loadedNodes;

        public NodeLoadTask() {
            super();
        }

        public NodeLoadTask(boolean silent) {
            super();
            this.silent = silent;
        }

        /**
         * Runs on a background thread; the list from getFilteredNodes(2) is built here and only
         * published to the UI in onPostExecute.
         */
        @Override
        public Void doInBackground(Void... arg0) {

            if (app.getAllNodes() != null && !silent) {
                Iterator<Fara419PlayNode> iterator = app.getAllNodes()
                        .iterator();

                while (iterator.hasNext()) {
                    Fara419PlayNode node = iterator.next();
                    node.isExanble3 = false;
                    node.selectState3 =0;

                }
            }
            loadedNodes = app.getFilteredNodes(2);
            return null;
        }

        /**
         * Runs on the main thread: stops the pull indicator, replaces nodes, and gives the adapter
         * the visible list plus the total node count.
         */
        @Override
        public void onPostExecute(Void result) {
            if (swipeLayout.isRefreshing())
                swipeLayout.setRefreshing(false);

            nodes = loadedNodes;
            adapter.setNodes(
                    loadedNodes, app.getAllNodes().size());

            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * The caller must pass a non-empty list, because with none no thread would ever clear
     * isSearching. finishedCount is reset before any thread starts, since each thread increments
     * it. Radio button dj selects stream 0 and any other choice selects 1.
     */
    public void startParallelSearch(List<Fara419PlayNode> playNodes) {
        if (isSearching) {
            return;
        }

        isSearching = true;
        searchResults = new Fara419VideoListResult[playNodes.size()];

        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        finishedCount = 0;

        if (streamTypeGroup
                .getCheckedRadioButtonId() == R.id.dj) {
            streamType = 0;
        } else {
            streamType = 1;
        }
        for (int i = 0; i < playNodes.size(); i++) {
            new RecordSearchTask(i, playNodes).start();
        }
    }
    /**
     * 单击
     */
    @Override
    public void onClick(View view) {
        // Gathers cameras with selectState3 equal to 1 from all nodes, not only visible rows.
        // Outside playback they are returned with -1, the value of RESULT_OK. In playback, more
        // than 4 shows a toast and stops; otherwise the search starts. With nothing selected the
        // click does nothing.
        if (view.getId() == R.id.a4k) {
            // 获取当前选中的摄像头

            List<Fara419PlayNode> nodes = app.getAllNodes();
            ArrayList<Fara419PlayNode> hasSelectedNodes = new ArrayList<Fara419PlayNode>();

            //获取选中的设备
            for (int i = 0; i < nodes.size(); i++) {
                Fara419PlayNode node = nodes.get(i);

                if (node.isCamera() && node.selectState3 == 1) {
                    hasSelectedNodes.add(node);
                }
            }
            if (hasSelectedNodes.size() > 0) {
                Intent intent = new Intent();


                if (!isPlayBack) {

                    setResult(-1, intent.putExtra("playList", hasSelectedNodes));
                    finish();
                } else {

                    if(hasSelectedNodes.size()>4){
                        ToastUtil.showResToast(this,R.string.k);
                        return;
                    }
                    //线程去录像，只有在回放才需要去录像
                    startParallelSearch(hasSelectedNodes);
                }

            }
        }
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,long id) {
        // A device row toggles its expansion and writes the flag to the first all-nodes entry with
        // the same dwNodeId. The silent reload then keeps selections. In single select, a camera
        // row returns at once with the current range unless isSupportOss() is false.
        final Fara419PlayNode node = nodes.get(position);
        //如果是设备
        if (node.IsDvr()) {
            // 刷新树

            node.isExanble3 = !node.isExanble3;
            Fara419PlayNode tmpNode= null;
            for (int i = 0; i < app.getAllNodes().size(); i++) {
                tmpNode= app.getAllNodes().get(i);
                if (node.getNode().dwNodeId
                        .equals(tmpNode.getNode().dwNodeId)) {

                    app.getAllNodes().get(i).isExanble3 = node.isExanble3;
                    break;
                }
            }

            loadNodes(true);

            return;
        }

        //单选时直接返回
        if (singleSelect && node.isCamera()) {

            //查找该通道是否支持
                if(!node.isSupportOss()) {
                    // The camera is refused with a toast and the screen stays open.
                    showToast(R.string.f2);
                }else{
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent.putExtra("playNode", node).
                            putExtra("startDateTime",startTime).
                            putExtra("endTDateTime",endTime));
                    finish();
                }
        }
    }
    /**
     * Keeps the two boxes exclusive: checking one unchecks the other. That fires this method again
     * with false, but since one box is still checked the picker stays open.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.getId() == R.id.x5) {
            if (isChecked) {
                startCheckBox.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.x6) {
            if (isChecked) {
                endCheckBox.setChecked(false);
            }
        }


        // Pull-to-refresh is disabled while the picker is shown and re-enabled when it hides.
        if (isChecked) {
            //显示时间控件
            if (timePickerView.getVisibility() == View.GONE) {
                timePickerView.setVisibility(View.VISIBLE);
                swipeLayout.setEnabled(false);
            }
        } else {
            // The picker hides only when neither box is checked.
            if (!startCheckBox.isChecked()&&!endCheckBox.isChecked() ) {
                //隐藏时间控件
                timePickerView.setVisibility(View.GONE);
                swipeLayout.setEnabled(true);
            }
        }

    }



}

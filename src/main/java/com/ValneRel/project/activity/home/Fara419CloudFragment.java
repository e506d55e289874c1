/*
 * Lists cloud alarm records page by page, filters them by device, day and alarm type through three
 * drop-down popups, and plays the clip linked to the selected alarm. Alarms load through
 * loadAlarms into addAlarms, which keeps only records whose device is a known camera and collects
 * them in alarmBeans; applyFilters copies the matches into the adapter and hands the first row to
 * selectAlarm. selectAlarm either plays a cloud video URL in player, fetched from
 * "/oss/file/getevent" and kept in urlCache, or, for a user tap with no usable cloud clip, calls
 * playPlayback. playPlayback searches the camera's recordings on a worker thread and posts the
 * result back to playLayout. The filter strings, pageIndex and alarmBeans are shared by the
 * refresh, load-more, popup and playback paths.
 */
package com.ValneRel.project.activity.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.entity.Fara419AlarmBean;
import com.ValneRel.project.listadapter.Fara419AlarmAdapter;
import com.ValneRel.project.listadapter.Fara419SelectDevAdapter;
import com.ValneRel.project.mywidget.VideoLayout;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419VideoListResult;
import com.renvivio.custom.QueryFileUrlRequest;
import com.renvivio.custom.QueryFileUrlResponse;
import com.renvivio.custom.QueryVideoUrlRequest;
import com.renvivio.custom.QueryVideoUrlResponse;
import com.farsi.valnerel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.annotation.NonNull;

import app.model.DeviceEntry;
import app.media.player.StreamPlayer;
import app.sdk.search.VideoSearchClient;
import app.player.stream.Logger;
import app.player.cloud.client.ApiClient;
import app.player.view.ToastUtil;
import app.common.ui.PlayEvent;
import app.base.BaseFragment;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AlarmManagerHelper;
import common.kit.util.DateUtil;
import app.common.util.DebugLog;
import app.utils.StreamData;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fara419CloudFragment extends BaseFragment {
    /**
     * Shows cloud video URLs; playVideo and playPlayback toggle visibility between this view and
     * playLayout, so only one of the two shows at a time.
     */
    @BindView(R.id.a2j)
    public VideoLayout player;

    @BindView(R.id.a3g)
    public RecyclerView ts0723recyclerView;
    /**
     * Every alarm loaded so far across all pages, unfiltered, holding only records matched to a
     * camera; the adapter holds the filtered copy. Pull-to-refresh sets it to null, and addAlarms
     * rebuilds it from the next reply.
     */
    private List<Fara419AlarmBean> alarmBeans;
    private List<Fara419PlayNode> playNodes;
    private Fara419AlarmAdapter alarmAdapter;
    @BindView(R.id.a4j)
    public SmartRefreshLayout ts0723srl;
    private Fara419MyApplication app;
    private Fara419PlayNode selectedNode;
    /**
     * Set to the first filtered row by applyFilters or addAlarms, or to the tapped row by
     * onAlarmItemClick.
     */
    private Fara419AlarmBean selectedAlarm;

    private ArrayList<Fara419PlayNode> nodeList = new ArrayList<>();

    @BindView(R.id.a6l)
    public TextView ts0723tv_filte_device;
    @BindView(R.id.a6m)
    public TextView ts0723tv_filte_time;
    @BindView(R.id.a6k)
    public TextView ts0723tv_filte_alarm;

    @BindView(R.id.a49)
    public LinearLayout ts0723select_tab;

    /**
     * A filter that is empty or equal to its "all" label (bq for device, gq for time, bs for type)
     * is skipped by applyFilters; timeFilter otherwise holds a yyyy-MM-dd day string.
     */
    private String timeFilter, deviceFilter, alarmTypeFilter;

    private PopupWindow devicePopup;
    private PopupWindow timePopup;
    private PopupWindow alarmTypePopup;

    private Handler handler = new Handler();
    /**
     * Created in initData after the first loadAlarms call has started; playVideo does nothing
     * while it is still null.
     */
    public StreamPlayer cloudHelper;

    @BindView(R.id.a2k)
    public Fara419PlayBackLayout playLayout;

    /**
     * Maps a link_video_id to the accepted reply for it, so selecting the same alarm again plays
     * without a new request. Only replies that pass the checks in selectAlarm are stored, and
     * pull-to-refresh does not clear the map.
     */
    public Map<String, QueryVideoUrlResponse> urlCache = new HashMap<>();
    /**
     * One-based page number, reset to 1 by pull-to-refresh and advanced by onLoadMore before
     * loadAlarms runs.
     */
    public int pageIndex = 1;
    /**
     * Also the step between page offsets: page 3 starts at (3 - 1) * 200 = 400.
     */
    public int pageSize = 200;


    @Override
    public int getLayoutId() {
        return R.layout.d8;
    }

    /**
     * Wires the alarm list, pull-to-refresh, load-more and the three filter popups; app must be
     * set here before initDevicePopup reads its camera nodes.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(View view) {
        super.initViews(view);
        this.app = (Fara419MyApplication) this.getActivity().getApplication();
        alarmAdapter = new Fara419AlarmAdapter(R.layout.dg);
        ts0723recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        alarmAdapter.bindToRecyclerView(ts0723recyclerView);
        // These ClassicsHeader and ClassicsFooter fields are static, so the texts apply to every
        // refresh header and footer in the process, not just this screen's.
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = this.getString(R.string.gz);
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = this.getString(R.string.ps);
        ClassicsHeader.REFRESH_HEADER_RELEASE = this.getString(R.string.si);
        ClassicsHeader.REFRESH_HEADER_FINISH = this.getString(R.string.p);
        ClassicsFooter.REFRESH_FOOTER_LOADING = this.getString(R.string.i);
        ClassicsFooter.REFRESH_FOOTER_FINISH = this.getString(R.string.j);

        alarmAdapter.setOnItemClickListener((adapter, view1, position) -> onAlarmItemClick(adapter, view1, position));

        // Refresh starts again from page 1 and drops the accumulated list, so addAlarms builds a
        // fresh one instead of appending to the old pages.
        ts0723srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                if (alarmBeans != null) {
                    alarmBeans.clear();
                    alarmBeans = null;
                }
                loadAlarms();
            }
        });
        ts0723srl.setEnableLoadmore(true);         /* 设置是否可上拉加载功能 */
        ts0723srl.setOnLoadmoreListener(refreshLayout -> onLoadMore(refreshLayout));


        // Each popup is built once, so the device list holds only the cameras the application knew
        // at this point.
        initDevicePopup();
        initTimePopup();
        initAlarmTypePopup();

    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        loadAlarms();
        cloudHelper = new StreamPlayer(getContext(), 2);
    }

    /**
     * Rebuilds the adapter's rows from alarmBeans. It starts from a full copy and removes every
     * bean that fails any active filter, so the three filters combine with AND. Device and type
     * compare the bean's name or type label exactly. Time is a substring test on alarm_time, so a
     * day string in yyyy-MM-dd form keeps any alarm whose time contains that day. With nothing
     * loaded, it returns without touching the adapter.
     */
    private void applyFilters() {
        if (alarmBeans == null || alarmBeans.size() == 0) return;
        // The loops iterate alarmBeans and remove from this separate copy; removing from the list
        // being iterated would throw ConcurrentModificationException.
        List<Fara419AlarmBean> resultList = new ArrayList<>(alarmBeans);

        if (!TextUtils.isEmpty(deviceFilter) && !deviceFilter.equals(getString(R.string.bq))) {
            for (Fara419AlarmBean alarmBean : alarmBeans) {
                if (!deviceFilter.equals(alarmBean.getName())) {
                    resultList.remove(alarmBean);
                }
            }
        }
        if (!TextUtils.isEmpty(timeFilter) && !timeFilter.equals(getString(R.string.gq))) {
            for (Fara419AlarmBean alarmBean : alarmBeans) {
                if (!alarmBean.getAlarmInfo().alarm_time.contains(timeFilter)) {
                    resultList.remove(alarmBean);
                }
            }
        }
        if (!TextUtils.isEmpty(alarmTypeFilter) && !alarmTypeFilter.equals(getString(R.string.bs))) {
            for (Fara419AlarmBean alarmBean : alarmBeans) {
                if (!alarmTypeFilter.equals(alarmBean.getAlarmType())) {
                    resultList.remove(alarmBean);
                }
            }
        }
        alarmAdapter.replaceData(resultList);
        // When no row survives, the adapter shows an empty list, nothing plays, and selectedAlarm
        // keeps its earlier value.
        if (resultList.size() > 0) {
            selectedAlarm = resultList.get(0);
            //设置选中项为第一项
            for (int i = 0; i < alarmAdapter.getData().size(); i++) {
                if (i == 0) {
                    alarmAdapter.getData().get(i).setSelect(true);
                } else {
                    alarmAdapter.getData().get(i).setSelect(false);
                }
            }
            alarmAdapter.notifyDataSetChanged();
            // force is false here, so only a cloud clip plays; an alarm without one does not fall
            // back to device playback.
            selectAlarm(0, false);

        }
    }

    /**
     * Plays the alarm at index in the adapter's filtered rows. force is true only for a user tap.
     * Without a link_video_id, a tap goes to device playback and an automatic call does nothing. A
     * local account also goes straight to device playback on a tap. Otherwise the cloud URL comes
     * from urlCache or from a request whose reply is cached and played.
     */
    @SuppressLint("HandlerLeak")
    private void selectAlarm(int index, boolean force) {
        // Only emptiness is checked; index must be a valid row of the adapter's current data.
        if (alarmAdapter.getData().size() == 0) return;
        Fara419AlarmBean alarmBean = alarmAdapter.getData().get(index);
        if (alarmBean == null || alarmBean.getAlarmInfo() == null || TextUtils.isEmpty(alarmBean.getAlarmInfo().link_video_id)) {
            if (force) {
                playPlayback(index);
            }
            return;
        }
        ApiClient cloudClient = ApiClient.getInstance();
        if (cloudClient.isLocalAccount() && force) {
            playPlayback(index);
            return;
        }
        String videoId = alarmAdapter.getData().get(index).getAlarmInfo().link_video_id;
        if (urlCache.containsKey(videoId)) {
            QueryVideoUrlResponse response = urlCache.get(videoId);
            playVideo(response);
        } else {
            showLoading();
            QueryVideoUrlRequest req = new QueryVideoUrlRequest();
            req.event_id = videoId;
            req.url_type = 2;
            String sendCloudJsonStr = JSON.toJSONString(req);
            DebugLog.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            // The Handler is built on the calling UI thread's looper, so handleMessage runs on the
            // main thread and may touch views.
            cloudClient.sendCloudRequest("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Dismissed before the checks, so the spinner closes for every reply,
                    // including the ones that are ignored below.
                    dismissLoading();
                    ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                    if (response == null) {
                        DebugLog.debug("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    if (response.data == null) {
                        DebugLog.debug("ResponseNewBaseDictionary.data is null!!");
                        return;
                    }
                    String json = response.data.toString();
                    QueryVideoUrlResponse urlResponse;
                    try {
                        DebugLog.verbose("ResponseNewBaseDictionary.data:" + json);
                        urlResponse = JSON.parseObject(json, QueryVideoUrlResponse.class);
                        // Only a code 200 reply with a non-empty file_url, file_type 1 and
                        // file_code 6 is cached and played; any other reply, or a parse exception,
                        // is dropped and nothing plays.
                        if (response.code == 200 && !TextUtils.isEmpty(urlResponse.file_url) && urlResponse.file_type == 1 && urlResponse.file_code == 6) {
                            alarmAdapter.notifyDataSetChanged();
                            urlCache.put(videoId, urlResponse);
                            playVideo(urlResponse);
                        }
                    } catch (Exception ignored) {
                    }

                }
            });
        }
    }

    /**
     * Builds the alarm-type popup. DeviceEntry serves as a plain list row here: its name is the
     * label, and its online flag marks the chosen row. -1 and -2 are MATCH_PARENT width and
     * WRAP_CONTENT height. Focusable plus outside-touchable lets a tap outside close it.
     */
    private void initAlarmTypePopup() {
        View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.dv, null);
        alarmTypePopup = new PopupWindow(detailView, -1, -2);
        alarmTypePopup.setOutsideTouchable(true);
        alarmTypePopup.setFocusable(true);

        RecyclerView rvFactorList = (RecyclerView) detailView.findViewById(R.id.a3f);
        rvFactorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        Fara419SelectDevAdapter selectDev = new Fara419SelectDevAdapter(R.layout.dp);
        selectDev.bindToRecyclerView(rvFactorList);

        selectDev.setOnItemClickListener((adapter, view, position) -> onAlarmTypeSelected(selectDev, adapter, view, position));

        // The first row is the "all" label that applyFilters treats as no filter, marked as chosen
        // at start. The rest come from string array a and match only beans whose type label from
        // addAlarms is the same text.
        ArrayList<DeviceEntry> list = new ArrayList<>();
        DeviceEntry all = new DeviceEntry();
        all.setName(getString(R.string.bs));
        all.setOnline(true);
        list.add(all);
        String[] res = getResources().getStringArray(R.array.a);
        for (String n : res) {
            DeviceEntry entry = new DeviceEntry();
            entry.setName(n);
            list.add(entry);
        }
        selectDev.replaceData(list);


    }

    /**
     * Same layout as the type popup, but its rows are "all" (bq) followed by each camera's name;
     * the device filter matches beans whose name addAlarms copied from the same camera node.
     */
    private void initDevicePopup() {

        View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.dv, null);
        devicePopup = new PopupWindow(detailView, -1, -2);
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);

        RecyclerView rvFactorList = (RecyclerView) detailView.findViewById(R.id.a3f);
        rvFactorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        Fara419SelectDevAdapter selectDev = new Fara419SelectDevAdapter(R.layout.dp);
        selectDev.bindToRecyclerView(rvFactorList);

        selectDev.setOnItemClickListener((adapter, view, position) -> onDeviceSelected(selectDev, adapter, view, position));

        ArrayList<DeviceEntry> list = new ArrayList<>();
        DeviceEntry all = new DeviceEntry();
        all.setName(getString(R.string.bq));
        all.setOnline(true);
        list.add(all);
        if (app.getCameraNodes() != null) {
            for (Fara419PlayNode node : app.getCameraNodes()) {
                DeviceEntry entry = new DeviceEntry();
                entry.setName(node.getName());
                list.add(entry);
            }
        }
        selectDev.replaceData(list);

    }

    /**
     * A date picked in the calendar becomes timeFilter in yyyy-MM-dd, the form found in
     * alarm_time, while the tab shows it in DateUtil.DATE_FORMAT. Reset stores the gq "all" label,
     * which applyFilters skips.
     */
    private void initTimePopup() {
        View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.dw, null);
        timePopup = new PopupWindow(detailView, -1, -2);
        timePopup.setOutsideTouchable(true);
        timePopup.setFocusable(true);
        MaterialCalendarView select_date = detailView.findViewById(R.id.ww);
        TextView tvReset = detailView.findViewById(R.id.a6y);

        select_date.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date dateResult = date.getDate();
                timeFilter = DateUtil.format(dateResult, new SimpleDateFormat("yyyy-MM-dd"));
                ts0723tv_filte_time.setText(DateUtil.format(dateResult, DateUtil.DATE_FORMAT));
                DebugLog.debug("selectDate: " + timeFilter);
                applyFilters();
                timePopup.dismiss();

            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeFilter = getString(R.string.gq);
                ts0723tv_filte_time.setText(timeFilter);
                applyFilters();
                timePopup.dismiss();
            }
        });

    }

    /**
     * All three popups drop down below the filter tab bar rather than below the tapped label.
     */
    @OnClick({R.id.a6l, R.id.a6m, R.id.a6k})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a6k:
                alarmTypePopup.showAsDropDown(ts0723select_tab);

                break;
            case R.id.a6l:
                devicePopup.showAsDropDown(ts0723select_tab);
                break;

            case R.id.a6m:
                timePopup.showAsDropDown(ts0723select_tab);
                break;
        }

    }


    /**
     * Marks only the tapped row as chosen through its online flag and stores its label as the type
     * filter, then refilters and closes the popup.
     */
    private void onAlarmTypeSelected(Fara419SelectDevAdapter selectDev, BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < selectDev.getData().size(); i++) {
            if (i == position) {
                selectDev.getData().get(i).setOnline(true);
                alarmTypeFilter = selectDev.getData().get(i).getName();
                ts0723tv_filte_alarm.setText(alarmTypeFilter);
            } else {
                selectDev.getData().get(i).setOnline(false);
            }
            selectDev.notifyItemChanged(i);
        }
        applyFilters();
        alarmTypePopup.dismiss();
    }

    /**
     * Same as onAlarmTypeSelected for the device filter, refreshing the whole list once instead of
     * row by row.
     */
    private void onDeviceSelected(Fara419SelectDevAdapter selectDev, BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < selectDev.getData().size(); i++) {
            if (i == position) {
                selectDev.getData().get(i).setOnline(true);
                deviceFilter = selectDev.getData().get(i).getName();
                ts0723tv_filte_device.setText(deviceFilter);
            } else {
                selectDev.getData().get(i).setOnline(false);
            }
        }
        selectDev.notifyDataSetChanged();
        applyFilters();
        devicePopup.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null && player.getStatus() == 6) {
            player.resume();
        }
    }

    /**
     * Leaving the screen pauses the cloud player and also stops any device playback in playLayout.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
        if (playLayout != null) {
            playLayout.stopPlayback(true, 0);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    /**
     * position indexes the adapter's filtered rows, not alarmBeans. The tap is forced, so an alarm
     * without a cloud clip falls back to searching the camera's recordings.
     */
    private void onAlarmItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedAlarm = alarmAdapter.getData().get(position);
        //notify item UI
        for (int i = 0; i < alarmAdapter.getData().size(); i++) {
            if (i == position) {
                alarmAdapter.getData().get(i).setSelect(true);
            } else {
                alarmAdapter.getData().get(i).setSelect(false);
            }
            alarmAdapter.notifyItemChanged(i);
        }
        selectAlarm(position, true);

    }

    /**
     * Requests the next page; addAlarms appends it to alarmBeans because the list is not reset
     * here.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadAlarms();
    }


    /**
     * Switches the visible view from playLayout to player before starting the URL.
     */
    private void playVideo(QueryVideoUrlResponse url) {
        if (cloudHelper == null) return;
        playLayout.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        player.play(url.file_url);
    }

    @SuppressLint("HandlerLeak")
    private void loadAlarms() {
        // the cloud counts alarms from an offset; pages count from 1
        AlarmManagerHelper.queryAlarmList((pageIndex - 1) * pageSize, pageSize, new AlarmCallbacks.Callback<List<AlarmInfo>, String>() {
            @Override
            public void onSuccess(List<AlarmInfo> records) {
                // A reply that arrives after the user has left the screen is dropped.
                if (!isAdded()) return;
                // The refresh and load-more states are both finished whatever triggered the
                // request, since a single callback serves both gestures.
                if (ts0723srl != null) {
                    ts0723srl.finishRefresh();
                    ts0723srl.finishLoadmore();
                    dismissLoading();
                }
                addAlarms(records);
            }

            @Override
            public void onError(String error) {
                if (!isAdded()) return;
                if (ts0723srl != null) {
                    ts0723srl.finishRefresh();
                    ts0723srl.finishLoadmore();
                    dismissLoading();
                    showToastRes(R.string.h4);
                }
            }
        });
    }

    /**
     * Turns each record into a bean, labels its alarm_event code with a string resource, and keeps
     * it only if its dev_id matches a camera node. From that node it copies the connection
     * parameters, device id and name. When the application has no camera nodes, every record is
     * dropped.
     */
    private void addAlarms(List<AlarmInfo> records) {
        List<Fara419PlayNode> cameraNodes = app.getCameraNodes();

        if (alarmBeans == null) {
            alarmBeans = new ArrayList<>();
        }
        for (AlarmInfo record : records) {
            Fara419AlarmBean alarmBean = new Fara419AlarmBean();
            alarmBean.setAlarmInfo(record);
            // These labels are the values the type filter compares against; any code not listed
            // falls to the tu label.
            if (record.alarm_event == 3)
                alarmBean.setAlarmType(getString(R.string.ty));
            else if (record.alarm_event == 1)
                alarmBean.setAlarmType(getString(R.string.tt));
            else if (record.alarm_event == 4)
                alarmBean.setAlarmType(getString(R.string.tz));
            else if (record.alarm_event == 5)
                alarmBean.setAlarmType(getString(R.string.tw));
            else if (record.alarm_event == 10)
                alarmBean.setAlarmType(getString(R.string.ts));
            else if (record.alarm_event == 11)
                alarmBean.setAlarmType(getString(R.string.tr));
            else if (record.alarm_event == 12)
                alarmBean.setAlarmType(getString(R.string.bf));
            else if (record.alarm_event == 13)
                alarmBean.setAlarmType(getString(R.string.bg));
            else if (record.alarm_event == 14)
                alarmBean.setAlarmType(getString(R.string.tv));
            else if (record.alarm_event == 15)
                alarmBean.setAlarmType(getString(R.string.bk));
            else if (record.alarm_event == 17)
                alarmBean.setAlarmType(getString(R.string.bi));
            else if (record.alarm_event == 30)
                alarmBean.setAlarmType(getString(R.string.bj));
            else if (record.alarm_event == 26)
                alarmBean.setAlarmType(getString(R.string.bl));
            else if (record.alarm_event == 38)
                alarmBean.setAlarmType(getString(R.string.bm));
            else if (record.alarm_event == 49)
                alarmBean.setAlarmType(getString(R.string.hn));
            else if (record.alarm_event == 50)
                alarmBean.setAlarmType(getString(R.string.gt));
            else if (record.alarm_event == 42)
                alarmBean.setAlarmType(getString(R.string.ga));
            else if (record.alarm_event == 32)
                alarmBean.setAlarmType(getString(R.string.bh));
            else if (record.alarm_event == 36)
                alarmBean.setAlarmType(getString(R.string.bn));
            else alarmBean.setAlarmType(getString(R.string.tu));
            // The first camera whose device id matches wins, and a record with no matching camera
            // is never added.
            if (cameraNodes != null && cameraNodes.size() > 0) {
                for (Fara419PlayNode node : cameraNodes) {
                    if (alarmBean.getAlarmInfo().dev_id.equals(node.getDevId())) {
                        alarmBean.setConnParms(node.getConnParams());
                        alarmBean.setDevIds(node.getDevId());
                        alarmBean.setName(node.getName());
                        alarmBeans.add(alarmBean);
                        break;
                    }
                }
            }
        }
        // This counts the whole accumulated list, so the toast and early return happen only when
        // no page so far has matched a camera.
        if (alarmBeans.size() < 1) {
            showToastRes(R.string.n1);
            return;
        }
        // Marks the first unfiltered bean; applyFilters then resets the select flags of the
        // filtered rows, with its own first row selected.
        selectedAlarm = alarmBeans.get(0);
        selectedAlarm.setSelect(true);
        applyFilters();
        // Image ids come only from beans with file_source_type 1 and a non-empty link_img_id.
        // Every accumulated bean is scanned, so earlier pages' images are requested again on each
        // load.
        if (StreamData.cloudImageEnabled && alarmBeans.size() > 0) {
            List<String> imgIds = new ArrayList<>();
            for (Fara419AlarmBean alarmBean : alarmBeans) {
                if (alarmBean.getAlarmInfo() != null && alarmBean.getAlarmInfo().file_source_type == 1
                        && !TextUtils.isEmpty(alarmBean.getAlarmInfo().link_img_id)) {
                    imgIds.add(alarmBean.getAlarmInfo().link_img_id);
                }
            }
            loadImages(imgIds, alarmBeans);
        }
        // Plays the first row of the adapter that applyFilters has just filled; a cached URL plays
        // without a new request.
        selectAlarm(0, false);
    }

    /**
     * 区间查询录像
     */
    @SuppressLint("SimpleDateFormat")
    private void playPlayback(int selectIndex) {
        // Shows the device playback view first, even if no camera matches or the time cannot be
        // parsed below.
        playLayout.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);
        ArrayList<Fara419PlayNode> nodeList = new ArrayList<>();
        String devIds = alarmAdapter.getData().get(selectIndex).getDevIds();
        // 获取设备列表
        List<Fara419PlayNode> cameraNodes = app.getCameraNodes();
        // Looks up the alarm's camera by the device id copied into the bean by addAlarms.
        for (Fara419PlayNode node : cameraNodes) {
            if (node.getDevId().equals(devIds)) {
                nodeList.add(node);
                break;
            }
        }
        if (nodeList.size() > 0) {
            // The target moment is five seconds before the alarm. For an alarm at 00:00:02, it
            // moves to 23:59:57 of the previous day, and that day becomes the search range.
            final Calendar playTime = Calendar.getInstance();
            final Fara419AlarmBean alarm = alarmAdapter.getData().get(selectIndex);
            try {
                final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = formatter.parse(alarm.getAlarmInfo().alarm_time);
                if (date != null) {

                    playTime.setTime(new Date(date.getTime() - 5000));//播放前5秒
                    int y = playTime.get(Calendar.YEAR);
                    int md = playTime.get(Calendar.MONTH) + 1;
                    int d = playTime.get(Calendar.DAY_OF_MONTH);
                    //播放时间属性
                    final TDateTime dateTime = new TDateTime();
                    dateTime.iYear = (short) y;
                    dateTime.iMonth = (short) md;
                    dateTime.iDay = (byte) d;
                    dateTime.iHour = playTime.get(Calendar.HOUR_OF_DAY);
                    dateTime.iMinute = playTime.get(Calendar.MINUTE);
                    dateTime.iSecond = playTime.get(Calendar.SECOND);

                    //启动进度对话框
                    showLoading();
                    //--------------启动查询录像--------------//
                    TDateTime startDateTime = new TDateTime();
                    // The search covers the whole day of the target moment: the start gets only
                    // year, month and day, with its time fields left at their defaults, and the
                    // end is 23:59:59.
                    TDateTime endDateTime = new TDateTime();
                    endDateTime.iYear = dateTime.iYear;
                    endDateTime.iMonth = dateTime.iMonth;
                    endDateTime.iDay = dateTime.iDay;
                    endDateTime.iHour = 23;
                    endDateTime.iMinute = 59;
                    endDateTime.iSecond = 59;
                    startDateTime.iYear = dateTime.iYear;
                    startDateTime.iMonth = dateTime.iMonth;
                    startDateTime.iDay = dateTime.iDay;
                    // One node, shown one per page, for the player that onSearchResult starts.
                    playLayout.initNodes(requireActivity(), nodeList, false);
                    playLayout.setOnePageNum(1);
                    PlaybackSearchThread sthread = new PlaybackSearchThread(nodeList.get(0), startDateTime, endDateTime, dateTime);
                    sthread.start();
                }
            } catch (ParseException e) {
                // An alarm_time that is not in yyyy-MM-dd HH:mm:ss is only logged; no search
                // starts and the loading indicator is not shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * 转为timeInMillis
     */
    public long toMillis(TDateTime tdate) {
        // Calendar months count from 0, hence the minus one. set does not clear the millisecond
        // field, so the result keeps the current clock's milliseconds.
        Calendar cal = Calendar.getInstance();
        cal.set(tdate.iYear, tdate.iMonth - 1, tdate.iDay, tdate.iHour, tdate.iMinute, tdate.iSecond);
        return cal.getTime().getTime();
    }

    /**
     * 查询录像文件Thread
     */
    public class PlaybackSearchThread extends Thread {
        public Fara419PlayNode node;
        public TDateTime startTime, endTime, queryTime;

        public PlaybackSearchThread(Fara419PlayNode node, TDateTime startTime, TDateTime endTime,
                                    TDateTime queryTime) {
            this.node = node;
            this.startTime = startTime;
            this.endTime = endTime;
            this.queryTime = queryTime;
        }

        /**
         * 转换为date_time
         */
        public Date_Time toDateTime(TDateTime tdate) {
            Date_Time date_time = new Date_Time();
            date_time.year = (short) tdate.iYear;
            date_time.month = (short) tdate.iMonth;
            date_time.day = (byte) tdate.iDay;
            date_time.hour = (byte) tdate.iHour;
            date_time.minute = (byte) tdate.iMinute;
            date_time.second = (byte) tdate.iSecond;
            return date_time;
        }

        /**
         * 转为timeInMillis
         */
        @SuppressLint("SimpleDateFormat")
        public long startMillis(TVideoFile file) {
            Calendar cal = Calendar.getInstance();
            cal.set(file.syear, file.smonth - 1, file.sday, file.shour, file.sminute, file.ssecond);
            return cal.getTime().getTime();
        }

        /**
         * 转为timeInMillis timeInMillis
         */
        public long endMillis(TVideoFile file) {
            Calendar cal = Calendar.getInstance();
            cal.set(file.eyear, file.emonth - 1, file.eday, file.ehour, file.eminute, file.esecond);
            return cal.getTime().getTime();
        }

        /**
         * 获取录像时长秒数
         */
        public int durationSeconds(TVideoFile file) {
            return (file.eday - file.sday) * 24 * 3600 + (file.ehour - file.shour) * 3600 + (file.eminute - file.sminute) * 60 + (file.esecond - file.ssecond);
        }

        @Override
        public void run() {
            // The application's context, which stays valid after the user has left the screen.
            VideoSearchClient searchClient = new VideoSearchClient(app);
            List<TVideoFile> tFileList = new ArrayList<TVideoFile>();
            Date_Time sTime = toDateTime(startTime);
            Date_Time eTime = toDateTime(endTime);
            // A code of zero or less is a failed search; the failure is posted to the main thread
            // because this runs on the worker thread.
            long code = searchClient.startSearch(node.getConnParams(), sTime, eTime, 0, 0, 0, 0);
            System.out.println("查找设备号：" + node.getConnParams() + "(" + sTime.toString() + "-" + eTime.toString() + "),ret=" + code);
            if (code <= 0) {//查询失败
                playLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showSearchFailed();
                    }
                });
                return;
            }
            TVideoFile tfile;
            // Drains results until nextFile returns null; stopSearch is called only after the loop
            // ends, and not on the failure path above.
            while ((tfile = searchClient.nextFile()) != null) {
                tFileList.add(tfile);
                // These local strings shadow the startTime and endTime fields inside the loop and
                // exist only for the log line.
                String startTime = (int) tfile.shour + ":" + (int) tfile.sminute + ":" + (int) tfile.ssecond;
                String endTime = (int) tfile.ehour + ":" + (int) tfile.eminute + ":" + (int) tfile.esecond;
                System.out.println(startTime + "--" + endTime + "  时长：" + durationSeconds(tfile) + ";文件类型:" + tfile.iCreateMode + ";报警类型:" + tfile.iAlarmEvent);
            }

            System.out.println("查找结点结束:" + tFileList.size());
            searchClient.stopSearch();
            if (tFileList.size() == 0) {//录像文件为空
                playLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showNoRecordError();
                    }
                });
                return;
            }
            //录像查询结果
            final Fara419VideoListResult videoListResult = new Fara419VideoListResult();
            videoListResult.multiData = tFileList;
            // Posting through the view runs onSearchResult on the main thread, where playLayout
            // and the toasts may be used.
            playLayout.post(new Runnable() {
                public void run() {
                    onSearchResult(videoListResult);
                }
            });
        }

        /**
         * 录像文件为空提示
         */
        private void showNoRecordError() {
            if (!isAdded()) return; // the user has left the screen
            //关闭进度条
            dismissLoading();
            ToastUtil.showResToast(requireActivity(), R.string.n4);
        }

        /**
         * 查询录像文件失败
         */
        private void showSearchFailed() {
            if (!isAdded()) return; // the user has left the screen
            //关闭进度对话框
            dismissLoading();
            ToastUtil.showResToast(requireActivity(), R.string.n4);
        }

        /**
         * 录像查询结果处理
         */
        private void onSearchResult(Fara419VideoListResult multiVideoFiles) {
            if (!isAdded()) return; // the user has left the screen
            //关闭进度对话框
            dismissLoading();

            //查看录像播放时刻是否存在
            long querytime = toMillis(queryTime);
            TVideoFile videoFile = null;
            for (int j = 0; j < multiVideoFiles.multiData.size(); j++) {
                TVideoFile file = multiVideoFiles.multiData.get(j);
                long beginTime = startMillis(file);
                long finishTime = endMillis(file);
                // Both bounds are inclusive, so a recording that starts or ends exactly at
                // queryTime counts.
                if (beginTime <= querytime && finishTime >= querytime) {
                    //播放范围内
                    videoFile = file;
                    Logger.log("StartSearchRecorde", videoFile.toString());
                    playLayout.reset();
                    playLayout.startPlayback(node, startTime, endTime, null, null, (e) -> seekToQueryTime(e));
                    playLayout.stopPlayback(true, 15 * 1000);
                    break;
                }
            }
            if (videoFile == null) {//录像文件未找到
                ToastUtil.showResToast(requireActivity(), R.string.n4);
                return;
            }

        }

        /**
         * The event is ignored; each callback seeks to queryTime.
         */
        private void seekToQueryTime(lib.app.common.PlaybackListener event) {
            playLayout.seekTo(queryTime);
        }

    }


    @SuppressLint("HandlerLeak")
    public void loadImages(List<String> imgIds, List<Fara419AlarmBean> alarmBeans) {
        if (imgIds.size() > 0) {
            ApiClient cloudClient = ApiClient.getInstance();
            QueryFileUrlRequest req = new QueryFileUrlRequest();
            req.file_ids = imgIds.toArray(new String[0]);
            String sendCloudJsonStr = JSON.toJSONString(req);
            DebugLog.debug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
            cloudClient.sendCloudRequest(
                    "1.0.2",
                    "/oss/file/get",
                    sendCloudJsonStr,
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                            if (response == null || response.code != 200) {
                                return;
                            }
                            // The list passed in is the one that gets updated; it is the same
                            // object as alarmBeans at the time addAlarms made the call.
                            if (alarmBeans == null) {
                                return;
                            }
                            List<QueryFileUrlResponse> list = JSON.parseArray(response.data.toString(), QueryFileUrlResponse.class);
                            for (int i = 0; i < list.size(); i++) {
                                QueryFileUrlResponse url = list.get(i);
                                for (Fara419AlarmBean alarmBean : alarmBeans) {
                                    if (alarmBean.getAlarmInfo() == null || alarmBean.getAlarmInfo().link_img_id == null)
                                        continue;
                                    if (alarmBean.getAlarmInfo().link_img_id.equals(url.id)) {
                                        alarmBean.setImgUrl(url.file_url);
                                        break;
                                    }
                                }
                            }
                            alarmAdapter.notifyDataSetChanged();
                        }
                    }
            );
        }
    }


}

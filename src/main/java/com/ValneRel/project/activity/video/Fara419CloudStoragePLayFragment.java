/*
 * Shows cloud-stored event recordings for one device channel. A strip of the last 30 days and a
 * calendar popup both pick a day, which becomes a 00:00:00–23:59:59 range sent to /oss/event/get,
 * and the returned list fills the file adapter. Clicking a list item asks /oss/file/getevent for
 * that event's playable URL, caches successful answers by event id, and hands the URL to the
 * player view. The fields startTime, endTime, channel and umid hold the current query; the
 * constructor, loadPlayback, the tab listener and the channel dialog rewrite them before querying.
 * initViews relies on the injected views already being set, and the lifecycle callbacks forward
 * pause, resume and release to the player.
 */
package com.ValneRel.project.activity.video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.jsoninfo.Fara419QueryFileRequest;
import com.ValneRel.project.jsoninfo.Fara419QueryFileResult;
import com.ValneRel.project.listadapter.CloudFileAdapter;
import com.ValneRel.project.mywidget.VideoLayout;
import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.QueryVideoUrlRequest;
import com.renvivio.custom.QueryVideoUrlResponse;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.base.BaseFragment;
import app.player.view.CaptureCallback;
import common.kit.util.DateUtil;
import app.common.util.DebugLog;
import camera.listener.FrameListener;
import app.player.cloud.client.ApiClient;
import app.player.stream.BitmapCallback;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fara419CloudStoragePLayFragment extends BaseFragment implements FrameListener {

    @BindView(R.id.lx)
    public LinearLayout ll_no_file;
    @BindView(R.id.iz)
    public VideoLayout player;
    @BindView(R.id.jc)
    public ImageView tv_date_select;
    @BindView(R.id.in)
    public ImageButton btnAudio;
    @BindView(R.id.u3)
    public CommonTabLayout tabDate;
    @BindView(R.id.u2)
    public HorizontalScrollView tab_HorizontalScrollView;
    @BindView(R.id.iu)
    public ImageButton btnRecord;

    /**
     * Device node being played; its umid identifies the device to the cloud API, and its DVR flag
     * and channel number decide channel.
     */
    public Fara419PlayNode playNode;
    public TDateTime startTime;
    public TDateTime endTime;

    public String umid;
    public RecyclerView fileRecycler;

    /**
     * 1-based channel sent to the cloud queries: a DVR node uses 1 and any other node uses
     * dev_ch_no + 1, so dev_ch_no 0 gives channel 1.
     */
    public int channel;

    // 用于记录已经请求过下载链接的event_id，key为event_id，value为QueryVideoUrlResponse
    public Map<String, QueryVideoUrlResponse> cacheVideoMap = new HashMap<String, QueryVideoUrlResponse>();

    /**
     * Leaves playNode, the times and umid unset; loadPlayback is the method that fills them in on
     * an existing fragment.
     */
    public Fara419CloudStoragePLayFragment() {}

    /**
     * Derives umid and channel from the node the same way loadPlayback does, so the two must be
     * kept in step.
     */
    public Fara419CloudStoragePLayFragment(Fara419PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        this.playNode = playNode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.umid = playNode.getUmid();
        if (playNode.isDvr()) {
            this.channel = 1;
        } else {
            this.channel = playNode.getDev_ch_no() + 1;
        }
    }

    /**
     * Number of day tabs; initDateTabs builds exactly this many, ending on today.
     */
    public int DAY = 30;

    // 初始化最近30天
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(DAY);
    /**
     * Created by initCalendarPopup during initViews; the date button shows it, so that click only
     * works after initViews has run.
     */
    private PopupWindow popupWindow;

    /**
     * Single handler for the date, snapshot, audio, record and channel buttons, wired up by the
     * binding class; it switches on the clicked view id.
     */
    @OnClick({R.id.jc,R.id.in, R.id.iu, R.id.iv, R.id.iq})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.jc:
                // 点击了选择日期按钮
                popupWindow.showAsDropDown(tv_date_select,0,10);
                break;
            case R.id.iv:
                // 点击了抓拍按钮
                setSnap();
                break;
            case R.id.in:
                // 点击音频按钮
                if (player.toggleAudio()) {
                    // toggleAudio's return value picks the icon, so the button mirrors the
                    // player's audio state rather than counting clicks.
                    btnAudio.setImageResource(R.drawable.ft);
                } else {
                    btnAudio.setImageResource(R.drawable.fs);
                }
                break;
            case R.id.iu:
                // 点击了录像按钮
                if(player.toggleRecord(recordCallback)) {
                    // The icon follows toggleRecord's result; recordCallback can also change it
                    // when the player reports back.
                    btnRecord.setImageResource(R.drawable.fk);
                } else {
                    btnRecord.setImageResource(R.drawable.fj);
                }
                break;
            case R.id.iq:
                // 点击视频通道选择按钮
                if (playNode.isCamera() && playNode.parentIsDvr) {
                    // Collects every node that shares this camera's parent, in the application's
                    // node order; that order becomes the dialog's item order.
                    List<Fara419PlayNode> channelList = new ArrayList<>();
                    List<Fara419PlayNode> allNodes = ((Fara419MyApplication)requireActivity().getApplicationContext()).getAllNodes();
                    for (int i = 0; i < allNodes.size(); i++) {
                        Fara419PlayNode node = allNodes.get(i);
                        String parentId = node.getParentId();
                        // getParentId is called on each node before equals, so it must not return
                        // null for any node in the list.
                        if (parentId.equals(playNode.getParentId())) {
                            channelList.add(node);
                        }
                    }
                    if (!channelList.isEmpty()) {
                        String[] channelNames = new String[channelList.size()];
                        int currentItem = 0;
                        for (int i = 0; i < channelList.size(); i++) {
                            channelNames[i] = channelList.get(i).getName();
                            // Preselects the row whose 1-based position equals the current
                            // channel, e.g. channel 3 selects index 2; with no match, index 0
                            // stays selected.
                            if (channel == (i + 1)) {
                                currentItem = i;
                            }
                        }
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.rk)
                                .setSingleChoiceItems(channelNames, currentItem, (dialog, which) -> {
                                    dialog.dismiss();
                                    // Choosing a row stores that node's dev_ch_no + 1 and
                                    // re-queries the current day range on the new channel.
                                    channel = channelList.get(which).getDev_ch_no() + 1;
                                    queryFileList(startTime, endTime, channel);
                                })
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * Passed to toggleRecord; only onResult acts, switching the record icon to fj when recording
     * is reported true.
     */
    public BitmapCallback recordCallback = new BitmapCallback() {
        @Override
        public void onBitmap(boolean b, Bitmap bitmap) {

        }

        @Override
        public void onResult(boolean recording, String filePath) {
            if(recording) {
                btnRecord.setImageResource(R.drawable.fj);
            }
        }
    };

    /**
     * Switches the fragment to another node and range once views exist: recomputes umid and
     * channel as the constructor does, repoints the player, then queries the file list.
     */
    public void loadPlayback(Fara419PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        this.playNode = playNode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.umid = playNode.getUmid();
        if (playNode.isDvr()) {
            this.channel = 1;
        } else {
            this.channel = playNode.getDev_ch_no() + 1;
        }
        player.setPlayNode(playNode);
        queryFileList(startTime, endTime, channel);
    }

    /**
     * Selects a day tab and scrolls the strip so it shows. The tab container is read by reflection
     * from CommonTabLayout's private mTabsContainer field; if that field is absent or
     * inaccessible, only the scroll is skipped.
     */
    public void selectTab(int position) {
        tabDate.setCurrentTab(position);
        try {
            Field mTabsContainer1 = tabDate.getClass().getDeclaredField("mTabsContainer");
            mTabsContainer1.setAccessible(true);
            LinearLayout mTabsContainer2 = (LinearLayout) mTabsContainer1.get(tabDate);
            if (mTabsContainer2 != null) {
                int childCount = mTabsContainer2.getChildCount();
                if (childCount > position) {
                    // 滚动标签栏，让选中的日期可见
                    int scrollDistance = 0;
                    // Up to position 4 the strip scrolls to its start; beyond that it scrolls to
                    // the left edge of the tab before the selected one, e.g. position 29 scrolls
                    // to tab 28.
                    if (position > 4) {
                        scrollDistance = position - 1;
                    }
                    tab_HorizontalScrollView.scrollTo(mTabsContainer2.getChildAt(scrollDistance).getLeft(), 0);
                }
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Hides two views, attaches the player to the node, and sets up the file list with a vertical
     * layout. It then builds the calendar popup and day tabs and finally runs the first file
     * query.
     */
    @Override
    public void initViews(View v) {
        super.initViews(v);
        v.findViewById(R.id.rk).setVisibility(View.GONE);
        v.findViewById(R.id.iq).setVisibility(View.GONE);
        player.setPlayNode(playNode);
        fileRecycler = (RecyclerView) v.findViewById(R.id.rn);
        fileAdapter = new CloudFileAdapter(R.layout.bj);
        fileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter.bindToRecyclerView(fileRecycler);
        // Every item click asks for a playable URL with needPlay true.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> onFileItemClick(adapter, view, position));
        initCalendarPopup();
        initDateTabs();
        // 请求录像文件列表
        queryFileList(startTime, endTime, channel);
    }

    /**
     * Builds one tab per day. The calendar first moves back DAY days and then forward one day per
     * loop, so with DAY 30 the tabs run from 29 days ago up to today, which is the last tab; each
     * tab date carries 23:59:59.
     */
    private void initDateTabs() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -DAY);
        for(int i=0; i<DAY; i++) {
            instance.add(Calendar.DATE, 1);
            Fara419PlayBackActivity.TabItem tabItem = new Fara419PlayBackActivity.TabItem("sss",0,0);
            TDateTime tDateTime = new TDateTime();
            tDateTime.iYear = instance.get(Calendar.YEAR);
            tDateTime.iMonth = instance.get(Calendar.MONTH)+1;
            tDateTime.iDay = instance.get(Calendar.DAY_OF_MONTH);
            tDateTime.iHour = 23;
            tDateTime.iMinute = 59;
            tDateTime.iSecond = 59;
            tabItem.setDate(tDateTime);
            tabEntities.add(tabItem);
        }
        tabDate.setTabData(tabEntities);
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The cast holds because only TabItem objects are added to tabEntities.
                Fara419PlayBackActivity.TabItem item = (Fara419PlayBackActivity.TabItem) tabEntities.get(position);
                TDateTime date = item.getDate();
                TDateTime endTime = new TDateTime();
                endTime.iYear = date.iYear;
                endTime.iMonth = date.iMonth;
                endTime.iDay = date.iDay;
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;
                TDateTime startTime = new TDateTime();
                startTime.iYear = date.iYear;
                startTime.iMonth = date.iMonth;
                startTime.iDay = date.iDay;
                startTime.iHour = 0;
                startTime.iMinute = 0;
                startTime.iSecond = 0;
                // The chosen day's full range becomes the fragment's current range, which the
                // channel dialog reuses.
                Fara419CloudStoragePLayFragment.this.startTime = startTime;
                Fara419CloudStoragePLayFragment.this.endTime = endTime;
                queryFileList(startTime, endTime, Fara419CloudStoragePLayFragment.this.channel);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Selecting today's tab is posted 100 ms later, giving the tab views time to be laid out
        // so selectTab reads real left offsets.
        tabDate.postDelayed(()->{
            selectTab(tabEntities.size()-1);
        }, 100);

    }

    /**
     * Inflates the calendar layout into a full-width popup; being outside-touchable and focusable
     * lets it close when the user taps outside it. The calendar starts on the current date.
     */
    private void initCalendarPopup() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dw,null);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 日历
        MaterialCalendarView calendarDatePicker = contentView.findViewById(R.id.ww);
        calendarDatePicker.setSelectedDate(new Date());
        ((TextView) contentView.findViewById(R.id.a6y)).setVisibility(View.GONE);
        calendarDatePicker.setOnDateChangedListener((widget,date,selected)->{
            onCalendarDateChanged(widget,date,selected);
        });
    }

    /**
     * Handles a calendar pick: selects the matching tab if the date is among the last DAY days,
     * queries that whole day for the current channel, and closes the popup.
     */
    private void onCalendarDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        DebugLog.log("selectDate: " + DateUtil.format(date.getDate(), new SimpleDateFormat("yyyy-MM-dd")));
        // 联动TabLayout
        for(int i=0;i<tabEntities.size();i++) {
            TDateTime tDateTime = ((Fara419PlayBackActivity.TabItem) tabEntities.get(i)).getDate();
            // The calendar month is treated as zero-based, so 1 is added before comparing it with
            // the tab's 1-based iMonth.
            if (tDateTime.iDay == date.getDay()
                    && tDateTime.iYear == date.getYear()
                    && tDateTime.iMonth == (date.getMonth() + 1)) {
                selectTab(i);
                break;
            }
        }

        // Unlike in the tab listener, this range goes straight to the query and is not saved in
        // startTime and endTime.
        TDateTime startTime = new TDateTime();
        startTime.iYear = date.getYear();
        startTime.iMonth = date.getMonth()+1;
        startTime.iDay = date.getDay();
        TDateTime endTime = new TDateTime();
        endTime.iYear = date.getYear();
        endTime.iMonth = date.getMonth()+1;
        endTime.iDay = date.getDay();
        endTime.iHour = 23;
        endTime.iMinute = 59;
        endTime.iSecond = 59;

        Fara419CloudStoragePLayFragment.this.queryFileList(startTime, endTime, Fara419CloudStoragePLayFragment.this.channel);
        popupWindow.dismiss();
    }


    /**
     * Takes a snapshot through the player. Success passes the returned Integer to showToastRes;
     * failure shows string i0 followed by the error text, and exceptions thrown by setSnap are
     * only printed.
     */
    private void setSnap() {
        try {
            player.setSnap(new CaptureCallback() {
                @Override
                public void onSuccess(final Integer mSize) {
                    showToastRes(mSize);
                }
                @Override
                public void onError(String descr) {
                    showToastMessage(getString(R.string.i0) + descr);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFrameAvailable() {
    }

    /**
     * These null checks here and in onPause and onResume cover a player field that is null, as
     * unbind leaves it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null){
            player.resume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hk;
    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale", "HandlerLeak"})
    private void queryFileList(TDateTime startTime, TDateTime endTime, int channel) {
        showLoading();
        // Each field is zero-padded to at least two digits, e.g. month 5 and hour 7 give 05 and
        // 07; the year keeps all of its digits.
        String start_time = String.format("%02d-%02d-%02d %02d:%02d:%02d", startTime.iYear, startTime.iMonth, startTime.iDay, startTime.iHour, startTime.iMinute, startTime.iSecond);
        String end_time = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay, endTime.iHour, endTime.iMinute, endTime.iSecond);
        String where = start_time + "----------------" + end_time;

        Fara419QueryFileRequest requestBody = new Fara419QueryFileRequest();
        // A single page of up to 1000 events is requested; later pages are never fetched.
        requestBody.is_url = 1;
        requestBody.page_no = 0;
        requestBody.page_size = 1000;
        requestBody.uid = umid;
        requestBody.channel = channel;
        requestBody.start_time = start_time;
        requestBody.end_time = end_time;

        String sendCloudJsonStr = JSON.toJSONString(requestBody);
        DebugLog.info("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        ApiClient.getInstance().sendRequest("1.0.2", "/oss/event/get", sendCloudJsonStr, new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                // The loading indicator is dismissed before the isAdded check, so it is cleared
                // even when the fragment has been detached and the response is dropped.
                dismissLoading();
                if (!isAdded()) {
                    return;
                }
                List<Fara419QueryFileResult> queryFileResults = null;
                ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                if ((result != null) && (result.data != null)) {
                    String data = result.data.toString();
                    DebugLog.debug("ResponseNewBaseDictionary.data:" + data);
                    try {
                        // A body that does not parse as an array of results raises JSONException
                        // and is handled below with its own message.
                        queryFileResults = JSON.parseArray(data, Fara419QueryFileResult.class);

                        // 冗错
                        if (queryFileResults == null || queryFileResults.size() == 0) {
                            DebugLog.info("queryFileResults is null");
                            onLoadFailed();
                            return;
                        }

                        // 转换事件类型
                        for (Fara419QueryFileResult item : queryFileResults) {
                            // Each listed numeric type maps to its label string and the loop moves
                            // on; any unlisted type falls through to the default label tu.
                            int type1 = item.type;
                            if(type1==3){
                                item.setAlarmType(getString(R.string.ty));
                                continue;
                            }else if(type1==1){
                                item.setAlarmType(getString(R.string.tt));
                                continue;
                            }else if(type1==4){
                                item.setAlarmType(getString(R.string.tz));
                                continue;
                            }else if(type1==5){
                                item.setAlarmType(getString(R.string.tw));
                                continue;
                            }else if(type1==10){
                                item.setAlarmType(getString(R.string.ts));
                                continue;
                            }else if(type1==11){
                                item.setAlarmType(getString(R.string.tr));
                                continue;
                            }else if(type1==12){
                                item.setAlarmType(getString(R.string.bf));
                                continue;
                            }else if(type1==13){
                                item.setAlarmType(getString(R.string.bg));
                                continue;
                            }else if(type1==14){
                                item.setAlarmType(getString(R.string.tv));
                                continue;
                            }else if(type1==15){
                                item.setAlarmType(getString(R.string.bk));
                                continue;
                            }else if(type1==17){
                                item.setAlarmType(getString(R.string.bi));
                                continue;
                            }else if(type1==30){
                                item.setAlarmType(getString(R.string.bj));
                                continue;
                            }else if(type1==26){
                                item.setAlarmType(getString(R.string.bl));
                                continue;
                            }else if(type1==38){
                                item.setAlarmType(getString(R.string.bm));
                                continue;
                            } else if(type1==36){
                                item.setAlarmType(getString(R.string.bn));
                                continue;
                            }
                            item.setAlarmType(getString(R.string.tu));
                        }
                        // A non-empty list hides the empty view and replaces the adapter's data in
                        // one step.
                        ll_no_file.setVisibility(View.GONE);
                        fileAdapter.replaceData(queryFileResults);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors show the el message, while null or empty results go through
                        // onLoadFailed with n4; both leave an empty list and show the empty view.
                        Toast.makeText(getContext(), R.string.el, Toast.LENGTH_SHORT).show();
                        fileAdapter.replaceData(new ArrayList<>());
                        ll_no_file.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                DebugLog.info("ResponseNewBaseDictionary is null!!");
                onLoadFailed();
            }

            // Shared failure path: toast n4, clear the list and show the empty view.
            void onLoadFailed() {
                Toast.makeText(getContext(), R.string.n4, Toast.LENGTH_SHORT).show();
                fileAdapter.replaceData(new ArrayList<>());
                ll_no_file.setVisibility(View.VISIBLE);
            }
        });
    }

    private void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        requestFileDetail(true, position);
    }

    /**
     * Resolves the playable URL for the item at position. A cached response plays at once;
     * otherwise /oss/file/getevent is asked with url_type 2. Only a code 200 answer with a
     * non-empty file_url, file_type 1 and file_code 6 is cached and played, so a failed event is
     * asked for again on the next click.
     */
    @SuppressLint("HandlerLeak")
    private void requestFileDetail(boolean needPlay, int position) {
        // An empty list returns early; otherwise position is used directly as an index into the
        // adapter data.
        if (fileAdapter.getData().size() == 0) {
            return;
        }
        ApiClient apiClient = ApiClient.getInstance();
        String event_id = fileAdapter.getData().get(position).id;
        if (cacheVideoMap.containsKey(event_id)) {
            playVideoUrl(cacheVideoMap.get(event_id));
        } else {
            QueryVideoUrlRequest requestBody = new QueryVideoUrlRequest();
            requestBody.event_id = event_id;
            requestBody.url_type = 2;

            String sendCloudJsonStr = JSON.toJSONString(requestBody);
            DebugLog.info( "getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            apiClient.sendRequest("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                    // A missing response or missing data is only logged; no toast is shown.
                    if (result == null) {
                        DebugLog.info( "ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    if (result.data == null){
                        DebugLog.info( "ResponseNewBaseDictionary.data is null!!");
                        return;
                    }
                    String data = result.data.toString();
                    DebugLog.debug( "QueryVideoUrlResponse.data:" + data);
                    // The body is parsed before the status code is checked.
                    QueryVideoUrlResponse urlResponse = JSON.parseObject(data, QueryVideoUrlResponse.class);
                    if (result.code == 200) {
                        if (TextUtils.isEmpty(urlResponse.file_url)
                                || urlResponse.file_type != 1
                                || urlResponse.file_code != 6) {
                            // needPlay decides whether a failure is reported to the user.
                            if (needPlay) {
                                Toast.makeText(getContext(), R.string.n4, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            fileAdapter.notifyDataSetChanged();
                            cacheVideoMap.put(event_id, urlResponse);
                            playVideoUrl(urlResponse);
                        }
                    } else {
                        if (needPlay) {
                            Toast.makeText(getContext(), R.string.n4, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts playback of the response's file_url, doing nothing when the player view is null.
     */
    private void playVideoUrl(QueryVideoUrlResponse queryVideoResponse) {
        if (null == player) {
            return;
        }
        player.playUrl(queryVideoResponse.file_url);
    }

    // 录像文件列表适配器
    public CloudFileAdapter fileAdapter;

}

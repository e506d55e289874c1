/*
 * Shows a device's cloud-stored recordings for one day and plays the one the user taps. Launched
 * through start(), the activity reads the play node, device id, channel and time range from the
 * intent in initView, fills the list through queryFileList, and lets a calendar popup rerun that
 * query for a whole chosen day. Tapping a row calls loadFileDetail, which looks up the playable
 * URL for that event id, caches good answers in urlCache and hands them to the bound VideoLayout.
 * Both cloud calls answer through anonymous Handlers, which reach the activity through the static
 * forwarding helpers, and the lifecycle methods pause, resume and release the player.
 */
package com.ValneRel.project.activity.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.player.stream.BitmapCallback;
import app.player.view.CaptureCallback;
import app.common.util.DebugLog;
import app.player.cloud.client.ApiClient;
import common.kit.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The anonymous Handler subclasses below hold an implicit reference to this activity; the
 * annotation only silences the lint warning about that.
 */
@SuppressLint("HandlerLeak")
public class Fara419CloudStoragePLayActivity extends Fara419WithBackActivity {
    /**
     * These fields are assigned by the generated binding class from the listed ids, so they are
     * null before binding and are set back to null by its unbind.
     */
    @BindView(R.id.et)
    public ConstraintLayout cl_parent;
    @BindView(R.id.a2j)
    public VideoLayout player;
    @BindView(R.id.a8m)
    public TextView tv_date_select;
    @BindView(R.id.w9)
    public ImageButton btnAudio;
    @BindView(R.id.a5y)
    public ImageButton btnRecord;

    /**
     * Created and attached to the list in initView; loadFileDetail and the row click handler index
     * into its data by row position.
     */
    public CloudFileAdapter fileAdapter;
    public RecyclerView recyclerView;
    /**
     * Set from the intent extras in initView; umid and channel go into every file-list query and
     * playNode is handed to the player.
     */
    public Fara419PlayNode playNode;
    public String umid;
    /**
     * One-based here, since start() stores the caller's channel plus one and initView falls back
     * to 1 when the extra is missing.
     */
    public int channel;
    /**
     * Initial query range; the date label shows startTime's date and the first queryFileList call
     * uses both values.
     */
    public TDateTime startTime, endTime;
    /**
     * Maps an event id to its URL response; only responses that passed the URL, file_type and
     * file_code checks in loadFileDetail are stored, so a repeated tap on such a row plays without
     * a new request.
     */
    public Map<String, QueryVideoUrlResponse> urlCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.bl;
    }

    /**
     * Static forwarders that take the activity explicitly; the anonymous Handler and listener code
     * calls through these instead of calling the instance methods directly.
     */
    public static void hideProgress(Fara419CloudStoragePLayActivity pActivity) {
        pActivity.hideProgress();
    }

    public static void playResponse(Fara419CloudStoragePLayActivity param, QueryVideoUrlResponse videoUrlResponse) {
        param.playVideo(videoUrlResponse);
    }

    public static void queryByDateRange(Fara419CloudStoragePLayActivity param, TDateTime startTime, TDateTime endTime) {
        param.queryFileList(startTime, endTime);
    }

    public static PopupWindow getDatePopup(Fara419CloudStoragePLayActivity param) {
        return param.datePopup;
    }

    public static void showSnapMessage(Fara419CloudStoragePLayActivity activity, String s) {
        activity.showMessage(s);
    }

    public static void showSnapResult(Fara419CloudStoragePLayActivity activity, int i) {
        activity.showResult(i);
    }

    /**
     * Passed to toggleRecord; a successful onResult puts the record button back to the same image
     * Onclick uses when recording is toggled off, and bitmaps are ignored.
     */
    public BitmapCallback recordCallback = new BitmapCallback() {
        @Override
        public void onResult(boolean status, String url) {
            if (status) {
                btnRecord.setImageResource(R.drawable.fj);
            }
        }

        @Override
        public void onBitmap(boolean state, Bitmap bitmap) {

        }
    };

    /**
     * Asks the player for a capture; the numeric result goes to showResult and the saved path is
     * shown after a string-resource prefix. Any exception thrown while registering the callback is
     * printed and swallowed, so the user gets no feedback in that case.
     */
    private void takeSnapshot() {
        try {
            player.setSnap(new CaptureCallback() {
                @Override
                public void onResult(Integer integer) {
                    showSnapResult(Fara419CloudStoragePLayActivity.this, integer);
                }

                @Override
                public void onPath(String str) {
                    showSnapMessage(Fara419CloudStoragePLayActivity.this, getString(R.string.i0) + str);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the recording at the given row: a cached response plays at once, otherwise the event
     * id is sent to the cloud endpoint and a valid reply is cached and played. isShowToast
     * controls whether a rejected reply shows a toast; position must be a valid index, as only the
     * empty list is checked.
     */
    @SuppressLint("HandlerLeak")
    private void loadFileDetail(boolean isShowToast, int position) {
        if (fileAdapter.getData().size() == 0)
            return;

        ApiClient apiClient = ApiClient.getInstance();
        String eventId = fileAdapter.getData().get(position).id;
        if (urlCache.containsKey(eventId)) {
            playVideo(urlCache.get(eventId));
        } else {
            QueryVideoUrlRequest request = new QueryVideoUrlRequest();
            request.event_id = eventId;
            request.url_type = 2;
            String tempJsonStr = JSON.toJSONString(request);
            DebugLog.info("getCloudFileDetail sendCloudJsonStr: " + tempJsonStr);
            // new Handler() binds to the calling thread's looper, so when this runs from a row tap
            // the reply is handled on the main thread, where touching the adapter and showing
            // toasts is allowed.
            apiClient.sendCloudRequest("1.0.2", "/oss/file/getevent", tempJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary base = (ResponseNewBaseDictionary) msg.obj;
                    // A null reply or null data only logs; no toast is shown in those cases even
                    // when isShowToast is true.
                    if (base == null) {
                        DebugLog.info("ResponseNewBaseDictionary is null!!");
                    } else if (base.data == null) {
                        DebugLog.info("ResponseNewBaseDictionary.data is null!!");
                    } else {
                        String result = base.data.toString();
                        DebugLog.debug("QueryVideoUrlResponse.data:" + result);
                        QueryVideoUrlResponse response = JSON.parseObject(result, QueryVideoUrlResponse.class);
                        // A non-200 code and a reply without a non-empty file_url, file_type 1 and
                        // file_code 6 end in the same toast, and neither is cached, so tapping the
                        // row again sends another request.
                        if (base.code == 200) {
                            if (!TextUtils.isEmpty(response.file_url) && response.file_type == 1 && response.file_code == 6) {
                                fileAdapter.notifyDataSetChanged();
                                urlCache.put(eventId, response);
                                playResponse(Fara419CloudStoragePLayActivity.this, response);
                            } else {
                                if (isShowToast)
                                    Toast.makeText(Fara419CloudStoragePLayActivity.this, R.string.n4, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (isShowToast)
                                Toast.makeText(Fara419CloudStoragePLayActivity.this, R.string.n4, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns without playing when player is null, which is the state the binding's unbind leaves
     * it in.
     */
    private void playVideo(QueryVideoUrlResponse response) {
        if (player == null) {
            return;
        }
        player.playUrl(response.file_url);
    }

    @SuppressLint("SimpleDateFormat")
    private void queryFileList(TDateTime startTime, TDateTime endTime) {
        showProgress();
        // Each field is padded to at least two digits: month 3, day 5, hour 9, minute 7 and second
        // 0 give 03-05 09:07:00 after the year, and a four-digit year passes through unchanged.
        @SuppressLint("DefaultLocale") final String startTimeString = String.format("%02d-%02d-%02d %02d:%02d:%02d", startTime.iYear, startTime.iMonth, startTime.iDay,
                startTime.iHour, startTime.iMinute, startTime.iSecond);
        @SuppressLint("DefaultLocale") final String endTimeString = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay,
                endTime.iHour, endTime.iMinute, endTime.iSecond);
        String strTime = startTimeString + "----------------" + endTimeString;

        // Only the first page, up to 1000 entries, is requested; no later pages are fetched.
        // channel ends up as the activity's channel field, since that assignment comes after the
        // constant one.
        Fara419QueryFileRequest fileResult = new Fara419QueryFileRequest();
        fileResult.channel = 1;
        fileResult.is_url = 1;
        fileResult.page_no = 0;
        fileResult.page_size = 1000;
        fileResult.uid = umid;
        fileResult.channel = channel;
        fileResult.start_time = startTimeString;
        fileResult.end_time = endTimeString;
        fileResult.is_user = 1;
        String tempJsonStr = JSON.toJSONString(fileResult);
        DebugLog.info("getCloudFileDetail sendCloudJsonStr: " + tempJsonStr);
        ApiClient.getInstance().sendCloudRequest("1.0.2", "/oss/event/get", tempJsonStr, new Handler() {
            // Shared by every failure path: empties the adapter and shows the empty-state view,
            // which is hidden again only when a non-empty list arrives.
            public void showEmptyList() {
                fileAdapter.replaceData(new ArrayList<Fara419QueryFileResult>());
                findViewById(R.id.lx).setVisibility(View.VISIBLE);
            }

            @Override
            public void handleMessage(Message msg) {
                hideProgress(Fara419CloudStoragePLayActivity.this);
                ResponseNewBaseDictionary base = (ResponseNewBaseDictionary) msg.obj;
                if (base == null) {
                    DebugLog.info("ResponseNewBaseDictionary is null!!");
                    showEmptyList();
                } else if (base.data == null) {
                    DebugLog.info("ResponseNewBaseDictionary is null!!");
                    showEmptyList();
                } else {
                    String result = base.data.toString();
                    DebugLog.debug("ResponseNewBaseDictionary.data:" + result);
                    try {
                        // parseArray can throw JSONException on malformed data, which the catch
                        // below turns into a toast and an empty list.
                        List<Fara419QueryFileResult> queryFileResults = JSON.parseArray(result, Fara419QueryFileResult.class);
                        if (queryFileResults == null || queryFileResults.size() == 0) {
                            DebugLog.info("queryFileResults is null");
                            showEmptyList();
                        } else {
                            // Each entry's numeric type is mapped to a display string resource
                            // before the list is shown; the parsed objects are changed in place.
                            for (Fara419QueryFileResult fileResult : queryFileResults) {
                                int type = fileResult.type;
                                if (type == 3) {
                                    fileResult.setAlarmType(getString(R.string.ty));
                                } else if (type == 1) {
                                    fileResult.setAlarmType(getString(R.string.tt));
                                } else if (type == 4) {
                                    fileResult.setAlarmType(getString(R.string.tz));
                                } else if (type == 5) {
                                    fileResult.setAlarmType(getString(R.string.tw));
                                } else if (type == 10) {
                                    fileResult.setAlarmType(getString(R.string.ts));
                                } else if (type == 11) {
                                    fileResult.setAlarmType(getString(R.string.tr));
                                } else if (type == 12) {
                                    fileResult.setAlarmType(getString(R.string.bf));
                                } else if (type == 13) {
                                    fileResult.setAlarmType(getString(R.string.bg));
                                } else if (type == 14) {
                                    fileResult.setAlarmType(getString(R.string.tv));
                                } else if (type == 15) {
                                    fileResult.setAlarmType(getString(R.string.bk));
                                } else if (type == 17) {
                                    fileResult.setAlarmType(getString(R.string.bi));
                                } else if (type == 30) {
                                    fileResult.setAlarmType(getString(R.string.bj));
                                } else if (type == 26) {
                                    fileResult.setAlarmType(getString(R.string.bl));
                                } else if (type == 38) {
                                    fileResult.setAlarmType(getString(R.string.bm));
                                } else if (type == 49) {
                                    fileResult.setAlarmType(getString(R.string.hn));
                                } else if (type == 50) {
                                    fileResult.setAlarmType(getString(R.string.gt));
                                } else if (type == 42) {
                                    fileResult.setAlarmType(getString(R.string.ga));
                                } else if (type == 32) {
                                    fileResult.setAlarmType(getString(R.string.bh));
                                } else if (type == 36) {
                                    fileResult.setAlarmType(getString(R.string.bn));
                                } else {
                                    fileResult.setAlarmType(getString(R.string.tu));
                                }
                            }
                            // The empty-state view is hidden before the new data replaces the old
                            // list.
                            findViewById(R.id.lx).setVisibility(View.GONE);
                            fileAdapter.replaceData(queryFileResults);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Fara419CloudStoragePLayActivity.this, R.string.el, Toast.LENGTH_SHORT).show();
                        showEmptyList();
                    }
                }
            }
        });
    }

    /**
     * Built once in setupDatePicker; Onclick shows it from the date label, so setupDatePicker must
     * run before that click, as initView ensures.
     */
    private PopupWindow datePopup;

    /**
     * Inflates the calendar popup and wires a date selection to a query covering that whole day.
     */
    private void setupDatePicker() {
        final View menuView = LayoutInflater.from(this).inflate(R.layout.dw, null);
        datePopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable lets a touch outside the popup or the back key close it
        // without choosing a date.
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        final MaterialCalendarView calendarView = menuView.findViewById(R.id.ww);
        // The calendar starts on today, not on the day already shown in the label.
        calendarView.setSelectedDate(new Date());
        TextView titleTv = menuView.findViewById(R.id.a6y);
        titleTv.setVisibility(View.GONE);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date selectDate = date.getDate();
                // The yyyy-MM-dd string is only logged; the label uses DateUtil's default format.
                String dateString = DateUtil.format(selectDate, new SimpleDateFormat("yyyy-MM-dd"));
                tv_date_select.setText(DateUtil.format(selectDate, DateUtil.DEFAULT_FORMAT));
                DebugLog.log("selectDate: " + dateString);
                // startTime gets only the date, so its time fields keep whatever TDateTime sets by
                // default, while endTime is pinned to 23:59:59 of the same day.
                TDateTime startTime = new TDateTime();
                startTime.iYear = date.getYear();
                // Adds one to getMonth(): a value of 0 is stored as month 1, the one-based month
                // the query string prints.
                startTime.iMonth = date.getMonth() + 1;
                startTime.iDay = date.getDay();

                TDateTime endTime = new TDateTime();
                endTime.iYear = date.getYear();
                endTime.iMonth = date.getMonth() + 1;
                endTime.iDay = date.getDay();
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;
                queryByDateRange(Fara419CloudStoragePLayActivity.this, startTime, endTime);
                // The popup closes as soon as the query is sent; the list updates later, when the
                // reply arrives.
                getDatePopup(Fara419CloudStoragePLayActivity.this).dismiss();
            }

        });
    }

    private void onFileClicked(BaseQuickAdapter adapter, View view, int position) {
        Fara419QueryFileResult file = (Fara419QueryFileResult) fileAdapter.getData().get(position);
        // Row taps pass true, so a failed URL lookup shows a toast.
        loadFileDetail(true, position);
    }

    /**
     * One handler for the five ids wired by the binding class; it switches on the clicked view's
     * id.
     */
    @OnClick({R.id.we, R.id.w9, R.id.a5y, R.id.a5z, R.id.a8m})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.we:
                onBackClick();
                break;
            case R.id.w9:
                // toggleAudio's boolean picks the icon, so the button image follows the state the
                // player reports rather than a local flag.
                if (player.toggleAudio()) {
                    btnAudio.setImageResource(R.drawable.ft);
                } else {
                    btnAudio.setImageResource(R.drawable.fs);
                }
                break;
            case R.id.a5y:
                // Same pattern for recording; recordCallback may later reset the icon once a
                // recording result arrives.
                if (player.toggleRecord(recordCallback)) {
                    btnRecord.setImageResource(R.drawable.fk);
                } else {
                    btnRecord.setImageResource(R.drawable.fj);
                }
                break;
            case R.id.a5z:
                takeSnapshot();
                break;
            case R.id.a8m:
                // Drops the popup 10 pixels below the date label.
                datePopup.showAsDropDown(tv_date_select, 0, 10);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the launch intent; playNode and both times travel as Serializable extras, which
     * initView casts back.
     */
    public static void start(Context context, Fara419PlayNode playNode, String umid, int channel, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Fara419CloudStoragePLayActivity.class);
        intent.putExtra("playnode", playNode);
        intent.putExtra("umid", umid);
        // The channel is stored plus one: a caller's channel 0 arrives as 1, the value sent in
        // file-list queries.
        intent.putExtra("channel", channel + 1);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    /**
     * Reached only for configuration changes the activity handles itself; landscape enlarges the
     * player to full screen and portrait restores the 16:9 layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            enterFullScreen();
            // The two views hidden here are shown again in the portrait branch.
            findViewById(R.id.a58).setVisibility(View.GONE);
            findViewById(R.id.vw).setVisibility(View.GONE);

            ConstraintSet set = new ConstraintSet();
            set.clone(cl_parent);//复制约束关系，除了宽高还有边距
            // The ratio is set to 'h,0:0' in place of the portrait 16:9, and the start and end
            // connections below make the player's width span the parent.
            set.setDimensionRatio(R.id.a2j, "h,0:0");
            //改变约束关系，以下写法表示，起始边约束到父布局起始边，结束边约束到父布局结束边，这样就宽度就是match
            set.connect(R.id.a2j, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            set.connect(R.id.a2j, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            set.applyTo(cl_parent);

        } else {
            isLandscape = false;
            exitFullScreen();
            findViewById(R.id.a58).setVisibility(View.VISIBLE);
            findViewById(R.id.vw).setVisibility(View.VISIBLE);
            // Portrait only resets the ratio to 16:9; the start and end connections added in
            // landscape stay in the cloned set.
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_parent);
            set.setDimensionRatio(R.id.a2j, "h,16:9");
            set.applyTo(cl_parent);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // The player is released after super.onDestroy; the null check covers the field having
        // been cleared by the binding's unbind.
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume forward to the player so playback follows the activity's visibility.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void initView() {
        super.initView();
        final Intent intent = this.getIntent();
        playNode = (Fara419PlayNode) intent.getSerializableExtra("playnode");
        umid = intent.getStringExtra("umid");
        // Defaults to 1 when launched without the extra, the same value start() sends for channel
        // 0.
        channel = intent.getIntExtra("channel", 1);
        // startTime must be present: the label line below reads its fields without a null check.
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");

        player.setPlayNode(playNode);
        // The label is built without padding, so month 3 and day 5 show as 3 and 5, unlike the
        // padded query strings and the calendar's format.
        tv_date_select.setText(startTime.iYear + "-" + startTime.iMonth + "-" + startTime.iDay);
        recyclerView = findViewById(R.id.rn);
        fileAdapter = new CloudFileAdapter(R.layout.bj);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter.bindToRecyclerView(recyclerView);
        // Row taps go through onFileClicked with the tapped position.
        fileAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onFileClicked(adapter, view, position));

        setupDatePicker();
        queryFileList(startTime, endTime);
    }
}

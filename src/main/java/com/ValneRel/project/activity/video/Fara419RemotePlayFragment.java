/*
 * Shows recorded video from one or more remote devices for a chosen day and controls its playback.
 * initViews prepares the playback layout and calls queryVideos, which starts one QueryThread per
 * play node. Each thread writes its search result into that node's slot of the shared videoResults
 * array, and the last thread to finish posts to the main thread. There, errors are shown in a
 * toast, and if any node found files, showMultiPlayResults rebuilds the players with all results.
 * Picking a day from the date tabs or the calendar popup resets startTime and endTime and queries
 * again, while clicks, the speed popup and PlayStateListener callbacks forward actions to the
 * playback layout and mirror its state in the buttons.
 */
package com.ValneRel.project.activity.video;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419SeekTimeBar;
import com.renvivio.custom.Fara419VideoListResult;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.base.BaseFragment;
import app.player.view.ControlListener;
import lib.app.common.PlaybackListener;
import app.player.view.ToastUtil;
import app.dialog.LoadingDialog;
import app.player.util.AsyncExecutor;
import common.kit.util.DateUtil;
import app.common.util.DebugLog;
import app.sdk.search.VideoSearchClient;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Fara419RemotePlayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Timeline handed to the playback layout on every start; the zoom handler changes only its
     * scale.
     */
    public Fara419SeekTimeBar seekTimeBar;

    private ImageButton audioButton;
    public ImageButton playPauseButton;
    private ImageButton snapshotButton;
    public ImageButton stopButton;
    private Fara419PlayBackLayout playBackLayout;
    private Fara419MyApplication app;
    /**
     * Bound to the looper of the thread that constructs the fragment; QueryThread.postResults
     * posts through it, so result handling runs on that thread rather than on a search thread.
     */
    private Handler handler = new Handler();
    private LoadingDialog loader;
    /**
     * Passed unchanged to every search and to multi playback; it stays 0 unless
     * showMultiPlayResults is called with another value.
     */
    int streamType = 0;
    /**
     * Indexed in step with videoResults: slot t of videoResults holds the search result for node
     * t, and the toast text looks up names by the same index.
     */
    public List<Fara419PlayNode> playNodes;
    public TDateTime startTime;
    public TDateTime endTime;

    /**
     * Values compared with result.state, the raw search return, for nodes that returned no files;
     * each picks its own suffix for that node's toast line, and any other value gets the generic
     * suffix.
     */
    private static final int STATE_DEVICE_OFFLINE = -102;
    private static final int STATE_NO_RESPONSE = -111;
    private static final int STATE_NOT_ONLINE = -112;
    private static final int STATE_UNKNOWN_ERROR = -139;
    private static final int STATE_NO_CHANNEL = -144;


    private TextView stateText;
    private TextView nodeNameText;
    private TextView titleText;
    public AlertDialog.Builder dialogBuilder;
    public boolean isPlaying = false;
    public ImageView placeholderView;
    /**
     * Number of QueryThreads finished in the current batch; changed only under the fragment's
     * monitor and compared with videoResults.length to detect the last thread.
     */
    public int completedCount = 0;
    /**
     * Allocated fresh for each query with one slot per node; a slot stays null when its node is
     * null.
     */
    private Fara419VideoListResult[] videoResults;
    /**
     * Set when a batch starts and cleared by its last thread; while it is true, queryVideos
     * ignores new requests instead of queuing them.
     */
    public boolean isQuerying = false;
    public PopupWindow calendarPopup;
    @BindView(R.id.im)
    public LinearLayout   bottom_view;
    @BindView(R.id.u2)
    public HorizontalScrollView tab_HorizontalScrollView;
    @BindView(R.id.u3)
    public CommonTabLayout tabDate;
    @BindView(R.id.jc)
    public ImageView tv_date_select;

    /**
     * Number of day tabs built by initDateTabs, and the initial capacity of dateTabs.
     */
    public int dayCount = 30;
    public ArrayList<CustomTabEntity> dateTabs = new ArrayList<>(dayCount);

    @BindView(R.id.j2)
    public RelativeLayout title_layout;
    @BindView(R.id.io)
    public ImageButton btnFast;
    /**
     * Position in speedIcons and in the speedIds order of showSpeedPopup, also passed to setSpeed;
     * the default 3 selects the fourth entry of each.
     */
    public int speedIndex = 3;

    /**
     * Seven icons, matched by position to the seven items of showSpeedPopup and to the index the
     * current canvas reports in onStatusCode, so all three orders must stay aligned.
     */
    private final int[] speedIcons = {
            R.drawable.nz,
            R.drawable.nv,
            R.drawable.nr,
            R.drawable.nm,
            R.drawable.no,
            R.drawable.ns,
            R.drawable.nw,
    };

    public PopupWindow speedPopup = null;
    @BindView(R.id.iq)
    public Button btn_select_ch;

    /**
     * The system recreates fragments through this constructor, which leaves playNodes, startTime
     * and endTime null.
     */
    public Fara419RemotePlayFragment() {
    }

    /**
     * The node list is copied, so later changes to the caller's list do not reach the fragment;
     * the two times are kept by reference, so the in-place edits in onDateSelected are visible to
     * the caller.
     */
    public Fara419RemotePlayFragment(List<Fara419PlayNode> playNodes, TDateTime startTime, TDateTime endTime) {
        this.playNodes = new ArrayList<>(playNodes);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hg;
    }



    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The cast requires the application object to be a Fara419MyApplication.
        app = (Fara419MyApplication) requireContext().getApplicationContext();

        seekTimeBar = view.findViewById(R.id.j0);
        playPauseButton = view.findViewById(R.id.ip);
        audioButton = view.findViewById(R.id.ir);
        snapshotButton = view.findViewById(R.id.iu);
        stopButton = view.findViewById(R.id.iv);
        stateText = view.findViewById(R.id.j3);
        nodeNameText = view.findViewById(R.id.j4);
        placeholderView = view.findViewById(R.id.ix);
        placeholderView.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);

        playBackLayout = view.findViewById(R.id.iy);
        playBackLayout.setKeepScreenOn(true);

        // Lets the playback layout write the current node name into nodeNameText.
        playBackLayout.setTitleView(nodeNameText);
        playBackLayout.setStateChangeListener(new PlayStateListener());

        snapshotButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        btn_select_ch.setOnClickListener(this);
        tv_date_select.setOnClickListener(this);
        view.findViewById(R.id.il).setOnClickListener(this);
        // Players are created for all nodes before any search; showMultiPlayResults recreates them
        // once results arrive.
        playBackLayout.initPlayers(getActivity(), playNodes, false);
        playBackLayout.setOnePageNum(1);
        // The first search uses the range given to the constructor.
        queryVideos(playNodes);
        initCalendarPopup();
        initDateTabs();

        // Applies the current orientation once, because onConfigurationChanged fires only on later
        // changes.
        onOrientationChanged(getResources().getConfiguration());

    }

    /**
     * Called by the calendar; moves the tab strip to the picked day and searches that day again.
     */
    private void onDateSelected(MaterialCalendarView owner, CalendarDay date, boolean selected) {
        DebugLog.log("selectDate: " + DateUtil.format(date.getDate(), new SimpleDateFormat("yyyy-MM-dd")));
        // Only the last dayCount days have tabs, so for an older date no tab matches and the strip
        // stays where it is.
        for (int i = 0; i < dateTabs.size(); i++) {
            TDateTime tDateTime = ((Fara419PlayBackActivity.TabItem) dateTabs.get(i)).getDate();
            // CalendarDay months are one lower than TDateTime months, hence the added 1.
            if (tDateTime.iDay == date.getDay() && tDateTime.iYear ==date.getYear() && tDateTime.iMonth == (date.getMonth() + 1)) {
                selectTab(i);
                break;
            }
        }
        // Only the date of startTime changes; its time of day is kept, while endTime is moved to
        // the last second of the day.
        startTime.iYear = date.getYear();
        startTime. iMonth = date.getMonth() + 1;
        startTime. iDay = date.getDay();

        endTime.iYear = date.getYear();
        endTime. iMonth = date.getMonth() + 1;
        endTime. iDay = date.getDay();
        endTime.iHour = 23;
        endTime.iMinute = 59;
        endTime.iSecond = 59;

        // If a previous search is still running this call does nothing, although both times have
        // already been changed.
        queryVideos(playNodes);
        calendarPopup.dismiss();
    }

    /**
     * Searches the recordings of one play node; the last thread to finish posts the collected results.
     */
    public class QueryThread extends Thread {
        /**
         * Slot of playNodes searched by this thread and of videoResults it writes.
         */
        public int index;

        public QueryThread(int index) {
            this.index = index;
        }

        /**
         * Runs on the handler's thread; turns the filled videoResults into a toast for failed
         * nodes and starts playback when at least one node has files.
         */
        public void postResults() {
            if (handler != null)
                handler.post(new Runnable() {
                    public void run() {
                        // The fragment may have been detached while the threads ran;
                        // requireActivity and getString need it attached, so nothing is shown
                        // otherwise.
                        if (Fara419RemotePlayFragment.this.isAdded() && !Fara419RemotePlayFragment.this.requireActivity().isFinishing()) {
                            Fara419RemotePlayFragment.this.dismissLoading();
                            int i = Fara419RemotePlayFragment.this.videoResults.length;
                            List<Fara419VideoListResult> reusltsList = new ArrayList<Fara419VideoListResult>(i);
                            String msg = "";
                            for (int t = 0; t < i; t++) {
                                Fara419VideoListResult result = Fara419RemotePlayFragment.this.videoResults[t];
                                if (result == null) continue; // a null node, which was not searched
                                if (result.multiData.size() > 0) {
                                    reusltsList.add(Fara419RemotePlayFragment.this.videoResults[t]);
                                } else {
                                    // Each failed node gets its own line in the single toast.
                                    if (!msg.equals("")) {
                                        msg += "\n";
                                    }
                                    // The message is the formatted node name followed by a suffix
                                    // chosen from the state code; a zero-file result with a
                                    // positive state ends in the generic suffix.
                                    if (result.state == STATE_NOT_ONLINE) {
                                        msg += (String.format(Fara419RemotePlayFragment.this.getString(R.string.l1), Fara419RemotePlayFragment.this.playNodes.get(t).node.sNodeName)
                                                + Fara419RemotePlayFragment.this.getString(R.string.nd));
                                    } else if (result.state == STATE_DEVICE_OFFLINE) {
                                        msg += (String.format(Fara419RemotePlayFragment.this.getString(R.string.l1), Fara419RemotePlayFragment.this.playNodes.get(t).node.sNodeName)
                                                + Fara419RemotePlayFragment.this.getString(R.string.nl));
                                    } else if (result.state == STATE_NO_RESPONSE) {
                                        msg += (String.format(Fara419RemotePlayFragment.this.getString(R.string.l1), Fara419RemotePlayFragment.this.playNodes.get(t).node.sNodeName) + Fara419RemotePlayFragment.this.getString(R.string.q2));
                                    } else if (result.state == STATE_NO_CHANNEL) {
                                        msg += (String.format(Fara419RemotePlayFragment.this.getString(R.string.l1), Fara419RemotePlayFragment.this.playNodes.get(t).node.sNodeName) + Fara419RemotePlayFragment.this.getString(R.string.n9));

                                    } else {
                                        msg += (String.format(Fara419RemotePlayFragment.this.getString(R.string.l1), Fara419RemotePlayFragment.this.playNodes.get(t).node.sNodeName) + Fara419RemotePlayFragment.this.getString(R.string.n7));
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(msg))
                                ToastUtil.showToast(Fara419RemotePlayFragment.this.requireActivity(), msg);
                            // Playback starts only if at least one node returned files; when none
                            // did, only the toast is shown. Every node is played with its own slot
                            // of the results, so results and nodes pair by index.
                            if (reusltsList.size() > 0) {
                                Fara419RemotePlayFragment.this.showMultiPlayResults(Fara419RemotePlayFragment.this.playNodes, startTime, endTime, Fara419RemotePlayFragment.this.streamType, Arrays.asList(Fara419RemotePlayFragment.this.videoResults));
                            }
                        }
                    }
                });
        }

        @Override
        public void run() {
            // A null node is not searched, but the thread still counts itself below, so the batch
            // can finish.
            if (playNodes.get(this.index) != null) {
                VideoSearchClient searchClient = new VideoSearchClient(getActivity());
                List<TVideoFile> searchedVideoList = new ArrayList<TVideoFile>();
                // The shared range is read when the thread runs, so each node is searched with the
                // range current at that moment.
                Date_Time startTime = toDateTime(Fara419RemotePlayFragment.this.startTime);
                Date_Time endTime = toDateTime(Fara419RemotePlayFragment.this.endTime);


                // A positive return means the search opened; the same value is stored as state.
                // Zero or a negative value is kept as the error code, and no files are read.
                long date = searchClient.startSearch(playNodes.get(this.index).getConnParams(), startTime, endTime, Fara419RemotePlayFragment.this.streamType, 0, 0, 0);

                System.out.println("查找设备号：" + playNodes.get(this.index).getConnParams() + "(" + startTime.hour + ":" + startTime.minute + "--" + endTime.hour + ":" + endTime.minute + "),StreamType=" + Fara419RemotePlayFragment.this.streamType + ",ret=" + date);
                if (date > 0L) {
                    TVideoFile video;
                    // Files are drained until nextFile returns null; each is logged with its span
                    // from computeDuration.
                    while ((video = searchClient.nextFile()) != null) {
                        searchedVideoList.add(video);
                        String start = video.smonth + "-" + video.sday + " " + video.shour + ":" + video.sminute + ":" + video.ssecond;
                        String stop = video.emonth + "-" + video.eday + " " + video.ehour + ":" + video.eminute + ":" + video.esecond;
                        System.out.println(start + "------" + stop + "  时长：" + Fara419RemotePlayFragment.this.computeDuration(video) + ";文件类型:" + video.iCreateMode + ";报警类型:" + video.iAlarmEvent);
                    }

                    System.out.println("查找结点结束:" + searchedVideoList.size());

                    // Clamp the first and last file to the queried day
                    if (searchedVideoList.size() > 0) {
                        // Example: for a query of day 12 from 00:00:00 to 23:59:59, a first file
                        // starting on day 11 at 23:50:00 is rewritten to start at day 12 00:00:00.
                        // Only the day field is compared, not month or year.
                        TVideoFile file = searchedVideoList.get(0);
                        if (file.sday != Fara419RemotePlayFragment.this.startTime.iDay) {
                            file.syear = (short) Fara419RemotePlayFragment.this.startTime.iYear;
                            file.smonth = (short) Fara419RemotePlayFragment.this.startTime.iMonth;
                            file.sday = (byte) Fara419RemotePlayFragment.this.startTime.iDay;
                            file.shour = (byte) Fara419RemotePlayFragment.this.startTime.iHour;
                            file.sminute = (byte) Fara419RemotePlayFragment.this.startTime.iMinute;
                            file.ssecond = (byte) Fara419RemotePlayFragment.this.startTime.iSecond;
                        }
                        file = searchedVideoList.get(searchedVideoList.size() - 1);
                        if (file.eday != Fara419RemotePlayFragment.this.endTime.iDay) {
                            file.eyear = (short) Fara419RemotePlayFragment.this.endTime.iYear;
                            file.emonth = (short) Fara419RemotePlayFragment.this.endTime.iMonth;
                            file.eday = (byte) Fara419RemotePlayFragment.this.endTime.iDay;
                            file.ehour = (byte) Fara419RemotePlayFragment.this.endTime.iHour;
                            file.eminute = (byte) Fara419RemotePlayFragment.this.endTime.iMinute;
                            file.esecond = (byte) Fara419RemotePlayFragment.this.endTime.iSecond;
                        }
                    }
                }

                // Called for every searched node, also when the search failed to open.
                searchClient.stopSearch();
                Fara419VideoListResult result = new Fara419VideoListResult();
                result.multiData = searchedVideoList;
                result.state = date;
                Fara419RemotePlayFragment.this.videoResults[this.index] = result;
            }
            boolean isLast;
            // The increment and the comparison form one step under the fragment's monitor, so
            // exactly one thread sees the full count. With three nodes the counts go 1, 2, 3, and
            // only the thread reaching 3 posts the results.
            synchronized (Fara419RemotePlayFragment.this) {
                Fara419RemotePlayFragment.this.completedCount++;
                isLast = Fara419RemotePlayFragment.this.completedCount == Fara419RemotePlayFragment.this.videoResults.length;
            }
            if (isLast) {
                // Cleared before posting, so a new query may start as soon as the last search
                // ends.
                Fara419RemotePlayFragment.this.isQuerying = false;
                postResults();
            }

            // The thread was built without a Runnable, so this call has no further effect.
            super.run();
        }
    }

    /**
     * Starts one search thread per node and shows the loading dialog, which the last thread's
     * posted results dismiss.
     */
    public void queryVideos(List<Fara419PlayNode> playNodes) {
        if (!this.isQuerying) {
            this.isQuerying = true;
            // A fresh array keeps results of an earlier batch out of this one.
            this.videoResults = new Fara419VideoListResult[playNodes.size()];
            showLoading();
            // Reset before any thread starts, so no thread can count against the old total.
            this.completedCount = 0;

            for (int t = 0; t < playNodes.size(); t++)
                new QueryThread(t).start();
        }
    }


    @OnClick({R.id.cv, R.id.de, R.id.io})
    public void zoom(View view){
        switch (view.getId()){
            case  R.id.io:
                if (playBackLayout.isPlaying())
                    showSpeedPopup();
                break;
            case R.id.cv:
                seekTimeBar.zoomIn();
                break;
            case R.id.de:
                seekTimeBar.zoomOut();
                break;
        }
    }



    /**
     * Shows the icon for the current speedIndex and closes the speed popup if one was created.
     */
    private void updateSpeedIcon() {
        btnFast.setImageResource(speedIcons[speedIndex]);
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
    }

    /**
     * Runs through AsyncExecutor; the speed is applied first, then the icon update goes to the UI
     * thread only while the fragment and its view still exist, since requireActivity throws once
     * the fragment is detached.
     */
    private void applySpeed() {

        playBackLayout.setSpeed(speedIndex);
        if (!isAdded() || getView() == null || isDetached() || isRemoving()) {
            return;
        }
        requireActivity().runOnUiThread(this::updateSpeedIcon);

    }

    /**
     * speedIndex becomes the position of the clicked view's id in speedIds; an id not in the array
     * changes nothing.
     */
    private void onSpeedItemClicked(int[] speedIds, View anchor) {
        for (int i = 0; i < speedIds.length; i++) {
            if (anchor.getId() == speedIds[i]) {
                speedIndex = i;
                AsyncExecutor.execute(this::applySpeed);
                break;
            }
        }
    }

    /**
     * Duration in seconds from day, hour, minute and second differences; month and year are
     * ignored, so both ends must fall in the same month. Example: day 5 23:59:50 to day 6 00:00:10
     * gives 86400 - 82800 - 3540 - 40 = 20.
     */
    public int computeDuration(TVideoFile fileObj) {
        return (fileObj.eday - fileObj.sday) * 3600 * 24 + (fileObj.ehour - fileObj.shour) * 3600 + (fileObj.eminute - fileObj.sminute) * 60 + fileObj.esecond - fileObj.ssecond;
    }

    public void setPlayNodes(List<Fara419PlayNode> playNodes) {
        this.playNodes = playNodes;
    }

    /**
     * Copies each field into the search library's date type, narrowing year and month to short and
     * the rest to byte.
     */
    public Date_Time toDateTime(TDateTime tDateTime) {
        Date_Time dateTime = new Date_Time();
        dateTime.year = (short) tDateTime.iYear;
        dateTime.month = (short) tDateTime.iMonth;
        dateTime.day = (byte) tDateTime.iDay;
        dateTime.hour = (byte) tDateTime.iHour;
        dateTime.minute = (byte) tDateTime.iMinute;
        dateTime.second = (byte) tDateTime.iSecond;
        return dateTime;
    }


    /**
     * Start callback for single-node playback: shows the node name, readies the layout and turns
     * audio off.
     */
    private void onPlayStarted(Fara419PlayNode tPlayNode, PlaybackListener mListener) {
        this.nodeNameText.setText(tPlayNode.getName());
        playBackLayout.onPlayReady();
        playBackLayout.setIsAudio(false);
    }

    /**
     * Callback handed to startMultiPlayback; readies the layout for multi-node playback.
     */
    private void onPlayStopped(PlaybackListener mListener) {
        playBackLayout.onMultiPlayReady();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ip:
                playBackLayout.togglePlay();
                break;
            case R.id.iu:
                try {
                    // On a failed snapshot only the button icon changes; exceptions are printed
                    // and swallowed.
                    boolean success = playBackLayout.takeSnapshot();
                    if (!success) {
                        snapshotButton.setImageResource(R.drawable.fi);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv:
                try {
                    playBackLayout.stopPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ir:
                // Flips audio to the opposite of what the layout currently reports.
                boolean audioOn = this.playBackLayout.getAudio();
                if (!audioOn) {
                    playBackLayout.setIsAudio(true);
                } else {
                    playBackLayout.setIsAudio(false);
                }
                break;
            case R.id.jc:
                // Opens the calendar just below the date button, 10 pixels lower.
                calendarPopup.showAsDropDown(tv_date_select, 0, 10);
                break;
        }
    }

    /**
     * Plays one node with an existing result; onPlayStarted runs from the layout's callback.
     */
    public void startPlayback(Fara419PlayNode node, TDateTime startDateTime, TDateTime endDateTime, Fara419VideoListResult tResult) {
        playBackLayout.startPlayback(node, startDateTime, endDateTime, seekTimeBar, tResult, playState -> onPlayStarted(node, playState));
    }

    /**
     * Stores the nodes and stream type, picks the page size, then stops all players and rebuilds
     * them for the new results; nothing happens for a null or empty node list.
     */
    public void showMultiPlayResults(final List<Fara419PlayNode> playNodes, final TDateTime startTime, final TDateTime endTime, int streamType, List<Fara419VideoListResult> resultsList) {
        if (playNodes != null && playNodes.size() > 0) {
            this.streamType = streamType;
            setPlayNodes(playNodes);
            // Several nodes are shown four per page, a single node alone.
            if (playNodes.size() > 1) {
                playBackLayout.setOnePageNum(4);
            } else {
                playBackLayout.setOnePageNum(1);
            }
            // The players are rebuilt and started inside the Handler callback given to stopAll
            // rather than right after it, so the restart follows whatever stopAll sends to that
            // handler.
            playBackLayout.stopAll(new Handler(msg -> {
                playBackLayout.initPlayers(Fara419RemotePlayFragment.this.requireActivity(), playNodes, false);
                playBackLayout.startMultiPlayback(playNodes, startTime, endTime, seekTimeBar, streamType, resultsList, ps -> onPlayStopped(ps));
                String title = "多选播放节点名称是： " + playNodes.get(0).getName();
                return true;
            }));
        }
    }

    public void showSpeedPopup() {
        // Position in this array is the speed index; it must keep the same order as speedIcons.
        int[] speedIds = {
                R.id.q8, R.id.q6, R.id.q4,
                R.id.q2, R.id.q3, R.id.q5, R.id.q7
        };

        View speedView = LayoutInflater.from(requireContext()).inflate(R.layout.ez, null);
        for (int i = 0; i < speedIds.length; i++) {
            speedView.findViewById(speedIds[i]).setOnClickListener(v -> {
                onSpeedItemClicked(speedIds, v);
            });
        }

        // A new popup is built on each call and replaces the previous reference.
        speedPopup = new PopupWindow(speedView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        speedPopup.setOutsideTouchable(true);
        // The background drawable is what lets touches outside the popup dismiss it together with
        // setOutsideTouchable.
        speedPopup.setBackgroundDrawable(new BitmapDrawable());
        // The negative offset raises the popup by that dimension, so it overlaps the lower part of
        // playBackLayout.
        int offset = (int) -getResources().getDimension(R.dimen.rm);
        speedPopup.showAsDropDown(playBackLayout, 0, offset);
    }

    /**
     * Builds the calendar popup once; its date listener is the only route into onDateSelected.
     */
    private void initCalendarPopup() {
        View calendarView = LayoutInflater.from(getContext()).inflate(R.layout.dw, null);
        calendarPopup = new PopupWindow(calendarView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarPopup.setOutsideTouchable(true);
        // Focusable, so the popup takes input and the back key while it is open.
        calendarPopup.setFocusable(true);

        MaterialCalendarView widget = calendarView.findViewById(R.id.ww);
        // Today is preselected, matching the last tab that selectLastTab chooses.
        widget.setSelectedDate(new Date());
        TextView tvTitle = calendarView.findViewById(R.id.a6y);
        tvTitle.setVisibility(View.GONE);
        widget.setOnDateChangedListener((cw, date, s) -> {
            onDateSelected(cw, date, s);
        });

    }


    private void initDateTabs() {
        Calendar calendar = Calendar.getInstance();
        // The loop adds a day before each tab, so starting dayCount days back yields today minus
        // 29 through today when dayCount is 30.
        calendar.add(Calendar.DATE, -dayCount);

        // One tab per day, ending with today
        for (int t = 0; t < dayCount; t++) {
            calendar.add(Calendar.DATE, 1);
            Fara419PlayBackActivity.TabItem tabEnity = new Fara419PlayBackActivity.TabItem("sss", 0, 0);
            TDateTime tDateTime = new TDateTime();
            tDateTime.iYear = calendar.get(Calendar.YEAR);
            tDateTime.iMonth = calendar.get(Calendar.MONTH) + 1;
            tDateTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
            // These end-of-day fields are not read on tab selection, which builds its own range.
            tDateTime.iHour = 23;
            tDateTime.iMinute = 59;
            tDateTime.iSecond = 59;
            tabEnity.setDate(tDateTime);
            dateTabs.add(tabEnity);
        }

        tabDate.setTabData(dateTabs);
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Replaces startTime and endTime with new objects covering the whole day from
                // 00:00:00 to 23:59:59, so the objects passed to the constructor are no longer
                // used afterwards.
                Fara419PlayBackActivity.TabItem item = (Fara419PlayBackActivity.TabItem) dateTabs.get(position);
                TDateTime selDate = item.getDate();
                TDateTime eTime = new TDateTime();
                eTime.iYear = selDate.iYear;
                eTime.iMonth = selDate.iMonth;
                eTime.iDay = selDate.iDay;
                eTime.iHour = 23;
                eTime.iMinute = 59;
                eTime.iSecond = 59;


                TDateTime sTime = new TDateTime();
                sTime.iYear = selDate.iYear;
                sTime.iMonth = selDate.iMonth;
                sTime.iDay = selDate.iDay;
                sTime.iHour = 0;
                sTime.iMinute = 0;
                sTime.iSecond = 0;
                startTime =sTime;
                endTime =  eTime;
                queryVideos(playNodes);



            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Delayed so the tab strip has been laid out; before layout the tab views have no
        // positions and scrollTo would use left edge 0.
        tabDate.postDelayed(this::selectLastTab, 100);


    }

    /**
     * Selects the tab, then scrolls the strip by reading the private tab container through
     * reflection.
     */
    public void selectTab(int position) {
        tabDate.setCurrentTab(position);
        // Scroll the tab strip so the selected tab is visible; the container is private in CommonTabLayout
        try {
            // If the field is not found or not accessible, the exception is ignored and the tab
            // stays selected without scrolling.
            Field mTabsContainer = tabDate.getClass().getDeclaredField("mTabsContainer");
            mTabsContainer.setAccessible(true);
            LinearLayout mLinearLayout = (LinearLayout) mTabsContainer.get(tabDate);
            if (mLinearLayout != null && mLinearLayout.getChildCount() > position) {
                // Past the fifth tab the strip scrolls to the tab before the selected one; for
                // example position 29 scrolls to tab 28, position 3 scrolls to tab 0.
                int offset = position > 4 ? position - 1 : 0;
                View childAt = mLinearLayout.getChildAt(offset);
                tab_HorizontalScrollView.scrollTo(childAt.getLeft(), 0);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    private void selectLastTab() {
        int position = dateTabs.size() - 1;
        selectTab(position);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is adjusted before the superclass handles the change.
        onOrientationChanged(newConfig);
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Landscape hides the bottom controls and goes full screen; any other orientation restores
     * both.
     */
    public void onOrientationChanged(Configuration config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottom_view.setVisibility(View.GONE);
            setFullScreen(true);
            playBackLayout.setLand(true);
        } else {
            bottom_view.setVisibility(View.VISIBLE);
            setFullScreen(false);
            playBackLayout.setLand(false);
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN through the window attributes, then adds or clears
     * FLAG_FORCE_NOT_FULLSCREEN to match the same argument.
     */
    public void setFullScreen(boolean enabled) {
        Window win = requireActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (!enabled) {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.setAttributes(winParams);
            win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.setAttributes(winParams);
            win.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives state callbacks from playBackLayout and reflects them in the button icons and the
     * state text; the other callbacks do nothing here.
     */
    public class PlayStateListener implements ControlListener {

        @Override
        public void onButtonStateChanged(int index, boolean enabled) {
            if (enabled) {
                snapshotButton.setImageResource(R.drawable.fk);
            } else {
                snapshotButton.setImageResource(R.drawable.fj);
            }
        }

        @Override
        public void onButtonLongPressed(int index, boolean enabled) {

        }

        @Override
        public void onErrorCode(int code) {

        }

        @Override
        public void onAudioStateChanged(int index, boolean enabled) {
            if (enabled) {
                audioButton.setImageResource(R.drawable.ft);
            } else {
                audioButton.setImageResource(R.drawable.fs);
            }
        }

        /**
         * Drives the play/pause icon and state text, so togglePlay's result shows through this
         * callback rather than in onClick.
         */
        @Override
        public void onRecordStateChanged(int index, boolean enabled) {
            if (enabled) {
                playPauseButton.setImageResource(R.drawable.id);
                stateText.setText(R.string.uu);
            } else {
                playPauseButton.setImageResource(R.drawable.ic);
                stateText.setText(R.string.p5);
            }

        }

        @Override
        public void onSnapStateChanged(int index, boolean enabled) {

        }

        @Override
        public void onStreamInfoChanged(int index, int code, String info, String extra, int value) {

        }

        /**
         * Syncs the speed icon with the current canvas; its speed index must stay within the seven
         * entries of speedIcons.
         */
        @Override
        public void onStatusCode(int code) {
            if (playBackLayout != null && playBackLayout.getCurrentVideoCanvas() != null) {
                btnFast.setImageResource(speedIcons[playBackLayout.getCurrentVideoCanvas().getSpeedIndex()]);
            }

        }

        @Override
        public void onPresetChanged(int index, int preset) {

        }
    }

    @Override
    public void onPause() {
        // Pauses through index 0 of the layout; onResume undoes it with the same index before
        // calling resume.
        if (playBackLayout != null) {
            playBackLayout.setPaused(true, 0);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (playBackLayout != null) {
            playBackLayout.setPaused(false, 0);
            playBackLayout.resume();
        }
        super.onResume();
    }
}

/*
 * Shows the user's devices in a swipe-to-refresh list and keeps their online states current while
 * the fragment is resumed. A refresh asks ApiClient for the device list, and responseHandler hands
 * the reply to handleDevListResponse. That method stores the converted nodes on the application
 * object, runs LoadListTask to push the filtered nodes into the adapter, and starts
 * StateRefreshTask. StateRefreshTask reports back through pollHandler, which re-posts it every 30
 * seconds while isPolling holds. Each list load also starts a ThumbnailTask that resolves
 * thumbnail files off the main thread. Taps log in and then expand DVRs or play cameras, long
 * presses offer removal, and EventBus events trigger full or per-node refreshes.
 */
package app.devices.list;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419LaunchActivity;
import com.ValneRel.project.activity.Fara419ScanQRCodeActivity;
import com.ValneRel.project.activity.VideoCallNotificationActivity;
import com.ValneRel.project.activity.config.list.Fara419ChooseAddDevActivity;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.ValneRel.project.mywidget.Fara419SimpleSwipeRefreshLayout;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDevStateBody;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm.CameraLoginTask;
import app.alarm.ui.NodeSelectListener;
import app.alarm.ui.PlayNodeAdapter;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.base.BaseFragment;
import app.base.permission.PermissionCallbackAdapter;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.state.EmptyHolder;
import app.state.NodeHolder;
import app.util.AlarmConstants;
import app.player.cloud.client.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DeviceListFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final int REQUEST_CAMERA_PERMISSION = 1000;
    /**
     * The filtered list the adapter shows, replaced on each LoadListTask run; item click handlers
     * index into it by list position, so it must stay the list last given to the adapter.
     */
    public List<Fara419PlayNode> nodes = new ArrayList();
    private ImageButton addButton;
    public PlayNodeAdapter adapter;
    private Activity activity;
    public int count;
    public Fara419MyApplication app;

    public int currentPage = 0;

    public boolean isLoading = false;
    private ListView listView;

    private LoadingDialog loadingDialog2;
    public String message = null;
    private NodeSelectListener dataSource;
    private TextView playView;
    /**
     * Set by schedulePoll and cleared in onPause and onDestroy; pollHandler only re-posts the
     * state poll while it is true, so clearing it ends the cycle after the current request.
     */
    public boolean isPolling = false;
    @SuppressLint({"HandlerLeak"})
    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DeviceListFragment.this.handleDevListResponse(msg);
        }
    };
    private View rootView2;

    private ImageButton scanButton;
    /**
     * One shared instance, so removeCallbacks can cancel whatever run of it is pending.
     */
    public StateRefreshTask stateRefreshTask = new StateRefreshTask();
    private Fara419SimpleSwipeRefreshLayout swipeRefreshLayout;
    // Re-schedules the device state poll while polling is active.
    @SuppressLint({"HandlerLeak"})
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Pending runs are removed before posting so at most one is queued; 30000 ms gives the
            // 30-second polling interval.
            if (DeviceListFragment.this.isPolling) {
                DeviceListFragment.this.pollHandler.removeCallbacks(DeviceListFragment.this.stateRefreshTask);
                DeviceListFragment.this.schedulePoll(30000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Static accessors let the inner task classes reach private fields.
     */
    public static Fara419SimpleSwipeRefreshLayout getSwipeRefreshLayout(DeviceListFragment deviceListFragment) {
        return deviceListFragment.swipeRefreshLayout;
    }

    public static void showMessage(DeviceListFragment deviceListFragment, String str) {
        deviceListFragment.showToastMessage(str);
    }

    public static Activity getHostActivity(DeviceListFragment deviceListFragment) {
        return deviceListFragment.activity;
    }

    /**
     * Asks for confirmation, then calls DeviceService.removeDevice behind the loading dialog; both
     * outcomes dismiss it and toast the returned Integer as a string resource id (duration 0 is
     * the short toast). Success also posts an EmptyHolder, which RefreshDevEvent receives to
     * refetch the whole list.
     */
    private void showRemoveDialog(final Fara419PlayNode playNode) {
        final ConfirmDialog confirmDialog = new ConfirmDialog.Builder().setTitle(getString(R.string.vz))
                .setMessage(getString(R.string.vy)).setCancelable(false).setShowCancel(true).build();
        confirmDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                DeviceListFragment.this.showLoadingMessage(null);
                DeviceService.removeDevice(playNode, new AlarmCallbacks.Callback<Integer, Integer>() {

                    @Override
                    public void onError(Integer error) {
                        DeviceListFragment.this.dismissLoading();
                        Toast.makeText(DeviceListFragment.getHostActivity(DeviceListFragment.this),
                            error.intValue(), 0).show();
                    }

                    @Override
                    public void onSuccess(Integer success) {
                        DeviceListFragment.this.dismissLoading();
                        Toast.makeText(DeviceListFragment.getHostActivity(DeviceListFragment.this),
                            success.intValue(), 0).show();
                        EventBus.getDefault().post(new EmptyHolder());
                    }
                });
            }
        });
        confirmDialog.show(getChildFragmentManager(), DeviceListFragment.class.getSimpleName());
    }

    /**
     * Used as the DVR login callback; the reload makes the adapter redraw with the children shown
     * or hidden.
     */
    private void toggleExpanded(Fara419PlayNode node) {
        node.isExanble = !node.isExanble;
        reloadNodes();
    }

    private void playNode(Fara419PlayNode node) {
        ArrayList<Fara419PlayNode> playList = new ArrayList<>();
        playList.add(node);
        Fara419PlayActivity.startPlayActivity(getActivity(), playList);
    }

    public void reloadNodes() {
        new LoadListTask().execute();
    }

    /**
     * Null reply or header only stops the spinner, so the current list stays on screen.
     */
    public void handleDevListResponse(Message resultMsg) {
        ResponseDevList response = (ResponseDevList) resultMsg.obj;
        if (response == null || response.h == null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            return;
        }
        // Only code 200 is treated as success; null entries are skipped when converting to play
        // nodes.
        if (response.h.e == 200) {
            List<DevItemInfo> devItemInfos = response.b.nodes;
            List<Fara419PlayNode> playNodes = new ArrayList<>();
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (devItemInfo != null) {
                    playNodes.add(Fara419PlayNode.ChangeData(devItemInfo));
                }
            }
            AlarmConstants.prepareNodes(playNodes);
            // Stored on the application so getFilteredNodes and getAllNodes see the new list
            // before reloadNodes runs.
            app.setPlayNodes(playNodes);
            reloadNodes();
            // Restarts polling 100 ms out so fresh states arrive soon after the list changes.
            pollHandler.removeCallbacks(stateRefreshTask);
            schedulePoll(100);
            // An alarm message left by the launch activity opens the notification screen once; it
            // is cleared even when the activity is finishing, so it is never shown twice.
            if (Fara419LaunchActivity.alarmMessage != null) {
                if (!requireActivity().isFinishing()) {
                    startActivity(new Intent(requireActivity(), VideoCallNotificationActivity.class)
                            .putExtra("message", Fara419LaunchActivity.alarmMessage)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                Fara419LaunchActivity.alarmMessage = null;
            }
            return;
        }
        // Any other code just stops the spinner and keeps the previous list.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public NodeSelectListener getDataSource() {
        return this.dataSource;
    }

    /**
     * Same request as onRefresh but leaves the label text untouched; used after a returning
     * activity result.
     */
    public void requestDevList() {
        ApiClient.getInstance().getDevList("", 0, 0, this.responseHandler);
    }

    /**
     * Does not remove an already queued run, so callers that need a single pending poll remove
     * stateRefreshTask first.
     */
    public void schedulePoll(int i) {
        this.isPolling = true;
        this.pollHandler.postDelayed(this.stateRefreshTask, (long) i);
    }

    public void setDataSource(NodeSelectListener nodeSelectListener) {
        this.dataSource = nodeSelectListener;
    }

    /**
     * doInBackground does nothing, so the reload happens on the main thread: onPreExecute takes
     * the filtered nodes (filter 0) from the application, and onPostExecute stops the spinner,
     * hands them to the adapter and starts thumbnail lookup.
     */
    public class LoadListTask extends AsyncTask<Void, Void, Void> {
        public LoadListTask() {
        }

        @Override
        public void onPostExecute(Void param1Void) {
            if (DeviceListFragment.getSwipeRefreshLayout(DeviceListFragment.this).isRefreshing())
                DeviceListFragment.getSwipeRefreshLayout(DeviceListFragment.this).setRefreshing(false);
            DeviceListFragment.this.adapter.setNodes(DeviceListFragment.this.nodes);
            (new ThumbnailTask()).execute(new Void[0]);
            super.onPostExecute(param1Void);
        }

        @Override
        public void onPreExecute() {
            DeviceListFragment deviceListFragment = DeviceListFragment.this;
            deviceListFragment.nodes = deviceListFragment.app.getFilteredNodes(0);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... param1VarArgs) {
            return null;
        }
    }

    // Requests the online state of all listed devices and updates the cached nodes.
    public class StateRefreshTask implements Runnable {
        public StateRefreshTask() {
        }

        @Override
        @SuppressLint({"HandlerLeak"})
        public void run() {
            ApiClient apiClient = ApiClient.getInstance();
            // Collects distinct non-empty umids; for nodes with umids "A", "A" and "" only ["A"]
            // is sent.
            if (DeviceListFragment.this.nodes != null) {
                ArrayList arrayList = new ArrayList();
                for (int b = 0; b < DeviceListFragment.this.nodes.size(); b++) {
                    String str1 = ((Fara419PlayNode) DeviceListFragment.this.nodes.get(b)).umid;
                    String str2 = ((Fara419PlayNode)DeviceListFragment.this.nodes.get(b)).node.sDevId;
                    if (!arrayList.contains(str1) && !TextUtils.isEmpty(str1))
                        arrayList.add(str1);
                }
                // With no umids the request is skipped, but pollHandler is still messaged so
                // polling continues.
                if (arrayList.size() > 0) {
                    apiClient.getDevStates(arrayList, new Handler() {
                        @Override
                        public void handleMessage(Message param2Message) {
                            ResponseDevState responseDevState = (ResponseDevState)param2Message.obj;
                            // States are applied only when code is 200 and the body and its devs
                            // list are present.
                            if (responseDevState != null && responseDevState.h != null && responseDevState.h.e == 200) {
                                ResponseDevStateBody responseDevStateBody = responseDevState.b;
                                if (responseDevStateBody != null) {
                                    List<DevState> list = responseDevStateBody.devs;
                                    if (list != null) {
                                        // Matches against every node, not just the filtered ones,
                                        // and does not stop at the first match, so all nodes
                                        // sharing a umid get the state.
                                        List<Fara419PlayNode> list1 = DeviceListFragment.this.app.getAllNodes();
                                        for (int b = 0; b < list.size(); b++) {
                                            DevState devState = list.get(b);
                                            for (int b1 = 0; b1 < list1.size(); b1++) {
                                                Fara419PlayNode fara419PlayNode = list1.get(b1);
                                                if (devState.dev_id.equals(((Fara419PlayNode)list1.get(b1)).umid))
                                                    fara419PlayNode.node.ucDevState = devState.state;
                                            }
                                        }
                                        DeviceListFragment.this.reloadNodes();
                                    }
                                }
                            }
                            // Sent whatever the outcome, so a failed request still keeps the
                            // 30-second cycle going while isPolling is true.
                            DeviceListFragment.this.pollHandler.sendEmptyMessage(0);
                            super.handleMessage(param2Message);
                        }
                    });
                } else {
                    DeviceListFragment.this.pollHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Captures the node list at construction, so a later reassignment of nodes cannot shift the
     * indexes used in onProgressUpdate. Paths and file times are read in the background, then
     * applied on the main thread.
     */
    public class ThumbnailTask extends AsyncTask<Void, Void, Void> {
        private List<Fara419PlayNode> taskNodes;
        private String[] thumbPaths;
        private long[] imgTimes;

        public ThumbnailTask() {
            this.taskNodes = DeviceListFragment.this.nodes;
        }

        @Override
        public Void doInBackground(Void... param1VarArgs) {
            List<Fara419PlayNode> list = this.taskNodes;
            if (list == null)
                return null;
            // Arrays are sized to the captured list so index b lines up in both phases; an entry
            // with no file keeps time 0.
            this.thumbPaths = new String[list.size()];
            this.imgTimes = new long[list.size()];
            for (int b = 0; b < list.size(); b++) {
                Fara419PlayNode fara419PlayNode = list.get(b);
                String str = DeviceListFragment.this.getThumbPath(fara419PlayNode);
                this.thumbPaths[b] = str;
                if (!TextUtils.isEmpty(str))
                    this.imgTimes[b] = (new File(str)).lastModified();
            }
            publishProgress(new Void[0]);
            return null;
        }

        @Override
        public void onProgressUpdate(Void... param1VarArgs) {
            // The path is assigned even when null, which clears a thumbnail that no longer exists.
            for (int b = 0; b < this.thumbPaths.length; b++) {
                Fara419PlayNode fara419PlayNode = this.taskNodes.get(b);
                fara419PlayNode.thumbFile = this.thumbPaths[b];
                if (!TextUtils.isEmpty(this.thumbPaths[b]))
                    fara419PlayNode.setImgTime(this.imgTimes[b]);
            }
            DeviceListFragment.this.adapter.notifyDataSetChanged();
            super.onProgressUpdate(param1VarArgs);
        }
    }

    // Looks for the node's thumbnail by its exact name first, then by its channel number.
    public String getThumbPath(Fara419PlayNode playNode) {
        // DVR nodes use their own id and channel 0; other nodes use their parent id and channel
        // number.
        String str1;
        String str2;
        int b;

        if (playNode.isDvr()) {
            str1 = playNode.getNodeId();
            b = 0;
        } else {
            str1 = playNode.getParentId();
            b = playNode.getDev_ch_no();
        }
        str1 = AlarmConstants.getThumbDir() + str1 + "/";
        // Connection mode 2 names files by umid, other modes by ip and port; for example umid
        // "abc" with channel 2 gives "abc_2.png" under the thumbnail dir plus parent id plus "/".
        if (playNode.getConnMode() == 2) {
            str2 = playNode.getUmid() + "_" + b + ".png";
        } else {
            str2 = playNode.getIp() + "_" + playNode.getPort() + "_" + b + ".png";
        }
        File file = new File(str1 + str2);
        if (file.exists())
            return file.getAbsolutePath();
        File file1 = new File(str1);
        if (!file1.exists())
            return null;
        File[] arrayOfFile1 = file1.listFiles();
        if (arrayOfFile1 == null)
            return null;
        // Fallback returns the first file in the directory whose path contains "DevChNo=" plus the
        // channel parsed from the node's connection params; a missing or unreadable directory
        // gives null.
        for (int b2 = 0; b2 < arrayOfFile1.length; b2++) {
            String str = arrayOfFile1[b2].toString();
            TDevNodeInfor tDevNodeInfor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
            if (str.contains("DevChNo=" + tDevNodeInfor.iChNo)) {
                return str;
            }
        }
        return null;
    }

    /**
     * Posted after a removal succeeds, among other places, and refetches the list from the server.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(EmptyHolder paramEmptyHolder) {
        onRefresh();
    }

    /**
     * With a node, only the first entry with the same node id is renamed and redrawn in place;
     * without one, the list is rebuilt from the application's nodes.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeHolder deviceEvent) {
        if (deviceEvent.getNode() != null) {
            for (int b = 0; b < nodes.size(); b++) {
                Fara419PlayNode playNode = this.nodes.get(b);
                if (playNode.getNodeId().equals(deviceEvent.getNode().getNodeId())) {
                    playNode.setName(deviceEvent.getNode().getName());
                    break;
                }
            }
            this.adapter.notifyDataSetChanged();
        } else {
            reloadNodes();
        }
    }

    /**
     * Resets the selection label before requesting; handleDevListResponse stops the spinner
     * however the reply turns out.
     */
    @Override
    public void onRefresh() {
        this.playView.setText(getString(R.string.au));
        ApiClient.getInstance().getDevList("", 0, 0, this.responseHandler);
    }

    /**
     * Does nothing once the host activity is finishing, as does showLoadingMessage.
     */
    @Override
    public void dismissLoading() {
        if (!getActivity().isFinishing()) {
            LoadingDialog dialog = this.loadingDialog2;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog2.dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.da;
    }

    /**
     * The application must be set before onRefresh, since the reply handler stores nodes on it.
     * The EventBus check avoids a second registration, which the library rejects.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        this.rootView2 = view;
        this.activity = getActivity();
        this.app = (Fara419MyApplication) this.activity.getApplication();
        this.scanButton = (ImageButton) this.rootView2.findViewById(R.id.z0);
        this.addButton = (ImageButton) this.rootView2.findViewById(R.id.w8);
        this.playView = (TextView) this.rootView2.findViewById(R.id.a4k);
        this.scanButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.playView.setOnClickListener(this);
        this.listView = (ListView) this.rootView2.findViewById(R.id.a24);
        this.swipeRefreshLayout = (Fara419SimpleSwipeRefreshLayout) this.rootView2.findViewById(R.id.a4m);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.adapter = new PlayNodeAdapter(this.activity, false, this);
        this.adapter.setSelectCountView(this.playView);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        this.listView.setAdapter(this.adapter);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        this.swipeRefreshLayout.measure(0, 0);
        this.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * One dialog is created lazily and reused for every later message.
     */
    @Override
    public void showLoadingMessage(String paramString) {
        if (!getActivity().isFinishing()) {
            if (this.loadingDialog2 == null) {
                this.loadingDialog2 = new LoadingDialog(getActivity());
                this.loadingDialog2.setCanceledOnTouchOutside(false);
            }
            this.loadingDialog2.setMessage(paramString);
            this.loadingDialog2.show();
        }
    }

    /**
     * Only RESULT_OK (-1) results count, and only request 10001 triggers a server refetch.
     */
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if (paramInt2 != -1)
            return;
        if (paramInt1 == 10001)
            requestDevList();
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            // A true return from the permission request starts scanning at once; otherwise the
            // callback starts it when granted or shows a message when denied.
            case R.id.z0:
                if (requestPermissionsWithDialog(R.string.oa, REQUEST_CAMERA_PERMISSION, new PermissionCallbackAdapter() {
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> deniedPerms) {
                        showMessage(DeviceListFragment.this, DeviceListFragment.this.getString(R.string.o5));
                    }
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> grantedPerms) {
                        Fara419ScanQRCodeActivity.startScan(DeviceListFragment.this.getActivity());
                    }
                }, "android.permission.CAMERA")) {
                    Fara419ScanQRCodeActivity.startScan(getActivity());
                }
                return;
            case R.id.w8:
                clearSelection();
                Fara419ChooseAddDevActivity.start(getActivity());
                return;
            // Plays every camera with selectState 1 across all nodes together; with none selected
            // it opens the add-device screen instead.
            case R.id.a4k:
                List<Fara419PlayNode> allNodes = this.app.getAllNodes();
                ArrayList<Fara419PlayNode> arrayList = new ArrayList<>();
                for (int b = 0; b < allNodes.size(); b++) {
                    Fara419PlayNode fara419PlayNode = allNodes.get(b);
                    if (fara419PlayNode.isCamera() && fara419PlayNode.selectState == 1)
                        arrayList.add(fara419PlayNode);
                }
                if (arrayList.size() > 0) {
                    Fara419PlayActivity.startPlayActivitySingle(getActivity(), arrayList);
                    return;
                }
                Fara419ChooseAddDevActivity.start(getActivity());
                return;
        }
    }

    /**
     * Clearing isPolling stops a reply still in flight from queuing another poll.
     */
    @Override
    public void onDestroy() {
        this.isPolling = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A DVR collapses directly when expanded, and otherwise expands only after a successful login.
     * A full camera plays after login, and a plain camera plays without one. Mode 0 logs in by ip,
     * port and vendor id, while other modes log in by umid.
     */
    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        Fara419PlayNode playNode = this.nodes.get(paramInt);
        if (playNode.IsDvr()) {
            if (playNode.isExanble) {
                playNode.isExanble = false;
                reloadNodes();
            } else {
                TDevNodeInfor tDevNodeInfor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
                CameraLoginTask.LoginCallback loginCallback = () -> DeviceListFragment.this.toggleExpanded(playNode);
                if (playNode.node.iConnMode == 0) {
                    new CameraLoginTask(requireActivity(), playNode, playNode.node.sNodeName, playNode.ip, tDevNodeInfor.devport,                        playNode.node.usVendorId, tDevNodeInfor.pDevUser, tDevNodeInfor.pDevPwd, 1, loginCallback).execute();
                    return;
                }
                new CameraLoginTask(requireActivity(), playNode, playNode.node.sNodeName, playNode.umid, tDevNodeInfor.pDevUser, tDevNodeInfor.pDevPwd, 1, loginCallback).execute();
            }
        } else if (playNode.isFullCamera()) {
            TDevNodeInfor tDevNodeInfor = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
            CameraLoginTask.LoginCallback loginCallback = () -> DeviceListFragment.this.playNode(playNode);
            if (playNode.node.iConnMode == 0) {
                new CameraLoginTask(requireActivity(), playNode, playNode.node.sNodeName, playNode.ip, tDevNodeInfor.devport,                        playNode.node.usVendorId, tDevNodeInfor.pDevUser, tDevNodeInfor.pDevPwd, 1, loginCallback).execute();
                return;
            }
            new CameraLoginTask(requireActivity(), playNode, playNode.node.sNodeName, playNode.umid, tDevNodeInfor.pDevUser, tDevNodeInfor.pDevPwd, 1, loginCallback).execute();
        } else if (playNode.isCamera()) {
            ArrayList<Fara419PlayNode> list = new ArrayList<>();
            list.add(playNode);
            Fara419PlayActivity.startPlayActivity(getActivity(), list);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        showRemoveDialog(this.nodes.get(paramInt));
        return true;
    }

    /**
     * Cancels the queued poll; a request already sent still messages pollHandler, but with
     * isPolling false nothing is rescheduled.
     */
    @Override
    public void onPause() {
        this.isPolling = false;
        this.pollHandler.removeCallbacks(this.stateRefreshTask);
        super.onPause();
    }

    /**
     * The first state poll after resuming runs 100 ms later.
     */
    @Override
    public void onResume() {
        schedulePoll(100);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void clearSelection() {}
}

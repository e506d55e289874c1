/*
 * Shows the media files of one directory in a three-column grid, grouped under one header row per
 * day, with a device filter, a date filter and an edit mode for checking, deleting and sharing
 * files. initViews builds the adapter, the grid, the click handlers and both filter popups, and
 * registers for EventBus. initListeners then calls loadMedia, which lists the files on a worker
 * thread and passes them to showMedia on the main thread. showMedia sorts the files by the date in
 * their names, builds header and media rows into items, and applyFilter copies the matching rows
 * into the adapter. The delete, select-all, share and mode events act on the adapter's current
 * rows, while subclasses supply the directory, which events apply to them, the preview and the
 * share.
 */
package com.ValneRel.project.activity.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.listadapter.Fara419MediaAdapter;
import com.ValneRel.project.listadapter.Fara419SelectDevAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.Fara419MultiMediaBean;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.state.ClosedState;
import app.state.OpenState;
import app.state.PendingState;
import app.state.StateHolder;
import app.state.ValueHolder;
import app.model.DeviceEntry;
import app.base.BaseFragment;
import app.alarm2.AlarmCallbacks;
import app.dialog.ConfirmDialog;
import app.player.util.AsyncExecutor;
import common.kit.util.DateUtil;
import app.common.util.DebugLog;
import common.kit.util.MediaFiles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import task.android.os.handler.ui.MainThread;
import task.android.os.handler.ui.action.Action;

public abstract class Fara419MediaFragment extends BaseFragment {

    @BindView(R.id.a3f)
    public RecyclerView ts0723mRecyclerView;
    @BindView(R.id.a0v)
    public LinearLayout ts0723ll_filte_area;
    @BindView(R.id.a6m)
    public TextView ts0723tv_filte_time;

    @BindView(R.id.a6l)
    public TextView ts0723tv_filte_device;
    private Fara419MediaAdapter adapter;
    private int mode;
    private List<Fara419MultiMediaBean> items;

    private String filterDate;
    private String filterDevice;
    private String subDir;
    public Fara419MyApplication app;
    private PopupWindow datePopup;
    private PopupWindow devicePopup;

    /**
     * Reads the eight characters after the last slash of each path as a yyyyMMdd day and stores
     * them as date1, then sorts newest first. Every file name must have at least eight characters
     * after the last slash, or substring throws.
     */
    private static List<Fara419MultiMediaBean> sortByDate(List<Fara419MultiMediaBean> medias) {
        for (Fara419MultiMediaBean media : medias) {
            int index = media.getPath().lastIndexOf("/");
            String str = media.getPath().substring(index + 1, index + 9);//年月日
            media.setDate1(str);
        }
        // Collections.sort is stable, so files of the same day keep the order that listMedia
        // returned them in.
        Collections.sort(medias, new Comparator<Fara419MultiMediaBean>() {
            @Override
            public int compare(Fara419MultiMediaBean o1, Fara419MultiMediaBean o2) {
                try {
                    // Subtracting o1 from o2 gives descending order: a day of 12345679 sorts
                    // before 12345678. If either value is not a number, the comparison returns 1.
                    int left = Integer.parseInt(o2.getDate1());
                    int right = Integer.parseInt(o1.getDate1());
                    return left - right;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }
            }
        });
        return medias;
    }


    @Override
    public int getLayoutId() {
        return R.layout.db;
    }

    /**
     * EventBus delivers this event to every registered instance, and acceptsEvent lets the
     * subclass ignore events meant for another page. The same check guards the select-all and
     * share handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeletePhotoEvent(OpenState deleteEvent) {
        if (!acceptsEvent(deleteEvent)) {
            return;
        }

        deleteSelected();
    }

    /**
     * Collects the paths of checked rows and shows a toast if there are none. Otherwise it asks
     * for confirmation, deletes the files through MediaFiles, and on success reloads the whole
     * directory so that items and the day headers are rebuilt. On error it only shows the message,
     * and the list stays as it was.
     */
    private void deleteSelected() {
        ArrayList<String> selected = new ArrayList<>();
        for (Fara419MultiMediaBean item : adapter.getData()) {
            if (item.isCheck()) {
                selected.add(item.getPath());
            }
        }
        if (selected.size() == 0) {
            Toast.makeText(getActivity(), R.string.mv, Toast.LENGTH_SHORT).show();
            return;
        }

        //弹框
        ConfirmDialog dialog = new ConfirmDialog.Builder()
                .setTitle(getString(R.string.vg))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                showLoading();
                MediaFiles.deleteFiles(getActivity(), selected,new AlarmCallbacks.Callback<Integer, String>() {
                    @Override
                    public void onSuccess(Integer itemType) {
                       dismissLoading();
                       showToastRes(itemType);
                       loadMedia();
                    }

                    @Override
                    public void onError(String errMsg) {
                        dismissLoading();
                        showToastMessage(errMsg);
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getChildFragmentManager(), tag);
    }

    /**
     * Returns without touching the adapter when items is empty, which showMedia has already
     * handled by clearing the adapter.
     */
    private void applyFilter() {
        if (items == null || items.size() == 0) {
            return;
        }

        // Filtering works on a copy, so items keeps every row and a later change of filter can
        // start again from the full list.
        List<Fara419MultiMediaBean> list1 = new ArrayList<>(items);
        // The R.string.bq text is the first entry of the device popup and means no device filter.
        // Any other name keeps only rows whose path contains it.
        if (!TextUtils.isEmpty(filterDevice) && !filterDevice.equals(getString(R.string.bq))) {
            for (Fara419MultiMediaBean item : items) {
                if (!item.getPath().contains(filterDevice)) {
                    list1.remove(item);
                }
            }
        }

        // filterDate is a yyyyMMdd string, so it matches the eight-digit day at the start of a
        // file name. Header rows carry the path of their day's first file, so they stay or go with
        // that file. The R.string.gq text set by the clear button means no date filter.
        if (!TextUtils.isEmpty(filterDate) && !filterDate.equals(getString(R.string.gq))) {
            for (Fara419MultiMediaBean item : items) {
                if (!item.getPath().contains(filterDate)) {
                    list1.remove(item);
                }
            }
        }

        adapter.replaceData(list1);
    }

    /**
     * getMediaDir is read on the calling thread. The directory is listed on AsyncExecutor, and
     * only the result is posted back, because showMedia touches views and the adapter.
     */
    private void loadMedia() {
        //路径
        String mediaDir = getMediaDir();
        showLoading();
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String str = mediaDir;
                // subDir is appended as a child folder only when it is non-empty.
                if (!TextUtils.isEmpty(subDir)) {
                    str = mediaDir + "/" + subDir;
                }
                DebugLog.log("getMedia dir: " + str);
                final ArrayList list = MediaFiles.listMedia(new ArrayList<>(), str);
                MainThread.post(new Action() {

                    @Override
                    public void call() {
                        DebugLog.log("getMedia onSucceed");
                        dismissLoading();
                        showMedia(list);
                    }
                });

            }
        });
    }



    @Override
    public void initListeners() {
        super.initListeners();

        // showMedia uses the adapter that initViews creates, so loading has to start after
        // initViews has run.
        loadMedia();
    }

    @Override
    public void initViews(View contentView) {
        super.initViews(contentView);
        // showDevicePopup reads the device nodes from app, so app must be set before the popups
        // are built at the end of this method.
        app = (Fara419MyApplication) getActivity().getApplication();
        // EventBus throws if a subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new Fara419MediaAdapter(null);
        adapter.bindToRecyclerView(ts0723mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Header rows (item type 2) fill all three columns and media rows take one cell. While the
        // data is empty, 3 is returned so the empty view spans the full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getData().size() == 0){
                    return 3;
                }
                // date headers take the whole row
                return adapter.getData().get(position).getItemType() == 2
                        ? 3 : 1;
            }
        });
        ts0723mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter.setEmptyView(R.layout.du);
        // Header rows have a non-empty date and ignore clicks. In edit mode (mode 1), a click
        // toggles the row's check. Otherwise the subclass previews the clicked row within the full
        // list that is currently shown.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(Fara419MediaFragment.this.adapter.getData().get(position).getDate())) {
                    return;
                }
                if (mode == 1) {
                    Fara419MultiMediaBean item = Fara419MediaFragment.this.adapter.getData().get(position);
                    item.setCheck(!item.isCheck());
                    Fara419MediaFragment.this.adapter.notifyDataSetChanged();
                    return;
                }
                previewMedia(Fara419MediaFragment.this.adapter.getData(), position);
            }
        });

        // A child-view click toggles the check in any mode, without the header or mode checks of
        // the item click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Fara419MultiMediaBean item = Fara419MediaFragment.this.adapter.getData().get(position);
                item.setCheck(!item.isCheck());
                Fara419MediaFragment.this.adapter.notifyDataSetChanged();
            }
        });
        showDevicePopup();
        showDatePopup();

    }

    /**
     * Builds the device popup once: an "all" entry (R.string.bq) marked online, followed by one
     * entry for each DVR node. The online flag marks the chosen entry, and a click sets it on that
     * entry alone. Nodes added after initViews appear only once the view is built again.
     */
    private void showDevicePopup() {
        View devicePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dv, null);
        devicePopup = new PopupWindow(devicePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);

        RecyclerView deviceRecycler = devicePopupView.findViewById(R.id.a3f);
        deviceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Fara419SelectDevAdapter adapter0 = new Fara419SelectDevAdapter(R.layout.dp);
        adapter0.bindToRecyclerView(deviceRecycler);
        adapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter0.getData().size(); i++) {
                    if (i == position) {
                        adapter0.getData().get(i).setOnline(true);
                        // The chosen name becomes filterDevice and is matched as a substring of
                        // file paths in applyFilter.
                        filterDevice = adapter0.getData().get(i).getName();
                        ts0723tv_filte_device.setText(filterDevice);
                    } else {
                        adapter0.getData().get(i).setOnline(false);
                    }
                }
                adapter0.notifyDataSetChanged();
                applyFilter();
                devicePopup.dismiss();
            }
        });
        List<DeviceEntry> list = new ArrayList<>();
        DeviceEntry item = new DeviceEntry();
        item.setName(getString(R.string.bq));
        item.setOnline(true);
        list.add(item);
        List<Fara419PlayNode> allNodes = app.getAllNodes();
        for (Fara419PlayNode node : allNodes) {
            if (!node.isDvr()){
                continue;
            }
            item = new DeviceEntry();
            item.setName(node.getName());
            list.add(item);
        }
        adapter0.replaceData(list);
    }

    /**
     * Picking a day stores it as yyyyMMdd, the form that applyFilter matches against file names,
     * and shows it in DISPLAY_DATE_FORMAT. Clear sets the R.string.gq text, which applyFilter
     * treats as no date filter.
     */
    private void showDatePopup() {
        View datePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dw, null);
        datePopup = new PopupWindow(datePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        MaterialCalendarView calendarView = datePopupView.findViewById(R.id.ww);
        TextView clear = datePopupView.findViewById(R.id.a6y);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date date1 = date.getDate();
                filterDate = DateUtil.format(date1, new SimpleDateFormat("yyyyMMdd"));
                ts0723tv_filte_time.setText(DateUtil.format(date1, DateUtil.DISPLAY_DATE_FORMAT));
                DebugLog.log("selectDate: " + filterDate);
                applyFilter();
                datePopup.dismiss();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDate = getString(R.string.gq);
                ts0723tv_filte_time.setText(filterDate);
                applyFilter();
                datePopup.dismiss();
            }
        });
    }

    /**
     * This handler has no acceptsEvent check, so every registered instance switches mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaPageStatusChangeEvent(ValueHolder event) {
        this.mode = event.getValue();
        updateSelection();
    }

    /**
     * Mode 0 turns the edit flag off on every row. Any other value turns it on and unchecks every
     * row, so edit mode always starts with nothing selected.
     */
    public void updateSelection() {
        if (mode == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(true);
                adapter.getData().get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works as a toggle: if every media row is already checked, all of them are unchecked,
     * otherwise all are checked. Header rows are left alone both ways.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAllPhotoEvent(PendingState selectAllEvent) {
        if (!acceptsEvent(selectAllEvent)) {
            return;
        }

        if (areAllSelected()) {
            for (Fara419MultiMediaBean item : adapter.getData()) {
                if (!TextUtils.isEmpty(item.getDate())) {
                    continue;
                }
                item.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (Fara419MultiMediaBean item : adapter.getData()) {
                if (!TextUtils.isEmpty(item.getDate())) {
                    continue;
                }
                item.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true for an empty list. Header rows are never checked, so they are skipped.
     */
    private boolean areAllSelected() {
        boolean selectedAll = true;
        for (Fara419MultiMediaBean item1 : adapter.getData()) {
            if (TextUtils.isEmpty(item1.getDate()) && !item1.isCheck()) {
                selectedAll = false;
                break;
            }
        }
        return selectedAll;
    }

    /**
     * Decides whether a delete, select-all or share event is meant for this page.
     */
    public abstract boolean acceptsEvent(StateHolder event);

    /**
     * The subclass receives every row in the adapter, including header and unchecked rows, and has
     * to pick the ones it needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SharePhotoEvent(ClosedState shareEvent) {
        if (!acceptsEvent(shareEvent)) {
            return;
        }

        shareMedia(adapter.getData());

    }

    public abstract void shareMedia(List<Fara419MultiMediaBean> items);

    /**
     * Returns when the views are no longer bound, because unbind sets the RecyclerView field to
     * null. An empty or null result clears both items and the adapter.
     */
    public void showMedia(List<Fara419MultiMediaBean> medias) {

        if (ts0723mRecyclerView == null) {
            return;
        }

        if (medias == null || medias.size() == 0) {
            items = new ArrayList<>();
            adapter.replaceData(new ArrayList<Fara419MultiMediaBean>());
            return;
        }

        List<String> titles = new ArrayList<>();
        items = new ArrayList<>();
        medias = sortByDate(medias);
        // The day title comes from the first eight characters of the file name: a name starting
        // 12345678 gives 1234-56-78. Because the list is sorted newest first, each day's header is
        // added just before its first file and the days run in descending order.
        for (Fara419MultiMediaBean media : medias) {
            int index = media.getPath().lastIndexOf("/");
            String y = media.getPath().substring(index + 1, index + 5);
            String m = media.getPath().substring(index + 5, index + 7);
            String d = media.getPath().substring(index + 7, index + 9);
            String title = y + "-" + m + "-" + d;
            // one header item per day
            if (!titles.contains(title)) {
                titles.add(title);
                Fara419MultiMediaBean item = new Fara419MultiMediaBean();
                item.setPath(media.getPath());
                item.setItemType(2);
                item.setDate(title);
                // New rows take the current mode, so a reload during edit mode keeps the
                // checkboxes visible.
                item.setEdit(mode == 1);
                items.add(item);
            }
            Fara419MultiMediaBean item = new Fara419MultiMediaBean();
            item.setItemType(1);
            item.setPath(media.getPath());
            item.setVideoBitmap(media.getVideoBitmap());
            item.setVideo(media.isVideo());
            item.setEdit(mode == 1);
            items.add(item);
        }

        adapter.replaceData(items);
        // Filtering again after a reload keeps the device and date the user has already chosen.
        applyFilter();
    }

    public abstract void previewMedia(List<Fara419MultiMediaBean> medias, int position);

    /**
     * Unregistering here matches the registration in initViews, so a destroyed fragment gets no
     * more events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract String getMediaDir();

    /**
     * Both popups open below the filter bar. The binding class routes clicks on the two filter
     * text views to this method.
     */
    @OnClick({R.id.a6l, R.id.a6m})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a6l:
                devicePopup.showAsDropDown(ts0723ll_filte_area);
                break;
            case R.id.a6m:
                datePopup.showAsDropDown(ts0723ll_filte_area);
                break;
        }
    }
}

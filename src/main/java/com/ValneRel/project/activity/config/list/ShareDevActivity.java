/*
 * Lists the users a device has been shared with and lets the user add or revoke shares. start
 * packs the device node into the intent under "node", handleIntent reads it back, and initViews
 * wires the adapter so that tapping a child view in a row opens a confirm dialog. loadShareList
 * runs on every onResume, so the list is fetched again after returning from AccountShareActivity,
 * which onViewClicked opens. A confirmed delete goes through removeShare, which calls
 * DeviceService.unshare and, on success, drops the matching row locally instead of fetching again.
 */
package com.ValneRel.project.activity.config.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.AccountShareActivity;
import com.ValneRel.project.listadapter.ShareAdapter;
import com.Player.web.response.DevShareInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;

import java.util.ArrayList;
import java.util.List;

public class ShareDevActivity extends Fara419WithBackActivity {

    @BindView(R.id.qs)
    public RecyclerView recyclerView;

    private ShareAdapter     adapter;
    /**
     * Device whose shares are shown; it is set from the intent in handleIntent and used by
     * loadShareList and onViewClicked.
     */
    private Fara419PlayNode     node;


    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, including the first, so shares added on other screens appear
        // without a manual refresh.
        loadShareList();
    }


    @OnClick(R.id.b4)
    public void onViewClicked() {
        AccountShareActivity.launch(this, node);
    }


    @Override
    public boolean handleIntent(Intent intent) {
        // Reads the extra that start writes under the same key; if the extra is absent,
        // getSerializableExtra returns null and node stays null.
        node = (Fara419PlayNode)intent.getSerializableExtra("node");

        return super.handleIntent(intent);
    }


    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ShareAdapter(R.layout.bh);
        adapter.bindToRecyclerView(recyclerView);

        // Any child click in a row counts as a delete request; the row's DevShareInfo is taken
        // from the adapter's current data by position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DevShareInfo info = (DevShareInfo)adapter.getData().get(position);
                showDeleteDialog(info);
            }
        });
    }


    public static void start(Context context, Fara419PlayNode node) {
        Intent intent = new Intent(context, ShareDevActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.an;
    }


    private void loadShareList() {
        showLoading();
        DeviceService.getShares(node.getDevId(), new AlarmCallbacks.Callback<List<DevShareInfo>, Integer>() {
            @Override
            public void onError(Integer e) {
                hideLoading();
                showToast(e);
            }

            @Override
            public void onSuccess(List<DevShareInfo> data) {
                hideLoading();

                // replaceData swaps in the whole fetched list, so repeated resumes do not stack
                // duplicate rows.
                adapter.replaceData(data);
            }
        });
    }


    private void showDeleteDialog(final DevShareInfo info) {
        new MaterialDialog.Builder(this)
                .title(R.string.ew)
                .cancelable(true)
                .positiveText(R.string.e_)
                .negativeText(R.string.u3)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button removes the share; the negative button and
                        // cancelling close the dialog with no effect.
                        removeShare(info);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .build()
                .show();
    }


    private void removeShare(final DevShareInfo info) {
        showLoading();

        // unshare takes a list of node ids; here it holds only the id from the chosen share,
        // paired with that share's target user.
        ArrayList<String> list = new ArrayList<>();
        list.add(info.node_id);

        DeviceService.unshare(list, info.to_userid,
                new AlarmCallbacks.Callback<Integer, Integer>() {
                    @Override
                    public void onError(Integer e) {

                        hideLoading();
                        showToast(e);
                    }

                    @Override
                    public void onSuccess(Integer data) {

                        hideLoading();
                        // The success payload is an Integer passed straight to showToast, the same
                        // way error codes are shown.
                        showToast(data);

                        // The row is found again by to_userid when the callback runs, not by the
                        // clicked position, since a resume may have reloaded the list in the
                        // meantime. Only the first match is removed, and if none is found index
                        // stays -1 and the list is left as it is.
                        int index = -1;
                        for (int i=0; i<adapter.getData().size(); i++) {
                            DevShareInfo shareInfo = (DevShareInfo)adapter.getData().get(i);
                            if (info.to_userid.equals(shareInfo.to_userid)) {
                                index = i;
                                break;
                            }
                        }

                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }
                });

    }

}

/*
 * Lists the devices the user has shared, loading them from DeviceService when data is initialised
 * and keeping only entries with node_type 1. Tapping a child view in a row opens a confirmation
 * dialog. Confirming calls cancelShare for that node and its share_to recipient. On success, the
 * node and its direct children are dropped from the adapter's data. The loading indicator is shown
 * before each request and hidden in both the error and success callbacks. Both callbacks write
 * through getAdapter, so the adapter created in initView must exist before a request returns.
 */
package com.ValneRel.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ValneRel.project.listadapter.MyShareAdapter;
import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享页面
 */
public class MyShareActivity extends Fara419WithBackActivity {

    private MyShareAdapter adapter;

    /**
     * No extras are passed; the list is always fetched afresh in initData.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context , MyShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // recyclerView must already be injected here, or setLayoutManager throws.
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyShareAdapter(R.layout.be);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the filtered list, not the
                // raw server result.
                ShareDeviceBean shareDeviceBean = getAdapter().getData().get(position);
                showConfirmDialog(shareDeviceBean);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadShareList();
    }

    private void loadShareList(){
        showLoading();
        DeviceService.queryShareList(3, new AlarmCallbacks.Callback<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onError(Integer error) {
                hideLoading();
                // Errors arrive as an Integer and are handed straight to showToast.
                showToast(error);
            }

            @Override
            public void onSuccess(List<ShareDeviceBean> result) {
                hideLoading();
                List<ShareDeviceBean> listDevice = new ArrayList<>();
                for (int i = 0; i < result.size(); i ++){
                    ShareDeviceBean shareDeviceBean = result.get(i);
                    // Only node_type 1 entries are shown. For example, results of types [1, 2, 1]
                    // give two rows. An empty result clears the list.
                    if (shareDeviceBean.node_type == 1) {
                        listDevice.add(shareDeviceBean);
                    }
                }
                getAdapter().replaceData(listDevice);
            }
        });
    }

    private void showConfirmDialog(final ShareDeviceBean shareDeviceBean){
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(R.string.ew)
                .cancelable(true)
                .positiveText(R.string.e_)
                .negativeText(R.string.u3)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        removeSharedNode(shareDeviceBean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).build();
        dialog.show();
    }

    private void removeSharedNode(final ShareDeviceBean shareDeviceBean){
        showLoading();
        // cancelShare takes a list; the single element here cancels only the tapped node.
        ArrayList<String> listNodes = new ArrayList<>();
        listNodes.add(shareDeviceBean.node_id);
        DeviceService.cancelShare(listNodes, shareDeviceBean.share_to, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showToast(result);
                List<ShareDeviceBean> listDevice = getAdapter().getData();
                List<ShareDeviceBean> removeDevice = new ArrayList<>();
                // This removes the tapped node and the rows whose parent_node_id equals it, but
                // not deeper descendants. For example, with rows A, B (parent A) and C (parent B),
                // cancelling A removes A and B and keeps C.
                for (int i = 0; i < listDevice.size(); i++){
                    ShareDeviceBean removeBean = listDevice.get(i);
                    //去除该节点及其子节点
                    if (shareDeviceBean.node_id.equals(removeBean.node_id)
                    || shareDeviceBean.node_id.equals(removeBean.parent_node_id)){
                        removeDevice.add(removeBean);
                    }
                }
                // The list is redrawn only when at least one row matched.
                if (removeDevice.size() > 0) {
                    listDevice.removeAll(removeDevice);
                    getAdapter().replaceData(listDevice);
                }
            }
        });
    }

    /**
     * Injected from R.id.qs by MyShareActivity_ViewBinding.
     */
    @BindView(R.id.qs)
    public RecyclerView recyclerView;

    /**
     * Used inside the callbacks, where the listener's own parameter named adapter would otherwise
     * shadow the field.
     */
    private MyShareAdapter getAdapter(){
        return this.adapter;
    }
}

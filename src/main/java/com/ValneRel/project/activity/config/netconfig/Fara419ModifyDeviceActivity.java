/*
 * Shows an edit screen for one device node passed in the intent and saves or deletes it through
 * DeviceService. readIntentExtras must run before setupViews, because setupViews reads the node to
 * fill the fields. It shows IP and port or a UMID depending on the connection mode, and hides most
 * fields for a single-channel camera. It also counts the camera nodes whose parent is this node
 * and highlights the matching channel tile. A successful save or delete posts an EmptyHolder on
 * the default EventBus and finishes the screen.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.state.EmptyHolder;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.common.dialog.SelectDialog;
import app.player.view.DeviceRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

//修改设备属性
public class Fara419ModifyDeviceActivity extends Fara419WithBackActivity {

    /**
     * The fields are public and filled by the generated Fara419ModifyDeviceActivity_ViewBinding,
     * so each name and type must stay in step with that class.
     */
    @BindView(R.id.yd)
    public EditText ts0723etDevName;
    @BindView(R.id.ym)
    public EditText ts0723etUmid;
    @BindView(R.id.a1o)
    public LinearLayout ts0723llUmid;
    @BindView(R.id.yn)
    public EditText ts0723etUname;
    @BindView(R.id.yk)
    public EditText ts0723etPwd;
    @BindView(R.id.a79)
    public TextView ts0723tvStream;
    @BindView(R.id.x_)
    public TextView ts0723channel1;
    @BindView(R.id.xe)
    public TextView ts0723channel4;
    @BindView(R.id.xg)
    public TextView ts0723channel8;
    @BindView(R.id.xh)
    public TextView ts0723channel9;
    @BindView(R.id.xb)
    public TextView ts0723channel16;
    @BindView(R.id.xc)
    public TextView ts0723channel25;
    @BindView(R.id.xd)
    public TextView ts0723channel36;
    @BindView(R.id.xf)
    public TextView ts0723channel64;
    @BindView(R.id.xa)
    public TextView ts0723channel128;
    @BindView(R.id.a0j)
    public LinearLayout ts0723llChannel;
    @BindView(R.id.w3)
    public Button ts0723btSave;
    @BindView(R.id.a3y)
    public RelativeLayout ts0723rlUname;
    @BindView(R.id.a3t)
    public RelativeLayout ts0723rlPwd;
    @BindView(R.id.a3w)
    public RelativeLayout ts0723rlStream;
    @BindView(R.id.yf)
    public EditText ts0723etIp;
    @BindView(R.id.yj)
    public EditText ts0723etPort;
    @BindView(R.id.a10)
    public LinearLayout ts0723llIpPort;

    public Fara419MyApplication app;
    private Fara419PlayNode node;
    /**
     * Written to the node on save. setupViews starts it from the node, and setStreamNo changes it
     * from the stream dialog: 0 for main, 1 for sub.
     */
    private int streamNo;
    /**
     * Set only by highlightChannel, for some counts.
     */
    private int channelNo;
    private SelectDialog streamDialog;
    /**
     * These two constants are the stream numbers that the stream label and the stream dialog
     * translate to and from.
     */
    private final int streamMain = 0;
    private final int streamSub = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ce;
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        app = (Fara419MyApplication) getApplication();
        // The node comes in under the "node" key that start() writes; every later method uses it
        // without a null check.
        node = (Fara419PlayNode) intent.getSerializableExtra("node");
        return super.readIntentExtras(intent);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        ts0723etDevName.setText(node.getName());
        ts0723etPwd.setText(node.getDev_passaword());
        // When the value is 2, both rows are hidden. Otherwise they are shown here, but a
        // single-channel camera hides them again further down, so the later branch decides.
        if (node.changeDevicePwd == 2) {//隐藏用户名和密码
            ts0723rlPwd.setVisibility(View.GONE);
            ts0723rlUname.setVisibility(View.GONE);
        } else {
            ts0723rlPwd.setVisibility(View.VISIBLE);
            ts0723rlUname.setVisibility(View.VISIBLE);
        }
        ts0723etUname.setText(node.getDev_user());

        // Values other than 0 and 1 are kept in streamNo, but the label then keeps its layout
        // text.
        streamNo = node.getDev_stream_no();
        if (node.getDev_stream_no() == streamMain) {
            ts0723tvStream.setText(R.string.ug);
        } else if (node.getDev_stream_no() == streamSub) {
            ts0723tvStream.setText(R.string.vf);
        }
        // A camera that is not a full camera is treated as single-channel. Its address, UMID,
        // channel and credential rows are all hidden, and no channel count is computed.
        if (node.isCamera() && !node.isFullCamera()) {
            //Ipc单通道
            ts0723llIpPort.setVisibility(View.GONE);
            ts0723llUmid.setVisibility(View.GONE);
            ts0723llChannel.setVisibility(View.GONE);
            ts0723rlUname.setVisibility(View.GONE);
            ts0723rlPwd.setVisibility(View.GONE);
        } else {
            //按连接模式显示IP/UMID，并统计视频通道数
            if (node.getConnMode() == 0) {
                // Mode 0 fills IP and port and swaps the UMID row for the IP/port row. Mode 2 only
                // fills the UMID and leaves visibility as the layout sets it. Any other mode fills
                // neither.
                ts0723etIp.setText(node.getIp());
                ts0723etPort.setText(String.valueOf(node.getPort()));
                ts0723llIpPort.setVisibility(View.VISIBLE);
                ts0723llUmid.setVisibility(View.GONE);
            } else if (node.getConnMode() == 2) {
                ts0723etUmid.setText(node.getUmid());
            }
            // Scans every node the application holds and counts the camera nodes whose
            // dwParentNodeId equals this node's dwNodeId. For example, four such children give a
            // count of 4 and highlight the 4-channel tile.
            List<Fara419PlayNode> list = app.getAllNodes();
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                Fara419PlayNode node1 = list.get(i);
                if (node1.isCamera()) {
                    // equals is called on this node's id, so a null dwNodeId here would throw a
                    // NullPointerException.
                    if (node.node.dwNodeId.equals(node1.node.dwParentNodeId)) {
                        //是子节点
                        count++;
                    }
                }
            }
            //设置视频通道
            highlightChannel(count);
        }
    }


    /**
     * The binding class routes the save button, the stream label and the delete button here,
     * through debouncing listeners.
     */
    @OnClick({R.id.w3, R.id.a79, R.id.wb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.w3://保存
                // The loading indicator shown here is hidden by whichever callback arrives,
                // success or error.
                showLoading();
                DeviceRequest request = new DeviceRequest();
                // Only the name, user, password and stream number are written into the node before
                // it goes into the update request; IP, port and UMID edits are not copied.
                node.setName(ts0723etDevName.getText().toString());
                node.setDev_user(ts0723etUname.getText().toString());
                node.setDev_passaword(ts0723etPwd.getText().toString());
                node.setDev_stream_no(streamNo);
                request.addNode(node);
                // On error the screen stays open so the user can retry. On success it hides
                // loading, shows the returned message, notifies EventBus subscribers and closes.
                DeviceService.updateDevice(request, new AlarmCallbacks.Callback<Integer, Integer>() {
                    @Override
                    public void onError(Integer integer) {
                        hideProgressAfterSaveError(Fara419ModifyDeviceActivity.this);
                        showSaveError(Fara419ModifyDeviceActivity.this, integer);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        hideProgressAfterSave(Fara419ModifyDeviceActivity.this);
                        showSaveResult(Fara419ModifyDeviceActivity.this, integer);
                        EventBus.getDefault().post(new EmptyHolder());
                        finish();//返回
                    }
                });
                break;
            case R.id.wb://删除按钮
                showDeleteConfirm(node);
                break;
            case R.id.a79://选择码流
                // The dialog and its listener are built once, on the first tap, and reused after
                // that.
                if (streamDialog == null) {
                    streamDialog = new SelectDialog.SelectDialogBuilder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.ve))
                            .setItems(new String[]{getString(R.string.ug), getString(R.string.vf)})
                            .build();
                    streamDialog.setListener(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onSelect(int position, String item) {
                            ts0723tvStream.setText(item);
                            // The choice is matched by its label text, not by position. A label
                            // that matches neither string changes the displayed text but leaves
                            // streamNo as it was.
                            if (getString(R.string.ug).equals(item)) {
                                setStreamNo(Fara419ModifyDeviceActivity.this, streamMain);
                            } else if (getString(R.string.vf).equals(item)) {
                                setStreamNo(Fara419ModifyDeviceActivity.this, streamSub);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Preselects the entry whose text equals the current label, so the dialog opens on
                // the stream in effect.
                streamDialog.setSelected(ts0723tvStream.getText().toString());
                streamDialog.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * Only the positive button is wired, so only confirming leads to deleteDevice.
     */
    private void showDeleteConfirm(final Fara419PlayNode node) {
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.a1q)
                .setTitle(R.string.vz)
                .setMessage(R.string.vy)
                .setPositiveButton(R.string.e_, (dialog, which) -> {
                    deleteDevice(node, dialog, which);
                }).show();
    }

    private void deleteDevice(Fara419PlayNode node, DialogInterface dialog, int which) {
        // The confirmation is dismissed before the loading dialog appears, so the two are never
        // shown together.
        dialog.dismiss();
        showLoadingDialog(null);
        DeviceService.removeDevice(node, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer s) {
                hideProgressAfterDeleteError(Fara419ModifyDeviceActivity.this);//错误信息
                // The Integer is unboxed, so Toast.makeText takes it as a string resource id, not
                // as text.
                Toast.makeText(Fara419ModifyDeviceActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Integer integer) {
                hideProgressAfterDelete(Fara419ModifyDeviceActivity.this);//正确信息
                Toast.makeText(Fara419ModifyDeviceActivity.this, integer, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EmptyHolder());
                finish();//返回
            }
        });
    }

    //设置高亮显示
    private void highlightChannel(int channelNum) {
        ts0723channel1.setActivated(false);
        ts0723channel4.setActivated(false);
        ts0723channel8.setActivated(false);
        ts0723channel9.setActivated(false);
        ts0723channel16.setActivated(false);
        ts0723channel25.setActivated(false);
        ts0723channel36.setActivated(false);
        ts0723channel64.setActivated(false);
        ts0723channel128.setActivated(false);
        switch (channelNum) {
            case 1:
                ts0723channel1.setActivated(true);
                channelNo = channelNum;
                break;
            case 4:
                ts0723channel4.setActivated(true);
                channelNo = channelNum;
                break;
            case 8:
                ts0723channel8.setActivated(true);
                channelNo = channelNum;
                break;
            case 9:
                ts0723channel9.setActivated(true);
                break;
            case 16:
                ts0723channel16.setActivated(true);
                break;
            case 25:
                ts0723channel25.setActivated(true);
                channelNo = channelNum;
                break;
            case 36:
                ts0723channel36.setActivated(true);
                channelNo = channelNum;
                break;
            case 64:
                ts0723channel64.setActivated(true);
                channelNo = channelNum;
                break;
            case 128:
                ts0723channel128.setActivated(true);
                channelNo = channelNum;
                break;
        }
    }

    /**
     * Stores the node as a Serializable under "node", the key readIntentExtras reads.
     */
    public static void start(Context context, Fara419PlayNode node) {
        Intent intent = new Intent(context, Fara419ModifyDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Lets code holding only the host write its private streamNo. It returns the value it was
     * given.
     */
    public static int setStreamNo(Fara419ModifyDeviceActivity host, int streamNo) {
        host.streamNo = streamNo;
        return streamNo;
    }

    /**
     * These static helpers forward to the host's own loading and toast methods. The anonymous
     * callbacks call them with the activity instance.
     */
    public static void hideProgressAfterSave(Fara419ModifyDeviceActivity host) {
        host.hideLoading();
    }

    public static void showSaveResult(Fara419ModifyDeviceActivity host, int integer) {
        host.showToast(integer);
    }

    public static void hideProgressAfterSaveError(Fara419ModifyDeviceActivity host) {
        host.hideLoading();
    }

    public static void showSaveError(Fara419ModifyDeviceActivity host, int integer) {
        host.showToast(integer);
    }


    /**
     * Only the loading indicator is hidden here; deleteDevice shows its own toast afterwards.
     */
    public static void hideProgressAfterDelete(Fara419ModifyDeviceActivity host) {
        host.hideLoading();
    }

    public static void hideProgressAfterDeleteError(Fara419ModifyDeviceActivity host) {
        host.hideLoading();
    }

}

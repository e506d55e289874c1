/*
 * Final step of adding a device: the user names it, and the screen registers it with the service
 * using the details carried in a QueryToken. parseIntent reads the token and derives the uid, the
 * encrypted user password and the channel count. If the token is absent, it shows a dialog that
 * closes the screen instead. onInitialize fills a four-column grid of suggested names, and tapping
 * one copies it into the name field. onViewClicked builds the DeviceRequest and sends it through
 * DeviceService.addDevice. On success it returns to the home screen.
 */
package com.ValneRel.project.activity.config.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.Capacity;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.QueryToken;
import com.farsi.valnerel.R;

import app.state.EmptyHolder;
import app.base.core.crypto.CryptoUtil;
import app.player.view.DeviceRequest;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAPDevActivity extends Fara419WithBackActivity {


    @BindView(R.id.h1)
    public EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }


    /**
     * Suggested names are the preset names not already used by an existing device. loadDeviceNames
     * appends to this list, so it runs once per screen.
     */
    private List<String> nameList = new ArrayList<>();

    public static void start(Context context, QueryToken token, int devType) {
        Intent starter = new Intent(context, AddAPDevActivity.class);
        starter.putExtra("queryToken", token);
        starter.putExtra("devType", devType);
        context.startActivity(starter);
    }

    public QueryToken queryToken;

    public int devType;

    private String deviceUid;

    private String userPwdKey;

    private int channelNum;

    public AlertDialog.Builder dialogBuilder;

    /**
     * The dialog is not cancelable, so the user must choose. The positive button closes the
     * screen, and the negative one only dismisses the dialog.
     */
    public void showExitConfirm() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.fi)
                .setPositiveButton(R.string.e_, (dialog, which) -> finish())
                .setNegativeButton(R.string.u3, null)
                .show();
    }


    @OnClick(R.id.cv)
    public void onViewClicked() {
        if (queryToken != null) {
            showLoading();
            DeviceRequest deviceRequest = new DeviceRequest();
            deviceRequest.setPk(queryToken.pk);
            // The channel count is passed twice, both times from the token's ch_num.
            deviceRequest.setDeviceInfo(etName.getText().toString(), queryToken.user_id,
                    userPwdKey, deviceUid,
                    channelNum, channelNum, 1);
            // Device type choice: an attr value eyes of 1 gives 7 and 2 gives 8; otherwise
            // category 11 gives 11, and anything else uses the devType extra (default 1). For
            // example, attr {"eyes":2} yields 8. Malformed attr JSON is logged and leaves mlt at
            // 0.
            int mlt = 0;
            if (!TextUtils.isEmpty(queryToken.attr)) {
                try {
                    JSONObject attr = JSON.parseObject(queryToken.attr);
                    if (attr != null && attr.containsKey("eyes")) {
                        mlt = attr.getInteger("eyes");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (mlt == 1) {
                deviceRequest.setDevType(7);
            } else if (mlt == 2) {
                deviceRequest.setDevType(8);
            } else if (queryToken.category == 11) {
                deviceRequest.setDevType(11);
            } else {
                deviceRequest.setDevType(getIntent().getIntExtra("devType", 1));
            }

            // A modify_pwd of 1 in the capacity JSON maps to 1; an empty capacity, malformed JSON
            // or any other value maps to 2.
            if (TextUtils.isEmpty(queryToken.capacity)) {
                deviceRequest.setModifyPwd(2);
            } else {
                try {
                    Capacity capacity = JSON.parseObject(queryToken.capacity, Capacity.class);
                    deviceRequest.setModifyPwd(capacity.modify_pwd == 1 ? 1 : 2);
                } catch (JSONException e) {
                    deviceRequest.setModifyPwd(2);
                }
            }


            // Both outcomes hide the loading indicator and pass the returned integer to
            // showToastRes. On success an EmptyHolder event is posted, and the home screen is
            // opened before this screen finishes.
            DeviceService.addDevice(this, deviceRequest, new AlarmCallbacks.Callback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    hideProgress(AddAPDevActivity.this);
                    onAddSuccess(AddAPDevActivity.this, result);
                    EventBus.getDefault().post(new EmptyHolder());
                    Intent intent = new Intent(getActivity(AddAPDevActivity.this), Fara419MainHomeActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Integer error) {
                    hideLoadingDialog(AddAPDevActivity.this);
                    onAddFailure(AddAPDevActivity.this, error);
                }
            });
        } else {
            showToast(getString(R.string.ff));
        }
    }

    @BindView(R.id.qs)
    public RecyclerView recyclerView;

    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.bd);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.a9d, item);
        }
    }

    /**
     * For example, presets A, B and C with an existing device named B give A and C. With no
     * existing devices, every preset is offered.
     */
    private void loadDeviceNames() {
        String[] devNames = getResources().getStringArray(R.array.n);
        List<Fara419PlayNode> allPlayNodes = DeviceService.getPlayNodes();
        if (allPlayNodes != null && allPlayNodes.size() > 0) {
            for (String devName : devNames) {
                boolean b = false;
                for (Fara419PlayNode allPlayNode : allPlayNodes) {
                    if (devName.equals(allPlayNode.getName())) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    nameList.add(devName);
                }
            }
        } else {
            nameList.addAll(Arrays.asList(devNames));
        }

    }

    private DevNameAdapter nameAdapter;

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        loadDeviceNames();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        nameAdapter = new DevNameAdapter();
        recyclerView.setAdapter(nameAdapter);
        nameAdapter.replaceData(nameList);
        // Reads the item from the adapter's data, which replaceData filled from nameList.
        nameAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = nameAdapter.getData().get(position);
            etName.setText(item);
        });
        // Any exception from finding or wiring this view is swallowed, so the screen still opens.
        try {
            findViewById(R.id.vu).setOnClickListener(v -> showExitConfirm());
        }catch (Exception e){}
    }

    @Override
    public boolean parseIntent(Intent intent) {

        queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
        devType = getIntent().getIntExtra("devType", 1);
        // The dialog finishes the screen. The fields below stay unset in that case, and
        // onViewClicked checks queryToken before building a request.
        if (queryToken == null) {

            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.ud)
                    .setPositiveButton(R.string.e_, (dialog, which) -> {
                        dialog.cancel();
                        finish();
                    })
                    .show();
            return super.parseIntent(intent);
        }
        deviceUid = queryToken.uid;
        // The password is encrypted with CryptoUtil's default key before it goes into the request.
        userPwdKey = CryptoUtil.encrypt(queryToken.user_password, CryptoUtil.DEFAULT_KEY);
        channelNum = queryToken.ch_num;


        return super.parseIntent(intent);
    }

    /**
     * The back press asks for confirmation rather than leaving at once.
     */
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }


    /**
     * These static helpers let the addDevice callback reach the activity's own methods.
     */
    public static Activity getActivity(AddAPDevActivity addAPDevActivity) {
        return addAPDevActivity.getActivity();
    }

    public static void hideLoadingDialog(AddAPDevActivity addAPDevActivity) {
        addAPDevActivity.hideLoading();
    }

    public static void onAddFailure(AddAPDevActivity addAPDevActivity, int error) {
        addAPDevActivity.showToastRes(error);
    }

    public static void onAddSuccess(AddAPDevActivity addAPDevActivity, int result) {
        addAPDevActivity.showToastRes(result);
    }

    public static void hideProgress(AddAPDevActivity addAPDevActivity) {
        addAPDevActivity.hideLoading();
    }

    public static DevNameAdapter getAdapter(AddAPDevActivity addAPDevActivity) {
        return addAPDevActivity.nameAdapter;
    }
}

/*
 * Shares the device passed in the intent with another user identified by a phone number.
 * parseIntent puts the node's id into nodeIds. setupViews keeps the confirm button clickable only
 * while the number field has text. A click runs shareToUser, which adds a country prefix to
 * recognised mainland or Hong Kong numbers and calls DeviceService.shareDevices. Its callback
 * hides the loading indicator, shows the returned string resource as a toast, and closes the
 * screen only on success.
 */
package com.ValneRel.project.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.base.util.check.ValidationUtils;

import java.util.ArrayList;

/**
 * @@description：添加用户
 */
public class AccountShareActivity extends Fara419WithBackActivity {

    private static final int TYPE_ADD = 0;
    private static final int TYPE_REMOVE = 1;
    /**
     * Filled in and cleared by AccountShareActivity_ViewBinding.
     */
    @BindView(R.id.sk)
    public EditText sharUserEt;
    @BindView(R.id.f6)
    public Button confirm_btn;
    /**
     * Filled by parseIntent with the id of the launching node.
     */
    private ArrayList<String> nodeIds = new ArrayList<>();
    private int pendingCount = 0;

    public static void launch(Context context, Fara419PlayNode node) {
        Intent it = new Intent(context, AccountShareActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable("node", node);
        it.putExtras(bd);
        // Started without a result, unlike AcRtmpSettings.launch.
        context.startActivity(it);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.f6})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.f6) {
            shareToUser();
        }
    }

    private void shareToUser() {
        String phone = sharUserEt.getText().toString();
        // Loading is shown before the request, and both callback paths hide it again.
        showLoading();
        // A number matching the mainland check gets the prefix 86 and one matching the Hong Kong
        // check gets 852. Any other input is sent unchanged.
        if (ValidationUtils.isMainlandPhone(phone)) {
            phone = "86" + phone;
        } else if (ValidationUtils.isHongKongPhone(phone)) {
            phone = "852" + phone;
        }
        DeviceService.shareDevices(nodeIds, phone, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onError(Integer errResId) {
                hideLoadingOnFailure(AccountShareActivity.this);
                showMessageOnFailure(AccountShareActivity.this, errResId);
            }

            @Override
            public void onSuccess(Integer f) {
                hideLoadingOnSuccess(AccountShareActivity.this);
                showMessageOnSuccess(AccountShareActivity.this, f);
                // The screen closes only on success, so the number stays editable after an error.
                finish();
            }
        });
    }

    /**
     * Static helpers that take the activity explicitly, used from the anonymous callback.
     */
    public static void hideLoadingOnSuccess(AccountShareActivity activity) {
        activity.hideLoading();
    }

    /**
     * @@description: 显示成功/失败
     * @@param: [activity, resId]
     * @@return: void
     */
    public static void showMessageOnSuccess(AccountShareActivity activity, int resId) {
        activity.showToast(resId);
    }

    public static void hideLoadingOnFailure(AccountShareActivity activity) {
        activity.hideLoading();
    }

    /**
     * @@description: 显示成功/失败
     * @@param: [activity, resId]
     * @@return: void
     */
    public static void showMessageOnFailure(AccountShareActivity activity, int resId) {
        activity.showToast(resId);
    }

    /**
     * @@description: 绑定id
     * @@param: [intent]
     * @@return: boolean
     */
    @Override
    public boolean parseIntent(Intent intent) {
        Fara419PlayNode node = (Fara419PlayNode) intent.getSerializableExtra("node");
        // Exactly one id is added per launch, so a share request covers this single device.
        nodeIds.add(node.getNodeId());
        return super.parseIntent(intent);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
    }

    /**
     * @@description: 设置按钮背景
     * @@param: [savedInstanceState]
     * @@return: void
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        sharUserEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clickability and the background drawable are switched together, so the button's
                // look matches whether it responds.
                if (s.length() > 0) {
                    confirm_btn.setClickable(true);
                    confirm_btn.setBackgroundResource(R.drawable.pe);
                } else {
                    confirm_btn.setClickable(false);
                    confirm_btn.setBackgroundResource(R.drawable.pf);
                }
            }
        });
        // The watcher fires only on later edits, so the empty initial state is applied here.
        if (sharUserEt.length() == 0) {
            confirm_btn.setClickable(false);
            confirm_btn.setBackgroundResource(R.drawable.pf);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }


}

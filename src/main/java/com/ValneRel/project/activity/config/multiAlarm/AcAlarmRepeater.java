/*
 * Edits the three repeater flags in the settings that getHuman returns for the alarm held in
 * AcMultiAlarmSettings.currentAlarm, then sends them to the device. initViews reads the node from
 * the intent, takes its connection parameters and copies the stored flags onto three switches
 * through updateSwitches. Pressing the save view runs setDeviceAlarm, which builds a
 * MultiChannelAlarm request on a worker thread and passes it to the device SDK as JSON. The screen
 * closes only when the reply reports result 1, and UI changes from the worker are posted back with
 * runOnUiThread.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoRep;
import com.ValneRel.project.jsoninfo.MultiChannelAlarm;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import common.sdk.client.DeviceClient;
import app.json.JsonSerializer;

public class AcAlarmRepeater extends Fara419WithBackActivity {

    public Fara419PlayNode node;
    public String connParams;
    public Fara419MyApplication app;

    /**
     * Object returned by getHuman for the current alarm; it carries the repeater array and is sent
     * whole as the request's human value on save.
     */
    public MultiChannelAlarm.Enable enable;

    /**
     * Index i of this array pairs with repeater[i], so the order of these three ids fixes which
     * flag each switch controls.
     */
    @BindViews({
                R.id.a5c,
                R.id.a5d,
                R.id.a5e
    })
    public SwitchCompat[]    scEnables;


    @Override
    public void onBackPressedCompat() {
        super.onBackPressedCompat();
    }


    @Override
    public void initViews(Bundle bundle) {
        app = (Fara419MyApplication) getApplicationContext();
        super.initViews(bundle);
        Intent intent = this.getIntent();
        node = (Fara419PlayNode) intent.getSerializableExtra("node");
        if (node != null) {
            connParams = node.getConnParams();
        }

        // Shared static state from the settings screen; if it is null, the switches keep their
        // layout defaults and enable stays null, so saving does nothing.
        MultiChannelAlarm alarm = AcMultiAlarmSettings.currentAlarm;
        if (alarm != null) {
            enable = alarm.getValue().getHuman();
            updateSwitches(enable);
        }

    }


    public static void start5(Context context, Fara419PlayNode node) {
        Intent intent = new Intent(context, AcAlarmRepeater.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void updateSwitches(MultiChannelAlarm.Enable enable)
    {
        // Only an array of exactly three entries is applied, one per switch. A value of 1 checks
        // the switch and any other value unchecks it, so {1, 2, 1} shows on, off, on.
        if (enable == null)
            return;
        int[] repeater = enable.getRepeater();
        if (repeater == null)
            return;
        if (repeater.length != 3)
            return;

        for (int i=0; i < repeater.length; i++) {

            scEnables[i].setChecked(repeater[i] == 1);
        }
    }

    @OnClick(R.id.wm)
    public void setDeviceAlarm() {

        // Each guard returns before the loading indicator appears, so a missing enable, a repeater
        // array whose length is not three, empty connParams or no current alarm leaves the screen
        // unchanged.
        if (enable == null)
            return;
        final int[] values = enable.getRepeater();
        if (values == null)
            return;
        if (values.length != 3)
            return;
        if (TextUtils.isEmpty(connParams))
            return;
        if (AcMultiAlarmSettings.currentAlarm == null)
            return;

        showLoading();

        new Thread() {
            @Override
            public void run() {

                DeviceClient client = app.getSdkConfig();
                MultiChannelAlarm alarm = new MultiChannelAlarm();
                alarm.setOperation(112);
                alarm.setRequest_Type(1);

                // 设置
                MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();

                // Switch states are written as 1 for on and 2 for off, the same encoding that
                // updateSwitches reads.
                values[0] = scEnables[0].isChecked()?1:2;
                values[1] = scEnables[1].isChecked()?1:2;
                values[2] = scEnables[2].isChecked()?1:2;

                valueBean.setHuman(enable);
                // The request is built fresh, not from currentAlarm, and takes only the human
                // settings and the node's channel number.
                valueBean.setChannel(node.getDev_ch_no());
                alarm.setValue(valueBean);

                String str = new JsonSerializer().toJson(alarm);
                String json = "inputJson:" + str;
                // This call blocks, which is why the request runs off the main thread; the
                // serialized alarm is sent as bytes in the platform default charset.
                DevResponse response = client.callCustomFunc(connParams, 0x00010203, str.getBytes());

                // Loading is hidden before the reply is checked, so it clears on success and
                // failure alike.
                runOnUiThread(() -> hideLoading());

                // A null response or a ret of -1 shows an error toast; a reply whose result is not
                // 1 keeps the screen open with no message.
                if (response == null || response.ret ==  -1) {

                    runOnUiThread(() -> showToast(R.string.u5));
                    return;
                }
                json = "CallCustomFunc:" + response.responseJson;

                Fara419ChannelInfoRep fara419ChannelInfoRep = JSON.parseObject( response.responseJson, Fara419ChannelInfoRep.class);
                if(fara419ChannelInfoRep != null && fara419ChannelInfoRep.getResult() == 1) {
                    json = "" + fara419ChannelInfoRep.toString();
                    runOnUiThread(() -> finish());
                }

                super.run();
            }
        }.start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.ab;
    }
}

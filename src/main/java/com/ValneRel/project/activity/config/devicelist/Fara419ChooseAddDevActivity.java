/*
 * Menu screen for choosing which kind of device to add. Each button starts the next step with its
 * own number: the cloud and outdoor choices open the wired-or-Wi-Fi chooser with 1 and 4, while
 * the NVR choice opens the add-device screen directly with 3.
 */
package com.ValneRel.project.activity.config.devicelist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

/**
 * 增加设备时，选择增加对应类型的设备
 */
public class Fara419ChooseAddDevActivity extends Fara419WithBackActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.lay_ts0723activity_choose_add_dev;
    }

    /**
     * 启动当前页面
     *
     * @param mContext
     */
    public static void startChooseAddDev(Context mContext) {
        // Started with no extras, because this screen needs no input.
        Intent intent = new Intent(mContext, Fara419ChooseAddDevActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.tsid0723_add_cloud_dev,R.id.tsid0723_add_NVR_dev,R.id.tsid0723_add_outdoor_dev})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.tsid0723_add_cloud_dev:
                Fara419ChooseAddWifiOrLineDevActivity.startChooseAddWifiOrLineDev(getActivity(),1);
                break;
            case R.id.tsid0723_add_NVR_dev:
                Fara419AddDeviceActivity.startAddDevice(getActivity(),3);
                break;
            case R.id.tsid0723_add_outdoor_dev:
                Fara419ChooseAddWifiOrLineDevActivity.startChooseAddWifiOrLineDev(getActivity(),4);
                break;
        }
    }
}

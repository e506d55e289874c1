/*
 * Second-level chooser opened from Fara419ChooseAddDevActivity with a devType extra. onCreate
 * reads the extra, defaulting to 1, and adjusts the title; for type 4 it also hides the a2z
 * option. Each of the three options opens a setup screen, passing devType on to the AP and prepare
 * screens and null to the QR screen.
 */
package com.ValneRel.project.activity.config.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419APSet1Activity;
import com.ValneRel.project.activity.config.netconfig.Fara419DevPrepareActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419QRSet1Activity;
import com.farsi.valnerel.R;

public class Fara419ChooseAddWifiOrLineDevActivity extends Fara419WithBackActivity {
    @BindView(R.id.a56)
    public TextView titleView;
    /**
     * Set once in onCreate from the intent and read again by onViewClicked.
     */
    public int devType;

    public static void start(Context context, int devType) {
        context.startActivity(new Intent(context, Fara419ChooseAddWifiOrLineDevActivity.class)
                .putExtra("devType", devType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 1, which selects that branch's title; values other than 1
        // and 4 keep the title from the layout.
        devType = getIntent().getIntExtra("devType", 1);
        if (devType == 4) {
            titleView.setText(getString(R.string.nj));
            // With a2z hidden, the QR case in onViewClicked cannot be reached for type 4.
            findViewById(R.id.a2z).setVisibility(View.GONE);
        } else if (devType == 1) {
            titleView.setText(getString(R.string.de));
        }
    }

    @OnClick({R.id.a2z, R.id.vh, R.id.vp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a2z:
                Fara419QRSet1Activity.startWithUmid(getActivity(), null);
                break;
            case R.id.vh:
                Fara419APSet1Activity.start(getActivity(),devType);
                break;
            case R.id.vp:
                Fara419DevPrepareActivity.startWithWifiAndType(getActivity(), null, null,null, devType);
                break;
        }
    }
}

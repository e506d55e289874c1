/*
 * A full-screen landscape page that plays the channels passed in the "nodes" extra, one per page,
 * and lets the user lay a RemoteControlView over the current video. The views come from
 * RemoteControlActivity_ViewBinding, and setupPlayLayout uses the node list that readExtras loads.
 * The play layout starts polling on resume and is given a delayed check on pause, each before the
 * base class call.
 */
package com.ValneRel.project.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.alarm2.AuthCache;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.mywidget.remote.RemoteControlView;
import com.renvivio.custom.Fara419PlayLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频遥控的页面
 */
public class RemoteControlActivity extends Fara419WithBackActivity {

    @BindView(R.id.a2h)
    public Fara419PlayLayout playLayout;
    /**
     * Read from the "nodes" extra; the cast needs the sender to have put an ArrayList.
     */
    private List<Fara419PlayNode> nodes;
    @BindView(R.id.qu)
    public RemoteControlView remoteControlView;

    @BindView(R.id.d1)
    public Button btn_control;
    @BindView(R.id.cz)
    public Button btn_cancel;

    @Override
    public int getLayoutResource() {
        return R.layout.ex;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideSystemUi();
        // onClick keys off remoteControlView.isControl(), not this tag.
        btn_control.setTag(0);
        playLayout.setKeepScreenOn(true);
        setupPlayLayout();
    }

    @Override
    public boolean readExtras(Intent intent) {
        // Reports failure when the extra is missing.
        nodes = (ArrayList<Fara419PlayNode>) intent.getSerializableExtra("nodes");
        return nodes != null;
    }


    /**
     * Hides the system bars.
     * 隐藏手机顶部的一些图标；
     */
    public void hideSystemUi() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = getWindow().getDecorView();
        // Both the window flag and the decor view's system UI flag request full screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void setupPlayLayout() {
        playLayout.passTouchEvents = true;

        // Starts at channel index 0 in the play mode held by AuthCache.
        playLayout.initChannels(this, nodes, 0, AuthCache.playMode);
        playLayout.setOnePageNum(1);
        playLayout.setLand(true);

    }


    @Override
    public void onPause() {
        playLayout.setDelayedCheck(true, 0);
        super.onPause();
    }


    @OnClick({R.id.d1, R.id.cz})
    public void onClick(View v) {
        if (v.getId() == R.id.d1) {
            if (!remoteControlView.isControl()) {
                remoteControlView.setPlayerCore(playLayout.getCurrentVideoCanvas().player);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) remoteControlView.getLayoutParams();
                params.width = playLayout.getCurrentVideoCanvas().videoView.getWidth();
                params.height = playLayout.getCurrentVideoCanvas().videoView.getHeight();
                remoteControlView.setLayoutParams(params);
                btn_control.setText(getString(R.string.ql));
                remoteControlView.setControl(true);
            } else {
                remoteControlView.setControl(false);
                btn_control.setText(getString(R.string.qj));
            }
        } else if (v.getId() == R.id.cz) {
            finish();
        }
    }

    @Override
    public void onResume() {

        playLayout.startPolling();
        super.onResume();
    }
}

/*
 * Runs a two-way video call with the single device node passed in the launching intent. initView
 * plays that node's stream in playLayout as a one-channel page and hooks its load progress. When
 * progress reaches 100, a CameraTalkSession is built on the stream's player and sends a talk
 * request. Its result is posted to the UI thread. Code 1 shows the local preview and starts camera
 * and talk. Code 108 shows a blocking dialog that finishes the activity. The session in player is
 * shared by hangUp, onDestroy and the buttons, which all check it for null.
 */
package com.ValneRel.project.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.MediaTalkInfo;
import com.renvivio.custom.Fara419PlayLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AuthCache;
import app.media.player.StreamPlayer;
import app.player.stream.Logger;
import app.player.view.VideoPlayView;
import app.talk.CameraTalkSession;

import java.util.ArrayList;

/**
 * Video Call Activity
 */
public class VideoCallActivity extends Fara419WithBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.f7;
    }

    private void finishFromUiThread() {
        // Moves to the UI thread before hangUp, which touches views and finishes the activity.
        this.runOnUiThread(this::hangUp);
    }

    private void onTalkStatusChanged(int errorCode, MediaTalkInfo mediaTalkInfo) {
        // Codes other than 1 and 108 are ignored. Code 1 arriving with no session does nothing.
        if (errorCode == 1 && this.player != null) {
            this.previewView.setVisibility(View.VISIBLE);
            this.player.setMediaInfo(mediaTalkInfo);
            this.player.startCamera();
            this.player.startTalk();
        } else if (errorCode == 108) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false)
                    .setTitle("")
                    .setMessage(R.string.cl)
                    .setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }

    private boolean dispatchTalkStatus(MediaTalkInfo mediaTalkInfo, int errorCode) {
        if (this.playLayout != null) {
            // Posting through playLayout runs the handling on the UI thread. If playLayout is
            // already null, the status is dropped. The method returns true either way.
            this.playLayout.post(() -> onTalkStatusChanged(errorCode, mediaTalkInfo));
        }
        return true;
    }

    private void onLoadProgress(VideoPlayView videoPlayView, StreamPlayer player, int progress) {
        Logger.log("LoadProgeress", "progress=" + progress);
        // Intermediate progress values are only logged; only the 100 update creates the session.
        if (progress == 100) {
            this.player = new CameraTalkSession(this, videoPlayView.player, this.previewView);
            this.player.sendRequest((mediaTalkInfo, errorCode) -> dispatchTalkStatus(mediaTalkInfo, errorCode));
        }
    }

    private void onBackClicked(View v){
        hangUp();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The node arrives serialised by launch. Without it nothing plays, but the back icon still
        // works.
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("playNode");
        if (playNode != null) {
            this.startPlayback(playNode);
        }

        View iconBack = findViewById(R.id.vu);
        // This replaces the base class's finish listener, so tapping back releases the session
        // through hangUp first.
        iconBack.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void onDestroy() {
        // The session is released before the activity is torn down.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.playLayout.setDelayedCheck(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        this.playLayout.stopVisiblePage();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key goes through hangUp rather than finishing at once.
        this.hangUp();

    }

    public static void launch(Context context, Fara419PlayNode playNode) {
        Intent intent = new Intent(context , VideoCallActivity.class);
        intent.putExtra("playNode", playNode);
        context.startActivity(intent);
    }

    public void hangUp() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
            // With a session, the finish is posted 1000 ms later through tvTitle's handler.
            // Without one, the activity finishes immediately.
            this.tvTitle.postDelayed(this::finish, 1000L);
        } else {
            this.finish();
        }
    }

    public void startPlayback(Fara419PlayNode playNode) {
        if (this.tvTitle != null) {
            this.tvTitle.setText(playNode.getName());
        }
        // The call screen is locked to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.playLayout.setVideoCallHangUpListener(() -> this.finishFromUiThread());
        this.playLayout.setKeepScreenOn(true);
        ArrayList<Fara419PlayNode> nodes = new ArrayList<>();
        nodes.add(playNode);
        int pos = 0;
        // A one-element list starting at position 0, together with one channel per page below,
        // shows only this node.
        this.playLayout.initChannels(this, nodes, pos, AuthCache.current);
        this.playLayout.setOnePageNum(1);
        this.playLayout.setAudioForAll();
        // This must follow initChannels because it reads the current canvas. If that canvas or its
        // player is not ready yet, no listener is set and no session is ever created.
        this.bindProgressListener();
    }

    public void bindProgressListener() {
        VideoPlayView playView = this.playLayout.getCurrentVideoCanvas();
        if (playView != null && playView.player != null) {
            playView.player.setOnLoadProgressListener((player, progress) -> onLoadProgress(playView, player, progress));
        }
    }

    @OnClick({R.id.co, R.id.cp, R.id.cq, R.id.cr, R.id.cu})
    public void onViewClicked(View view) {
        // Each toggle sets its button icon from the state it reports. Camera, talk and switch do
        // nothing before the session exists.
        switch (view.getId()) {
            case R.id.co:
                this.hangUp();
                break;
            case R.id.cp:
                if (this.player != null) {
                    boolean isOpen = this.player.toggleCamera();
                    if (isOpen == true) {
                        this.btnOpenCamera.setImageResource(R.drawable.dd);
                    } else {
                        this.btnOpenCamera.setImageResource(R.drawable.de);
                    }
                }
                break;
            case R.id.cq: {
                // Sound state is read back from playLayout after setAudioForAll, not from a return
                // value.
                this.playLayout.setAudioForAll();
                boolean isOpen = this.playLayout.isCurrentOpened();
                if (isOpen == true) {
                    this.btnOpenSound.setImageResource(R.drawable.dg);
                } else {
                    this.btnOpenSound.setImageResource(R.drawable.dh);
                }
                break;
            }
            case R.id.cr:
                if (this.player != null) {
                    boolean isOpen = this.player.toggleTalk();
                    if (isOpen == true) {
                        this.btnOpenTalk.setImageResource(R.drawable.dj);
                    } else {
                        this.btnOpenTalk.setImageResource(R.drawable.dk);
                    }
                }
                break;
            case R.id.cu:
                if (this.player != null) {
                    this.player.switchCamera();
                }
                break;
        }
    }

    @BindView(R.id.a56)
    public TextView tvTitle;

    @BindView(R.id.a2h)
    public Fara419PlayLayout playLayout;

    @BindView(R.id.a_l)
    public PreviewView previewView;

    @BindView(R.id.cr)
    public ImageButton btnOpenTalk;

    @BindView(R.id.cp)
    public ImageButton btnOpenCamera;

    @BindView(R.id.cu)
    public ImageButton btnSwitchCamera;

    @BindView(R.id.cq)
    public ImageButton btnOpenSound;

    /**
     * Null until the stream has fully loaded, and again after hangUp or onDestroy.
     */
    public CameraTalkSession player;

    //播放的节点
    public Fara419PlayNode playNode;
}

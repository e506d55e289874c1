/*
 * Shows a device's video in a two-per-page play layout so that its double-screen state can be set,
 * then reports the result to the caller. The play nodes arrive as a serializable "nodes" extra,
 * and parseIntent reports false when that extra is missing. initView sets portrait orientation,
 * double-screen mode and hardware decoding before it builds the channels, and polling starts on
 * each resume. The correct button sends a fixed state to the second canvas and finishes with
 * RESULT_OK two seconds after success. Touches on four control views send a device command on
 * press and command 0 on release or cancel.
 */
package com.ValneRel.project.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.renvivio.custom.DevDoubleScreen;
import com.renvivio.custom.Fara419PlayLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.player.view.VideoPlayView;

import java.util.List;

public class DoubleScreenCorrectActivity extends Fara419WithBackActivity {
    @BindView(R.id.a2h)
    public Fara419PlayLayout playLayout;
    @BindView(R.id.d2)
    public Button btn_correct;
    @BindView(R.id.d3)
    public Button btn_correct_cancel;

    /**
     * Filled once by parseIntent and handed to the layout in initPlayLayout.
     */
    private List<Fara419PlayNode> playNodes;

    @Override
    public int getLayoutId() {
        return R.layout.ev;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // The cast is unchecked, so an extra that is not a list fails here, while a missing extra
        // yields null and returns false.
        playNodes = (List<Fara419PlayNode>) intent.getSerializableExtra("nodes");
        if (playNodes == null) {
            return false;
        }
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playLayout.setKeepScreenOn(true);
        // Both flags are set before initPlayLayout so they are in place when the channels are
        // created.
        playLayout.doubleScreen = true;
        playLayout.hardwareDecode = true;
        initPlayLayout();
    }

    public void initPlayLayout(){
        // Starts at node index 0, using the default play type from AuthCache.
        playLayout.initChannels(this, playNodes, 0, AuthCache.DEFAULT_PLAY_TYPE);
        // Shows two channels per page.
        playLayout.setOnePageNum(2);
    }

    @Override
    public void onResume() {
        // Polling is started before the base resume, on every return to the foreground.
        playLayout.startPolling();
        super.onResume();
    }

    @Override
    public void onPause() {
        playLayout.setDelayedCheck(true, 0);
        super.onPause();
    }

    public static void leaveAfterSuccess(DoubleScreenCorrectActivity activity) {
        activity.hideLoading();
    }

    public static void leaveAfterFailure(DoubleScreenCorrectActivity activity) {
        activity.hideLoading();
    }

    @OnClick({R.id.d2, R.id.d3})
    public void onClick(View view){
        if (view.getId() == R.id.d2) {
            // Every exit path below hides this loading view: the early return, a missing second
            // canvas, the error callback and the delayed success action.
            showLoading(getString(R.string.r_));
            DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
            // Nothing is sent unless both the double-screen object and its current value exist.
            if (devDoubleScreen == null || devDoubleScreen.getValue() == null) {
                hideLoading();
                return;
            }
            DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
            // The request always carries Enable=1 and Type=1, whatever the current value holds.
            valueBean.Enable = 1;
            valueBean.Type = 1;
            VideoPlayView secondVideoCanvas = playLayout.getSecondVideoCanvas();
            if (secondVideoCanvas != null) {
                secondVideoCanvas.setDoubleScreenState(valueBean, new AlarmCallbacks.Callback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer obj) {
                        // postDelayed on the button runs this on the UI thread 2000 ms later. It
                        // hides the loading view, sets the result and closes the screen.
                        btn_correct_cancel.postDelayed(() -> {
                            leaveAfterSuccess(DoubleScreenCorrectActivity.this);
                            // setResult comes before finish so that the caller receives RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }, 2000);
                    }

                    @Override
                    public void onError(Integer obj) {
                        // On error only the loading view goes; the screen stays open, so the user
                        // can press correct again or cancel.
                        leaveAfterFailure(DoubleScreenCorrectActivity.this);
                    }
                });
            } else {
                hideLoading();
            }
        } else if (view.getId() == R.id.d3) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
        }
    }

    /**
     * 对于云台的公用处理
     */
    public void handlePtzEvent(MotionEvent event, int command, int speed) {
        // Only press, release and cancel are acted on. A press sends the given command, a release
        // or cancel sends command 0 at the same speed, and moves are ignored, so a held finger
        // sends nothing more until it is lifted.
        int i = event.getAction();
        switch (i) {
            case MotionEvent.ACTION_DOWN:
                playLayout.sendPtzCommand(command, speed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.sendPtzCommand(0, speed);
                break;
            default:
                break;

        }
    }

    @OnTouch({R.id.a2x, R.id.a2w, R.id.a2v, R.id.a2y})
    public boolean onPtzTouch(View view, MotionEvent event) {
        // Each bound view maps to its own command code at speed 6, and every bound case reaches
        // the final return false.
        switch (view.getId()) {
            case R.id.a2u:
                handlePtzEvent(event, 102, 6);
                return true;
            case R.id.a2v:
                handlePtzEvent(event, 10, 6);
                break;
            case R.id.a2w:
                handlePtzEvent(event, 11, 6);
                break;
            case R.id.a2x:
                handlePtzEvent(event, 12, 6);
                break;
            case R.id.a2y:
                handlePtzEvent(event, 9, 6);
                break;
            default:
                break;
        }
        return false;
    }
}

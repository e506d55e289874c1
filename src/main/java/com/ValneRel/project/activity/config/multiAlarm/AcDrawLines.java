/*
 * Lets the user draw up to MaxNumber trip wires, each a line with a direction, over a channel
 * snapshot and send them to the device. initData loads the snapshot and the trip-wire settings
 * from the shared AcMultiAlarmSettings.currentAlarm, then showTripWireLines builds one DrawLine
 * per slot in view pixels. The number and direction dialogs choose which line is edited and its
 * direction. Save turns every line back into device units, replaces the frame's line data and
 * sends the whole currentAlarm as JSON on a background thread. The activity finishes only when the
 * device reports success.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoRep;
import com.ValneRel.project.jsoninfo.MultiChannelAlarm;
import com.ValneRel.project.mywidget.DrawLinesView;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.util.AlarmConstants;
import app.player.util.ImageSaver;
import common.sdk.client.DeviceClient;
import app.widget.draw.model.DrawLine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AcDrawLines extends Fara419WithBackActivity {
    public Fara419MyApplication application;
    @BindView(R.id.gk)
    public ImageView drawAreaBackground;
    @BindView(R.id.gl)
    public DrawLinesView drawLinesView;
    @BindView(R.id.wt)
    public Button btnNum;

    public String connParams;
    // device coordinates are scaled to the range 0..8192
    public final float coordRange = 8192f;
    public MultiChannelAlarm.TripWireEnable tripWire;

    /**
     * 0-based index of the line being edited; the button label shows it 1-based.
     */
    public int selectedIndex = 0;

    public Fara419PlayNode playNode;

    /**
     * Passes the node as a Serializable extra under "node", the key initData reads it back from.
     */
    public static void start7(Context context, Fara419PlayNode node) {
        Intent starter = new Intent(context, AcDrawLines.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * The button label is refreshed before the null checks, so it reads "(1)" on first load even
     * when there is no picture frame.
     */
    @SuppressLint("SetTextI18n")
    public void showTripWireLines() {
        if (tripWire == null)
            return;
        MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
        btnNum.setText(getString(R.string.x3) + "(" + (selectedIndex + 1) + ")");
        if (picFrame == null)
            return;
        // Missing line data is created with room for four lines, so save always finds Line present
        // afterwards.
        if (picFrame.Line == null) {
            picFrame.Line = new MultiChannelAlarm.TripWireLine();
            picFrame.Line.MaxNumber = 4;
        }
        MultiChannelAlarm.TripWireLineData[] coords = picFrame.Line.Coord;
        if (coords == null) {
            coords = new MultiChannelAlarm.TripWireLineData[4];
            picFrame.Line.Coord = coords;
        }
        List<DrawLine> lines = new ArrayList<>(picFrame.Line.MaxNumber);
        for (int i = 0; i < picFrame.Line.MaxNumber; i++) {
            DrawLine line = new DrawLine();
            line.id = i;
            if (i < coords.length) {
                if (coords[i] != null) {
                    // Slots that are null are left as a freshly made DrawLine. Slots whose
                    // isNull() is true get no endpoints. All other slots are scaled: StartX 4096
                    // on a 1080-pixel view becomes 540.
                    if (coords[i].isNull()) {
                        line.start = null;
                        line.end = null;
                    } else {
                        line.direction = coords[i].Direction;
                        line.start = new PointF(coords[i].StartX * drawLinesView.getWidth() / coordRange, coords[i].StartY * drawLinesView.getHeight() / coordRange);
                        line.end = new PointF(coords[i].EndX * drawLinesView.getWidth() / coordRange, coords[i].EndY * drawLinesView.getHeight() / coordRange);
                    }
                }
            } else {
                line.start = null;
                line.end = null;
            }
            lines.add(line);
        }

        drawLinesView.setLines(lines);
    }


    public void showDirectionDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null)
            return;
        // The dialog opens only for a positive Type and an edited index inside Coord; otherwise
        // the click does nothing.
        final MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0)
            return;
        if (picFrame.Line == null)
            return;
        if (picFrame.Line.Coord == null)
            return;
        if (selectedIndex >= picFrame.Line.Coord.length)
            return;
        String[] strings = getResources().getStringArray(R.array.r);
        if (strings == null)
            return;
        // The chosen direction goes only to the view's selected line; it reaches the settings when
        // save reads the lines back.
        new AlertDialog.Builder(this)
                .setTitle(R.string.x2)
                .setSingleChoiceItems(strings, drawLinesView.getSelectedDirection() - 1, (dialog, which) -> onDirectionSelected(dialog, which))
                .setNegativeButton(R.string.u3, null)
                .show();

    }

    @SuppressLint("SetTextI18n")
    public void showNumDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null)
            return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0)
            return;
        if (picFrame.Line == null)
            return;
        if (picFrame.Line.MaxNumber <= 0)
            return;
        // The labels run from "1" to MaxNumber, for example "1".."4" when MaxNumber is 4.
        String[] strings = new String[picFrame.Line.MaxNumber];
        for (int i = 0; i < picFrame.Line.MaxNumber; i++) {
            strings[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.x3)
                .setSingleChoiceItems(strings, selectedIndex, (dialog, which) -> onNumSelected(dialog, which))
                .setNegativeButton(R.string.u3, null)
                .show();

    }

    /**
     * Keeps the field, the view's selected line and the button label in step.
     */
    private void onNumSelected(DialogInterface dialog, int which) {
        selectedIndex = which;
        drawLinesView.setSelectedNum(selectedIndex);
        btnNum.setText(getString(R.string.x3) + "(" + (selectedIndex + 1) + ")");
        dialog.cancel();
    }

    /**
     * The list index is 0-based and directions are 1-based, so item 0 sets direction 1.
     */
    private void onDirectionSelected(DialogInterface dialog, int which) {
        drawLinesView.setSelectedDirection(which + 1);
        dialog.cancel();
    }

    @OnClick({R.id.wt, R.id.wc, R.id.wl, R.id.wk, R.id.wm,})
    public void onClick(View view) {
        if (view.getId() == R.id.wt) {
            showNumDialog();
        } else if (view.getId() == R.id.wc) {
            showDirectionDialog();
        } else if (view.getId() == R.id.wl) {

            drawLinesView.undo();

        } else if (view.getId() == R.id.wk) {
            // Clearing also sends editing back to the first line and restores its label.
            selectedIndex = 0;
            btnNum.setText(getString(R.string.x3) + "(" + (selectedIndex + 1) + ")");
            drawLinesView.resetLines();
        } else if (view.getId() == R.id.wm) {
            if (TextUtils.isEmpty(connParams))
                return;
            if (AcMultiAlarmSettings.currentAlarm == null)
                return;
            if (tripWire == null)
                return;
            // Save quietly does nothing without connection parameters, loaded alarm settings, a
            // picture frame or line data.
            final List<DrawLine> lines = drawLinesView.getLines();
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
            if (picFrame == null)
                return;
            if (picFrame.Line == null)
                return;
            final MultiChannelAlarm.TripWireLineData[] coord = new MultiChannelAlarm.TripWireLineData[lines.size()];
            for (int i = 0; i < lines.size(); i++) {
                DrawLine line = lines.get(i);
                MultiChannelAlarm.TripWireLineData data = new MultiChannelAlarm.TripWireLineData();
                // Every line is sent with its id as Index. An empty line keeps the other fields as
                // a new TripWireLineData holds them.
                data.Index = lines.get(i).id;
                if (!line.isEmpty()) {
                    // Pixels go back to device units with the value truncated by the int cast. For
                    // example, 540 on a 1080-pixel view gives 540 * 8192 / 1080 = 4096.
                    data.StartX = (int) (lines.get(i).start.x * coordRange / drawLinesView.getWidth());
                    data.StartY = (int) (lines.get(i).start.y * coordRange / drawLinesView.getHeight());
                    data.EndX = (int) (lines.get(i).end.x * coordRange / drawLinesView.getWidth());
                    data.EndY = (int) (lines.get(i).end.y * coordRange / drawLinesView.getHeight());
                    data.Direction = lines.get(i).direction;
                }
                coord[i] = data;
            }
            // Coord is replaced before sending with one entry per view line, and it stays that way
            // even if the call fails. MaxNumber is not changed.
            picFrame.Line.Coord = coord;
            showLoading();
            new Thread() {
                @Override
                public void run() {

                    DeviceClient client = application.getSdkConfig();

                    // Request_Type is set to 1 on the shared object before the whole alarm is
                    // serialized and sent with Gson.
                    AcMultiAlarmSettings.currentAlarm.setRequest_Type(1);
                    com.google.gson.Gson s = new com.google.gson.Gson();
                    String inputJson = s.toJson(AcMultiAlarmSettings.currentAlarm);
                    // 66051: custom function id used to send the alarm settings
                    DevResponse devResponse = client.callCustomFunc(connParams, 66051, inputJson.getBytes());
                    // Loading is dismissed on the UI thread whatever the outcome, before the
                    // response is examined.
                    runOnUiThread(() -> dismissLoadingUi());
                    if (devResponse == null || devResponse.ret == -1) {
                        runOnUiThread(() -> showErrorUi());
                        return;
                    }
                    Fara419ChannelInfoRep rep = JSON.parseObject(devResponse.responseJson, Fara419ChannelInfoRep.class);
                    if (rep == null)
                        return;
                    // Only a result of 1 finishes the activity. An unparsable reply or any other
                    // result keeps it open with no message.
                    if (rep.getResult() != 1)
                        return;
                    runOnUiThread(() -> finishUi());
                    super.run();
                }

                private void finishUi() {
                    finish();
                }

                private void dismissLoadingUi() {
                    dismissLoading();
                }

                private void showErrorUi() {
                    showToast(R.string.u5);
                }
            }.start();

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        application = (Fara419MyApplication) getApplicationContext();
        super.initData(savedInstanceState);
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();


            // The snapshot is the first file in the parent node's folder whose path contains "_"
            // plus the channel number, not followed by a further digit.
            String fileRoute = AlarmConstants.getImageDir() + playNode.node.dwParentNodeId + "/";
            File fileRouteDir = new File(fileRoute);
            if (fileRouteDir.exists()) {
                File[] files = fileRouteDir.listFiles();
                if (files != null) {
                    String dirRoute = null;
                    for (int i = 0; i < files.length; i++) {
                        String filename = files[i].toString();
                        // Unlike the file name, the full path is matched here. For channel 3,
                        // ".../cam_3.jpg" matches but ".../cam_31.jpg" does not, and the first
                        // match in listFiles order wins.
                        if (filename.matches("(?s).*_" + Pattern.quote(String.valueOf(playNode.getDev_ch_no())) + "(\\D.*)?")) {
                            dirRoute = filename;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(dirRoute)) {
                        drawAreaBackground.setImageBitmap(ImageSaver.decodeBitmap(dirRoute));
                    }
                }
            }
        }
        if (AcMultiAlarmSettings.currentAlarm != null) {
            tripWire = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
            // The view's width and height are zero until layout has run, so building the lines is
            // delayed briefly to let the view be measured first.
            drawLinesView.postDelayed(this::showTripWireLines, 100);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

}

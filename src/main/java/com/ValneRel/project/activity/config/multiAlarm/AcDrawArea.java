/*
 * Lets the user draw a polygon trip-wire area over a channel snapshot and send it to the device.
 * initData loads the snapshot and the trip-wire settings from the shared
 * AcMultiAlarmSettings.currentAlarm, then showTripWireArea scales the stored 0..8192 coordinates
 * into the view's pixels. The buttons handled in onClick pick a direction, undo a vertex, clear
 * the area or save. Saving scales the drawn vertices back, writes them into the area and sends the
 * whole currentAlarm as JSON on a background thread. The activity finishes only when the device
 * reports success.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoRep;
import com.ValneRel.project.jsoninfo.MultiChannelAlarm;
import com.ValneRel.project.mywidget.DrawAreaView;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.util.AlarmConstants;
import app.player.util.ImageSaver;
import common.sdk.client.DeviceClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AcDrawArea extends Fara419WithBackActivity {
    public Fara419MyApplication application;
    @BindView(R.id.gk)
    public ImageView drawAreaBackground;
    @BindView(R.id.gl)
    public DrawAreaView drawAreaView;

    public String connParams;
    // device coordinates are scaled to the range 0..8192
    public final float coordRange = 8192f;
    /**
     * Trip-wire settings read from AcMultiAlarmSettings.currentAlarm in initData; save writes the
     * new area into its picture frame before currentAlarm is serialized.
     */
    public MultiChannelAlarm.TripWireEnable tripWire;

    public Fara419PlayNode playNode;

    /**
     * Passes the node as a Serializable extra under "node", the key initData reads it back from.
     */
    public static void start6(Context context, Fara419PlayNode node) {
        Intent starter = new Intent(context, AcDrawArea.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Converts each stored [x, y] pair from device units to view pixels. For example, x = 4096 on
     * a 1080-pixel-wide view gives 4096 * 1080 / 8192 = 540.
     */
    public void showTripWireArea() {
        if (tripWire == null)
            return;
        MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
        if (picFrame == null)
            return;
        // A frame without an area gets a fresh one with Direction 1, so a later save finds Area
        // present and the direction dialog can open.
        if (picFrame.Area == null) {
            picFrame.Area = new MultiChannelAlarm.TripWireArea();
            picFrame.Area.Direction = 1;
            drawAreaView.resetVertices();
            return;
        }
        int[][] coord = picFrame.Area.Coord;
        // Fewer than three stored points count as no area, and the view is cleared.
        if ((coord == null || coord.length < 3)) {
            drawAreaView.resetVertices();
            return;
        }
        List<PointF> pointFS = new ArrayList<>(picFrame.Area.Count);
        for (int[] ints : coord) {
            // One malformed pair drops the whole area: the method returns before setVertex, and
            // the view keeps whatever it showed.
            if (ints.length != 2)
                return;
            pointFS.add(new PointF((ints[0]) * drawAreaView.getWidth() / coordRange, ints[1] * drawAreaView.getHeight() / coordRange));
        }
        drawAreaView.setVertex(pointFS);
    }

    /**
     * Reads the frame straight from currentAlarm, not from the tripWire field. The dialog opens
     * only when Type is positive and the area already has a positive Direction; otherwise the
     * click does nothing.
     */
    public void showDirectionDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null)
            return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null)
            return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0)
            return;
        if (picFrame.Area == null)
            return;
        if (picFrame.Area.Direction <= 0)
            return;
        String[] strings = getResources().getStringArray(R.array.s);
        if (strings == null)
            return;
        // Direction is 1-based while the list index is 0-based, so Direction 2 preselects item 1,
        // and picking item 0 stores Direction 1.
        new AlertDialog.Builder(this)
                .setTitle(R.string.x2)
                .setSingleChoiceItems(strings, picFrame.Area.Direction - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picFrame.Area.Direction = which + 1;
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.u3, null)
                .show();

    }

    /**
     * Each button id selects one action: direction dialog, undo, clear, or save.
     */
    @OnClick({R.id.wc, R.id.wl, R.id.wk, R.id.wm,})
    public void onClick(View view) {
        if (view.getId() == R.id.wc) {
            showDirectionDialog();
        } else if (view.getId() == R.id.wl) {

            drawAreaView.undo();

        } else if (view.getId() == R.id.wk) {

            drawAreaView.resetVertices();

        } else if (view.getId() == R.id.wm) {
            // Save quietly does nothing without connection parameters, loaded alarm settings, a
            // picture frame or an area.
            if (TextUtils.isEmpty(connParams))
                return;
            if (AcMultiAlarmSettings.currentAlarm == null)
                return;
            if (tripWire == null)
                return;
            final List<PointF> vertices = drawAreaView.getVertices();
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
            if (picFrame == null)
                return;
            if (picFrame.Area == null)
                return;
            // Pixels go back to device units with the value truncated by the int cast. For
            // example, x = 540 on a 1080-pixel view gives 540 * 8192 / 1080 = 4096.
            int[][] coord = new int[vertices.size()][2];
            for (int i = 0; i < vertices.size(); i++) {
                coord[i][0] = (int) (vertices.get(i).x * coordRange / drawAreaView.getWidth());
                coord[i][1] = (int) (vertices.get(i).y * coordRange / drawAreaView.getHeight());
            }
            // The new points are stored before sending, so they stay in the settings even if the
            // device call fails.
            picFrame.Area.Coord = coord;
            picFrame.Area.Count = vertices.size();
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
                    // A null response or ret of -1 shows an error toast. An unparsable reply or a
                    // result other than 1 keeps the activity open with no message.
                    if (devResponse == null || devResponse.ret == -1) {
                        runOnUiThread(() -> showErrorUi());
                        return;
                    }
                    Fara419ChannelInfoRep rep = JSON.parseObject(devResponse.responseJson, Fara419ChannelInfoRep.class);
                    if (rep == null)
                        return;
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
        // Set before super.initData so the application is available from then on.
        application = (Fara419MyApplication) getApplicationContext();
        super.initData(savedInstanceState);
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();


            // The snapshot is the first file in the parent node's folder whose name contains "_"
            // plus the channel number, not followed by a further digit.
            String fileRoute = AlarmConstants.getImageDir() + playNode.node.dwParentNodeId + "/";
            File fileRouteDir = new File(fileRoute);
            if (fileRouteDir.exists()) {
                File[] files = fileRouteDir.listFiles();
                if (files != null) {
                    String dirRoute = null;
                    for (int i = 0; i < files.length; i++) {
                        String filename = files[i].toString();
                        // matches() must cover the whole file name. For channel 3, "cam_3.jpg"
                        // matches, but "cam_31.jpg" does not, because the 3 is followed by a
                        // digit. The first match in listFiles order wins.
                        if (files[i].getName().matches("(?s).*_" + Pattern.quote(String.valueOf(playNode.getDev_ch_no())) + "(\\D.*)?")) {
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
            // The view's width and height are zero until layout has run, so the scaling in
            // showTripWireArea is delayed briefly to let the view be measured first.
            drawAreaView.postDelayed(this::showTripWireArea, 100);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }
}

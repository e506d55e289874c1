/*
 * Drives PlayNodeAdapter2 directly on a recorder node with four channel nodes. Rows come from
 * getView, ticks come from each row's R.id.zd button, and the bound confirm view shows the ticked
 * count. Ticking the recorder ticks all four channels and sets its selectState3 to 2; unticking
 * one channel drops the count to 3 and the state to 1. Cloud mode hides the tick button.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.Player.web.response.DevItemInfo;
import com.renvivio.custom.Fara419PlayNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.alarm.ui.PlayNodeAdapter2;

/** The camera picker's ticks and count (add-to-play, playback search). */
@RunWith(RobolectricTestRunner.class)
public class PickerAndPayTest {
    private static Fara419PlayNode node(String id, String parent, int type, String name) {
        DevItemInfo info = new DevItemInfo();
        info.node_id = id;
        info.parent_node_id = parent;
        info.node_type = type;
        info.node_name = name;
        info.dev_id = "dvr200000000001";
        Fara419PlayNode node = Fara419PlayNode.ChangeData(info);
        // True only for type-2 nodes under a parent other than "0": node 3 under 1 is, and the
        // recorder under 0 is not.
        node.parentIsDvr = type == 2 && !"0".equals(parent);
        return node;
    }

    @Test
    public void tickingARecorderTicksAllItsChannelsAndCountsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Fara419PlayNode> nodes = new ArrayList<>();
        Fara419PlayNode dvr = node("1", "0", 1, "Shop DVR");
        nodes.add(dvr);
        for (int ch = 1; ch <= 4; ch++) {
            nodes.add(node(String.valueOf(1 + ch), "1", 2, "Shop DVR " + ch));
        }
        ((Fara419MyApplication) RuntimeEnvironment.getApplication()).setPlayNodes(nodes);
        PlayNodeAdapter2 adapter = new PlayNodeAdapter2(activity, false);
        TextView confirm = new TextView(activity);
        adapter.bindConfirmView(confirm);
        // setNodes receives the list and its size, 5.
        adapter.setNodes(nodes, nodes.size());
        // With nothing ticked, the label has no count and the view is disabled.
        assertEquals(activity.getString(R.string.ho), confirm.getText().toString());
        assertFalse(confirm.isEnabled());

        FrameLayout parent = new FrameLayout(activity);
        View dvrRow = adapter.getView(0, null, parent);
        ((Button) dvrRow.findViewById(R.id.zd)).performClick();
        assertEquals(activity.getString(R.string.ho) + "(4)", confirm.getText().toString());
        assertEquals(2, dvr.selectState3);

        // Position 0 is the recorder and the channels follow, so position 2 is channel 2.
        View channelRow = adapter.getView(2, null, parent);
        assertEquals("Shop DVR 2", ((TextView) channelRow.findViewById(R.id.a4f)).getText().toString());
        ((Button) channelRow.findViewById(R.id.zd)).performClick();
        assertEquals(activity.getString(R.string.ho) + "(3)", confirm.getText().toString());
        assertEquals(1, dvr.selectState3);
        assertEquals(3, adapter.getSelectedNodes().size());

        adapter.setCloudMode(true);
        assertEquals(View.GONE, adapter.getView(2, null, parent).findViewById(R.id.zd).getVisibility());
    }
}

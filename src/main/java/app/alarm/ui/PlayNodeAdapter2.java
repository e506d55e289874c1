package app.alarm.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The device tree of the camera pickers (add-to-play, playback search): DVRs expand to their
 * channels (isExanble3) and cameras are ticked (selectState3 0/1; a DVR's selectState3 is 0 none,
 * 1 some, 2 all of its channels). In single-select (cloud) mode there are no tick boxes: a tap on
 * a camera picks it. The bound confirm view shows how many cameras are ticked.
 */
public class PlayNodeAdapter2 extends BaseAdapter {
    private final Activity activity;
    private final LayoutInflater inflater;
    private List<Fara419PlayNode> nodes = new ArrayList<>();
    private boolean singleSelect;
    private TextView confirmView;
    private View addButton;
    /** How many nodes the account has in all (the list shown may be a part). */
    private int totalCount;

    public PlayNodeAdapter2(Activity activity, boolean singleSelect) {
        this.activity = activity;
        this.singleSelect = singleSelect;
        inflater = LayoutInflater.from(activity);
    }

    /** The view that confirms the choice; it shows the number of ticked cameras. */
    public void bindConfirmView(TextView view) {
        confirmView = view;
        updateSelectCount();
    }

    /** The playback tab's search button: it can be pressed once a camera is ticked. */
    public void bindAddButton(View button) {
        addButton = button;
        updateSelectCount();
    }

    /** Single-select (cloud recordings) or multi-select mode. */
    public void setCloudMode(boolean cloudMode) {
        singleSelect = cloudMode;
        updateSelectCount();
        notifyDataSetChanged();
    }

    public boolean isCloudMode() {
        return singleSelect;
    }

    /** Shows these nodes; total is the number of nodes the account has. */
    public void setNodes(List<Fara419PlayNode> nodes, int total) {
        this.nodes = nodes == null ? new ArrayList<>() : nodes;
        totalCount = total;
        updateSelectCount();
        notifyDataSetChanged();
    }

    /** Same as setNodes. */
    public void updateNodes(List<Fara419PlayNode> nodes, int total) {
        setNodes(nodes, total);
    }

    public List<Fara419PlayNode> getNodes() {
        return nodes;
    }

    /** The ticked cameras of all the account's nodes. */
    public List<Fara419PlayNode> getSelectedNodes() {
        List<Fara419PlayNode> selected = new ArrayList<>();
        for (Fara419PlayNode node : allNodes()) {
            if (node.isCamera() && node.selectState3 == 1) {
                selected.add(node);
            }
        }
        return selected;
    }

    private List<Fara419PlayNode> allNodes() {
        Fara419MyApplication app = (Fara419MyApplication) activity.getApplicationContext();
        List<Fara419PlayNode> all = app.getAllNodes();
        return all == null ? nodes : all;
    }

    /** Ticks or unticks a camera, or all channels of a DVR, and keeps the DVR's state in step. */
    public void toggle(Fara419PlayNode node) {
        List<Fara419PlayNode> all = allNodes();
        if (node.IsDvr()) {
            int state = node.selectState3 == 2 ? 0 : 1;
            for (Fara419PlayNode each : all) {
                if (each.isCamera() && node.getNodeId().equals(each.getParentId())) {
                    each.selectState3 = state;
                }
            }
            for (Fara419PlayNode each : nodes) {
                if (each.isCamera() && node.getNodeId().equals(each.getParentId())) {
                    each.selectState3 = state;
                }
            }
        } else {
            node.selectState3 = node.selectState3 == 1 ? 0 : 1;
            for (Fara419PlayNode each : all) {
                if (each != node && each.getNodeId().equals(node.getNodeId())) {
                    each.selectState3 = node.selectState3;
                }
            }
        }
        for (Fara419PlayNode dvr : nodes) {
            if (dvr.IsDvr()) {
                dvr.selectState3 = dvrState(dvr, all);
            }
        }
        updateSelectCount();
        notifyDataSetChanged();
    }

    private static int dvrState(Fara419PlayNode dvr, List<Fara419PlayNode> all) {
        int channels = 0, ticked = 0;
        for (Fara419PlayNode each : all) {
            if (each.isCamera() && dvr.getNodeId().equals(each.getParentId())) {
                channels++;
                ticked += each.selectState3 == 1 ? 1 : 0;
            }
        }
        return ticked == 0 ? 0 : ticked == channels ? 2 : 1;
    }

    /** Writes the number of ticked cameras on the confirm view, e.g. "Play(3)". */
    public int updateSelectCount() {
        int count = singleSelect ? 0 : getSelectedNodes().size();
        if (confirmView != null) {
            confirmView.setText(count == 0 ? activity.getString(R.string.ho)
                    : activity.getString(R.string.ho) + "(" + count + ")");
            confirmView.setEnabled(count > 0);
        }
        if (addButton != null) {
            addButton.setEnabled(singleSelect || getSelectedNodes().size() > 0);
        }
        return count;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Fara419PlayNode node = nodes.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dh, null);
        }
        TextView nameView = convertView.findViewById(R.id.a4f);
        Button selectButton = convertView.findViewById(R.id.zd);
        ImageView stateIcon = convertView.findViewById(R.id.z_);
        for (int id : new int[]{R.id.z9, R.id.ze, R.id.zc, R.id.a4d}) {
            View action = convertView.findViewById(id);
            if (action != null) {
                action.setVisibility(View.GONE);
            }
        }
        nameView.setText(node.getName());
        stateIcon.setImageResource(node.isOnline() ? R.drawable.ho : R.drawable.hr);
        boolean tickable = !singleSelect && (node.isCamera() || node.IsDvr());
        selectButton.setVisibility(tickable ? View.VISIBLE : View.GONE);
        if (node.IsDvr()) {
            selectButton.setBackgroundResource(node.selectState3 == 2 ? R.drawable.hn
                    : node.selectState3 == 1 ? R.drawable.hu : R.drawable.hm);
        } else {
            selectButton.setBackgroundResource(node.selectState3 == 1 ? R.drawable.hn : R.drawable.hm);
        }
        selectButton.setOnClickListener(v -> toggle(node));
        int indent = node.isCamera() && node.parentIsDvr ? (int) activity.getResources().getDimension(R.dimen.ro) : 0;
        convertView.setPadding(indent, 0, 0, 0);
        return convertView;
    }
}

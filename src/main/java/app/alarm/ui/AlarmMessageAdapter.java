/*
 * Shows alarm messages as list rows and, when a row icon or image is tapped, marks that message as
 * read, saves the application's message list to AlarmList.xml in the app's data directory, and
 * opens playback for the camera whose device id matches the message id. The adapter renders its
 * own messages list, but the click handler first reads the application's list by row position. It
 * then swaps that list into the adapter, so both lists must keep the same order. Rows are recycled
 * through an AlarmViewHolder stored as the row view's tag.
 */
package app.alarm.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.renvivio.custom.Fara419MessageInfo;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm.AlarmListManager;
import app.alarm.FileStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageAdapter extends BaseAdapter {
    private Fara419MyApplication app;
    /**
     * Starts empty so getCount returns 0 until setMessages is called; setMessages replaces the
     * reference rather than copying the list.
     */
    private List<Fara419MessageInfo> messages = new ArrayList<>();

    private LayoutInflater inflater;
    public Activity activity;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound during that call.
     */
    public AlarmViewHolder holder = null;
    /**
     * The name and message labels are loaded from string resources in the constructor and prefixed
     * to every row's name and message text.
     */
    public String nameLabel = "";
    public String messageLabel;

    /**
     * Created fresh for each bound icon; onClick works from the stored position alone, looking the
     * message up in the application's list.
     */
    public class AlarmItemClickListener implements View.OnClickListener {
        public int position;
        public String alarmId;
        public boolean read = true;
        public boolean hasSmallImage;

        public AlarmItemClickListener(int position, String alarmId, boolean read, boolean hasLink) {
            final AlarmMessageAdapter.AlarmItemClickListener alarmItemClickListener = this;
            alarmItemClickListener.read = read;
            alarmItemClickListener.hasSmallImage = hasLink;
            alarmItemClickListener.position = position;
            alarmItemClickListener.alarmId = alarmId;
        }

        public void onClick(View v) {
            // The position indexes the application's message list, not this adapter's list, so the
            // two lists must line up index by index.
            Fara419MessageInfo messageInfo = AlarmMessageAdapter.this.app.getMessageInfos().get(this.position);
            messageInfo.setNew(false);
            // The path is also stored in the static AlarmListManager.alarmFile before the whole
            // list is written out.
            String alarmFile = "//data//data//" + activity.getPackageName() + "//AlarmList.xml";
            AlarmListManager.alarmFile=alarmFile;
            FileStore.saveEvents(alarmFile, AlarmMessageAdapter.this.app.getMessageInfos());
            // Setting the application's list here calls notifyDataSetChanged, so the row redraws
            // without its new-message icon. It also makes the lookup below read the same list.
            AlarmMessageAdapter.this.setMessages(AlarmMessageAdapter.this.app.getMessageInfos());

            List<Fara419PlayNode> nodes = AlarmMessageAdapter.this.app.getCameraNodes();
            String queryId = AlarmMessageAdapter.this.messages.get(this.position).getId();
            // The first camera whose sDevId equals the message id is played as a one-element list,
            // and the method returns. For example, a message id matching the third camera node
            // opens playback for that camera only. With no match, nothing opens beyond the save
            // and refresh above.
            for (int i = 0; i < nodes.size(); i++) {
                Fara419PlayNode node = nodes.get(i);
                if (queryId.equals(node.node.sDevId)) {
                    ArrayList<Fara419PlayNode> playNodes = new ArrayList<>();
                    playNodes.add(node);
                    Fara419PlayActivity.startPlayActivity(AlarmMessageAdapter.this.activity, playNodes);
                    return;
                }
            }

        }
    }

    public List<Fara419MessageInfo> getMessages() {
        return this.messages;
    }

    /**
     * Triggers a redraw immediately; the caller's list is used directly, so later changes to it
     * show on the next redraw.
     */
    public void setMessages(List<Fara419MessageInfo> messages2) {
        this.messages = messages2;
        notifyDataSetChanged();
    }

    public AlarmMessageAdapter(Activity activity2) {
        this.activity = activity2;
        this.app = (Fara419MyApplication) activity2.getApplicationContext();
        this.inflater = LayoutInflater.from(activity2);
        this.nameLabel = activity2.getString(R.string.l4);
        this.messageLabel = activity2.getString(R.string.bc);
    }

    public int getCount() {
        return this.messages.size();
    }

    /**
     * Returns the boxed position rather than the message; use getMessages().get(position) for the
     * data.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Inflates the row and caches its child views only when no recycled view is given; otherwise
     * it reuses the holder saved in the tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new AlarmViewHolder();
            convertView = this.inflater.inflate(R.layout.ds, (ViewGroup) null);
            this.holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.a09);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.a4f);
            this.holder.readIcon = (ImageView) convertView.findViewById(R.id.zc);
            this.holder.timeView = (TextView) convertView.findViewById(R.id.a4g);
            this.holder.newIcon = (ImageView) convertView.findViewById(R.id.zb);
            this.holder.messageView = (TextView) convertView.findViewById(R.id.a6v);
            this.holder.alarmImageButton = (ImageButton) convertView.findViewById(R.id.wo);
            convertView.setTag(this.holder);
        } else {
            this.holder = (AlarmViewHolder) convertView.getTag();
        }
        Fara419MessageInfo message = this.messages.get(position);
        // Both branches set visibility. Otherwise a recycled row would keep the previous row's
        // image button state.
        if (TextUtils.isEmpty(message.getAlarm_small_image())) {
            this.holder.alarmImageButton.setVisibility(View.GONE);
        } else {
            this.holder.alarmImageButton.setVisibility(View.VISIBLE);
            // The image, the new icon and the read icon all get listeners that run the same
            // onClick path for this position.
            this.holder.alarmImageButton.setOnClickListener(new AlarmItemClickListener(position, message.getId(), false, true));
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ku).error(R.drawable.ku);
            Glide.with(this.activity).load(message.getAlarm_small_image()).apply(options).into(this.holder.alarmImageButton);
        }
        // The new icon gets a listener only while it is visible, and it is hidden for read
        // messages so a recycled row does not keep it.
        if (message.isNew()) {
            this.holder.newIcon.setVisibility(View.VISIBLE);
            this.holder.newIcon.setOnClickListener(new AlarmItemClickListener(position, message.getId(), false, false));
        } else {
            this.holder.newIcon.setVisibility(View.GONE);
        }
        // The read icon gets a listener on every bind, so a tap on any row keeps the listener
        // current after recycling.
        this.holder.readIcon.setOnClickListener(new AlarmItemClickListener(position, message.getId(), true, false));
        this.holder.nameView.setText(this.nameLabel + message.getName());
        this.holder.messageView.setText(this.messageLabel + message.getMessage());
        this.holder.timeView.setText(message.getTime());
        return convertView;
    }

    public class AlarmViewHolder {
        public TextView nameView;
        public ImageView readIcon;
        public ImageView newIcon;
        public FrameLayout imageContainer;
        public TextView messageView;
        public TextView timeView;
        public ImageButton alarmImageButton;

        public AlarmViewHolder() {
        }
    }
}

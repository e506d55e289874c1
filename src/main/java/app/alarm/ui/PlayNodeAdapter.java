/*
 * Renders a device tree whose rows are DVR parents and their camera channels, taken from the
 * adapter's nodes list. Selection is kept in each node's selectState: cameras use 0 or 1, and DVRs
 * use 0 for none, 1 for some and 2 for all channels. A tap on the select button updates the node
 * and its parent or children across the application's full node list, recounts the selected
 * cameras into selectCountView, and redraws. Other row buttons either log in through
 * CameraLoginTask and then open playback, or open the share, modify and DVR-settings screens.
 * setSelectCountView must be called before rows are bound, because getView calls
 * updateSelectCount, which writes to that view.
 */
package app.alarm.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValneRel.project.Fara419MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.ValneRel.project.activity.config.list.Fara419DvrSetActivity;
import com.ValneRel.project.activity.config.list.ShareDevActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419ModifyDeviceActivity;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.Player.Source.TDevNodeInfor;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.alarm.CameraLoginTask;
import app.player.cloud.client.ApiClient;
import app.util.AlarmConstants;
import app.devices.list.DeviceListFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class PlayNodeAdapter extends BaseAdapter {
	private List<Fara419PlayNode> nodes;
	private List<Bitmap[]> thumbnails;
	private LayoutInflater inflater;

	public Fara419MyApplication app;

	private Bitmap placeholderBitmap;

	private Drawable iconOfflineDefault;

	private Drawable iconOnlineDefault;

	private Drawable iconOfflineCamera;

	private Drawable iconOnlineCamera;

	private Drawable iconOfflineAlt;

	private Drawable iconOnlineAlt;

	/**
	 * Replaced or reloaded from the row tag on every getView call, so it only refers to the row
	 * currently being bound.
	 */
	private ViewHolder holder = new ViewHolder();

	public boolean compactMode = false;

	private Activity activity;

	public DeviceListFragment callback;

	public NodeSelectListener listener;

	private TextView selectCountView;

	/**
	 * The placeholder bitmap and the six online/offline icons are loaded once here and shared by
	 * every row bind.
	 */
	public PlayNodeAdapter(Activity activity, boolean compactMode, DeviceListFragment callback) {
		this.activity = activity;
		this.compactMode = compactMode;
		this.callback = callback;
		inflater = LayoutInflater.from(activity);
		nodes = new ArrayList<Fara419PlayNode>();
		placeholderBitmap =

				BitmapFactory.decodeResource(activity.getResources(), R.drawable.i7);
		iconOfflineDefault = ContextCompat.getDrawable(activity, R.drawable.hr);
		iconOnlineDefault = ContextCompat.getDrawable(activity, R.drawable.ho);
		iconOfflineCamera = ContextCompat.getDrawable(activity, R.drawable.hs);
		iconOnlineCamera = ContextCompat.getDrawable(activity, R.drawable.hp);
		iconOfflineAlt = ContextCompat.getDrawable(activity, R.drawable.ht);
		iconOnlineAlt = ContextCompat.getDrawable(activity, R.drawable.hq);
		app= (Fara419MyApplication) activity.getApplicationContext();
	}

	public TextView getSelectCountView() {
		return selectCountView;
	}

	/**
	 * Counts, across the application's full node list, the cameras with selectState 1 and writes
	 * that total into selectCountView. It returns true only when node is a DVR with at least one
	 * selected child. For example, with 3 selected cameras, 2 of them under this DVR, the label
	 * ends in "(3)" and the result is true.
	 */
	public boolean updateSelectCount(Fara419PlayNode node) {
		List<Fara419PlayNode> allNodes = ((Fara419MyApplication)activity.getApplicationContext()).getAllNodes();
		int allSelectCount = 0;
		int dvrSelectCount = 0;
		for (int i = 0; i < allNodes.size(); i++) {
			Fara419PlayNode cnode = allNodes.get(i);
			if (cnode.isCamera() && cnode.selectState == 1) {
				allSelectCount++;
				// For a node that is not a DVR this test always fails, so dvrSelectCount stays 0
				// and the method returns false.
				if (node.IsDvr() && node.getNode().dwNodeId.equals(cnode.getNode().dwParentNodeId)) {
					dvrSelectCount++;
				}
			}
		}

		if (allSelectCount != 0) {
			selectCountView.setText(activity.getText(R.string.ho) + "(" + allSelectCount + ")");
		} else {
			selectCountView.setText(activity.getResources().getString(R.string.au));
		}

		if (dvrSelectCount > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setSelectCountView(TextView selectCountView) {
		this.selectCountView = selectCountView;
	}

	public class ToggleSelectClickListener implements View.OnClickListener {

		Fara419PlayNode node;

		public ToggleSelectClickListener(Fara419PlayNode node) {
			this.node = node;
		}

		@Override
		public void onClick(View v) {
			Fara419MyApplication apps = ((Fara419MyApplication) activity.getApplicationContext());
			List<Fara419PlayNode> allNodes = apps.getAllNodes();
			// The parent DVR is looked up in the adapter's own nodes list, not the full list; it
			// is used only in the camera branch below.
			Fara419PlayNode dvrNode = AlarmConstants.findNodeById(this.node.getNode().dwParentNodeId, nodes);


			if (this.node.isCamera()) { // 如果是通道
				if (this.node.selectState == 0) {  // 转换为选中状态
					this.node.selectState = 1;

					//通道选中
					//查找其他通道节点，如果所有通道都选中，则dvr也设置为选中
					boolean isAllSelect = true;
					// Stops at the first unselected node under the same DVR. If none is found, the
					// DVR becomes 2 (all); otherwise it becomes 1 (some).
					for (int i = 0; i < allNodes.size(); i++) {
						//检查是否同一个dvr中的check节点
						Fara419PlayNode cameraNode = allNodes.get(i);
						if(cameraNode.getParentId().equals(dvrNode.getNode().dwNodeId) &&
								cameraNode.selectState==0){
							isAllSelect = false;
							break;
						}
					}
					if(isAllSelect){
						dvrNode.selectState=2;
					}else{
						dvrNode.selectState = 1; // 设置dvr为有选中状态
					}
				} else { // 转换为未选中状态
					this.node.selectState = 0;

					boolean noSelect = true;
					//查找其他通道节点，如果所通道都没选中，则dvr也设置为未选中
					for (int i = 0; i < allNodes.size(); i++) {
						//检查是否同一个dvr中的check节点
						Fara419PlayNode cameraNode = allNodes.get(i);
						// Any remaining selected node under the same DVR keeps the DVR at 1; only
						// when none remain does it drop to 0.
						if(cameraNode.getParentId().equals(dvrNode.getNode().dwNodeId)&&cameraNode.selectState==1){
							noSelect = false;
						}
					}
					if(noSelect){
						dvrNode.selectState=0;
					}else{
						dvrNode.selectState = 1; // 设置dvr为有选中状态
					}
				}

			} else { // 如果是dvr
				// A DVR in state 0 or 1 becomes 2 and selects all its children; a DVR in state 2
				// clears itself and all its children. For example, a DVR at 1 with 2 of 4 channels
				// selected becomes 2 with all 4 selected.
				if (this.node.selectState != 2) {
					this.node.selectState = 2; // 设置dvr为全选
					for (int i = 0; i < allNodes.size(); i++) {
						Fara419PlayNode camera = allNodes.get(i);
						if( camera.getParentId().equals(this.node.getNode().dwNodeId)){
							camera.selectState = 1;
						}
					}

				} else {
					this.node.selectState=0;
					for (int i = 0; i < allNodes.size(); i++) {
						Fara419PlayNode camera = allNodes.get(i);
						if (camera.getParentId().equals(this.node.getNode().dwNodeId)) {
							camera.selectState = 0;
						}
					}

				}
			}

			// 汇总所有子节点的通道
			int allSelectCount = 0;
			// Recounts after the change, using the same rule as updateSelectCount, so the label
			// always matches the new states.
			for (int i = 0; i < allNodes.size(); i++) {
				Fara419PlayNode camera = allNodes.get(i);
				if (camera.isCamera() && camera.selectState == 1) {
					allSelectCount++;
				}
			}

			if (allSelectCount != 0) {
				selectCountView.setText(activity.getText(R.string.ho) + "(" + allSelectCount + ")");
			} else {
				selectCountView.setText(activity.getResources().getString(R.string.au));
			}

			// The redraw lets bindNodeView repaint the select backgrounds and lets getView
			// recompute each select button's visibility.
			notifyDataSetChanged();
		}
	}

	/**
	 * Logs into the node's device and, once login finishes, plays either that camera or all
	 * channels of that DVR. Taps within one second of the last accepted tap are ignored.
	 */
	public class ShowCameraClickListener implements View.OnClickListener {
		public static final long CLICK_INTERVAL_MS = 1000L;
		private long lastClickTime = 0L;

		Fara419PlayNode node;

		public ShowCameraClickListener(Fara419PlayNode node) {
			this.node = node;
		}

		@Override
		public void onClick(View v) {
			long now = System.currentTimeMillis();
			// For example, a tap at 5400 ms after an accepted tap at 4500 ms is 900 ms apart and
			// is dropped. lastClickTime moves only on accepted taps, so rapid tapping does not
			// extend the window.
			if (now - lastClickTime <= CLICK_INTERVAL_MS) {
				return ;
			}
			CameraLoginTask.LoginCallback callBack = () -> {
				playSelectedCameras();
			};
			// 要登录
			TDevNodeInfor connInfo = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
			// Connection mode 0 logs in by IP and device port. Every other mode logs in by umid.
			// Both use the user and password taken from connInfo.
			if (node.node.iConnMode == 0) {

				AsyncTask<Void, Void, Integer> loginTask = new CameraLoginTask(activity, node, node.node.sNodeName,
						node.ip, connInfo.devport, node.node.usVendorId, connInfo.pDevUser, connInfo.pDevPwd, 1,
						callBack);
				loginTask.execute();
			} else {
				new CameraLoginTask(activity, node, node.node.sNodeName, node.umid, connInfo.pDevUser,
						connInfo.pDevPwd, 1, callBack).execute();
			}
			lastClickTime = now;
		}


		/**
		 * A full camera plays alone. Otherwise every camera in the full node list whose parent id
		 * equals this node's id is played. With no matching cameras, nothing is started.
		 */
		private void playSelectedCameras() {
			List<Fara419PlayNode> allNodes = ((Fara419MyApplication) activity.getApplicationContext()).getAllNodes();
			ArrayList<Fara419PlayNode> playNodes = new ArrayList<Fara419PlayNode>();

			if (this.node.isFullCamera()) {// 通道点击
				playNodes.add(this.node);
			} else {
				// 找出该dvr节点的所有通道节点
				for (int i = 0; i < allNodes.size(); i++) {
					Fara419PlayNode camera = allNodes.get(i);
					if (camera.isCamera() && camera.getParentId().equals(this.node.getNode().dwNodeId)) {
						playNodes.add(camera);
					}
				}
			}

			if (playNodes.size() > 0) {
				Fara419PlayActivity.startPlayActivity(activity, playNodes);
			}

		}
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must redraw after replacing the list.
	 */
	public void setNodes(List<Fara419PlayNode> nodes) {
		this.nodes = nodes;
	}

	public List<Fara419PlayNode> getNodes() {
		return nodes;
	}

	@Override
	public int getCount() {
		return nodes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Fara419PlayNode node = nodes.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.dh, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.a4f);
			holder.selectButton = (Button) convertView.findViewById(R.id.zd);
			holder.cameraIcon = (ImageView) convertView.findViewById(R.id.z9);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.ze);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.z_);
			holder.settingsButton = (ImageButton) convertView.findViewById(R.id.zc);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.a4d);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binds the name, the select background and the state or thumbnail image before the row's
		// listeners are wired.
		bindNodeView(node, holder.nameView, holder.stateIcon, holder.selectButton, holder.cameraIcon, position);

		// The settings button starts the login-then-play flow of ShowCameraClickListener.
		holder.settingsButton.setOnClickListener(new ShowCameraClickListener(node));

		holder.expandIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareDevActivity.start(activity, node);
			}
		});

		holder.selectButton.setOnClickListener(new ToggleSelectClickListener(node));
		// Runs on every row bind. It rewrites the shared count label and reports whether this DVR
		// has a selected channel.
		boolean isDvrSelect = updateSelectCount(node);
		// Shown for cameras, for nodes with isExanble set, and for DVRs that have at least one
		// selected channel.
		holder.selectButton.setVisibility(isDvrSelect || node.isExanble || node.isCamera() ? View.VISIBLE : View.GONE);
		holder.cameraIcon.setOnClickListener(new ModifyDeviceClickListener(node));
		holder.deleteButton.setOnClickListener(new DvrSettingClickListener(node));


		//通道就是子节点， dvr是 包含子节点，
		if (!node.IsDvr()) {

			// A channel under a DVR hides all four action icons, and a standalone non-DVR node
			// shows them. Both are indented by the same dimension, while DVR rows get no indent.
			// Every branch sets visibility explicitly, so recycled rows do not keep stale icons.
			if (node.parentIsDvr) {

				holder.cameraIcon.setVisibility(View.GONE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.settingsButton.setVisibility(View.GONE);
				holder.expandIcon.setVisibility(View.GONE);
				convertView.setPadding(
						(int) (activity.getResources().getDimension(R.dimen.ro)),
						0,
						0,
						0
				);
			} else {

				holder.cameraIcon.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.settingsButton.setVisibility(View.VISIBLE);
				holder.expandIcon.setVisibility(View.VISIBLE);
				convertView.setPadding(
						(int) (activity.getResources().getDimension(R.dimen.ro)),
						0,
						0,
						0
				);
			}
		} else {
			convertView.setPadding(
					0,
					0,
					0,
					0
			);
			holder.cameraIcon.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.settingsButton.setVisibility(View.VISIBLE);
			// The share icon of a DVR row is hidden while ApiClient reports local mode.
			holder.expandIcon.setVisibility(ApiClient.getInstance().isLocalMode() ? View.GONE:View.VISIBLE);
		}

		return convertView;
	}

	public static TDevNodeInfor currentDevNode=null;

	/**
	 * Writes the row's name, the select-button background and the state image. DVRs get a status
	 * icon, and cameras get a thumbnail.
	 */
	public void bindNodeView(final Fara419PlayNode node, TextView nameView, ImageView stateIcon, Button selectButton,
							 ImageView cameraIcon, int position) {
		nameView.setText(node.getName() + ""); // 如果设备修改了名称，在画面上更新

		if (node.IsDvr()) {

			// A DVR maps its three selection states to three backgrounds; a camera selected state
			// uses the same background as a fully selected DVR.
			if (node.selectState == 1) {
				selectButton.setBackgroundResource(R.drawable.hu);
			} else if (node.selectState == 0) {
				selectButton.setBackgroundResource(R.drawable.hm);
			} else if (node.selectState == 2) {
				selectButton.setBackgroundResource(R.drawable.hn);
			}
			stateIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The icon is chosen by online state and dev_type. Types 1, 11 and 7 share the camera
			// icons, type 4 uses the alternate icons, type 2 uses its own resource, and every
			// other type uses the default icons.
			if (node.isOnline()) {

				if(node.dev_type==1){
					stateIcon.setImageDrawable(iconOnlineCamera);
				}else if(node.dev_type==11){
					stateIcon.setImageDrawable(iconOnlineCamera);
				}else if(node.dev_type==4){
					stateIcon.setImageDrawable(iconOnlineAlt);
				}else if(node.dev_type==2){
					stateIcon.setImageResource(2131230882);
				}else if(node.dev_type==7){
					stateIcon.setImageDrawable(iconOnlineCamera);
				}else{
					stateIcon.setImageDrawable(iconOnlineDefault);
				}
			} else {

				if(node.dev_type==1){
					stateIcon.setImageDrawable(iconOfflineCamera);
				}else if(node.dev_type==11){
					stateIcon.setImageDrawable(iconOfflineCamera);
				}else if(node.dev_type==4){
					stateIcon.setImageDrawable(iconOfflineAlt);
				}else if(node.dev_type==2){
					stateIcon.setImageResource(R.drawable.dn);
				}else if(node.dev_type==7){
					stateIcon.setImageDrawable(iconOfflineCamera);
				}else{
					stateIcon.setImageDrawable(iconOfflineDefault);
				}
			}
		} else {

			if (node.selectState == 1) {
				selectButton.setBackgroundResource(R.drawable.hn);
			} else {
				selectButton.setBackgroundResource(R.drawable.hm);
			}
			stateIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			// Keying the load on getImgTime means a changed capture time bypasses Glide's cached
			// copy of the same thumbFile. The decoded placeholder bitmap is shown until the
			// thumbnail loads.
			Glide.with(activity).load(node.thumbFile).signature(new ObjectKey(node.getImgTime())).placeholder(new BitmapDrawable(activity.getResources(), placeholderBitmap)).into(stateIcon);
		}
	}

	public class ViewHolder {
		public ImageView cameraIcon;
		public TextView nameView;
		public ImageButton deleteButton;
		public ImageButton settingsButton;
		public ImageView stateIcon;
		public Button selectButton;
		public ImageView expandIcon;
	}

	/**
	 * 修改设备
	 */
	public class ModifyDeviceClickListener implements View.OnClickListener {
		Fara419PlayNode node;

		public ModifyDeviceClickListener(Fara419PlayNode node) {
			this.node = node;
		}

		@Override
		public void onClick(View v) {

			String devId="chnum"+node.getDev_ch_num();

			Fara419ModifyDeviceActivity.start(activity, this.node);
		}
	}

	/**
	 * Wired to the row's deleteButton in getView; a tap opens the DVR settings screen for the
	 * row's node.
	 */
	public class DvrSettingClickListener implements View.OnClickListener{
		Fara419PlayNode node;
		public DvrSettingClickListener(Fara419PlayNode node) {
			this.node = node;
		}
		@Override
		public void onClick(View v) {
			Fara419DvrSetActivity.start(activity,node);
		}
	}
}

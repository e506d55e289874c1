/*
 * Edits the alarm schedule for one detection category and sends it to a device. initData takes the
 * category's schedule object from the static state in AcMultiAlarmSettings, using editTimerType.
 * It keeps that object in enable, and refreshViews fills seven rows from it. Switches and the time
 * dialog then write straight into that shared object. setDeviceAlarm serializes it and sends it on
 * a background thread. AcMultiAlarmSettings.editTimerType and currentAlarm must be set before this
 * activity starts.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoRep;
import com.ValneRel.project.jsoninfo.MultiChannelAlarm;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;
import com.google.gson.Gson;
import common.sdk.client.DeviceClient;

public class AcAlarmTimer extends Fara419WithBackActivity {
	/**
	 * These three arrays are index-aligned: entry i of each refers to time plan i of enable's
	 * timer.
	 */
	@BindViews({R.id.a5c, R.id.a5d, R.id.a5e, R.id.a5f, R.id.a5g, R.id.a5h, R.id.a5i})
	public SwitchCompat[] scEnables;
	@BindViews({R.id.a8s, R.id.a8t, R.id.a8u, R.id.a8v, R.id.a8w, R.id.a8x, R.id.a8y})
	public TextView[]    tvEnds;
	@BindViews({R.id.a9t, R.id.a9u, R.id.a9v, R.id.a9w, R.id.a9x, R.id.a9y, R.id.a9z})
	public TextView[] tvStarts;

	public Fara419MyApplication     application;
	public Fara419PlayNode playNode;
	public String                   connParams;
	/**
	 * This is the same instance held inside AcMultiAlarmSettings.currentAlarm, so edits change
	 * that model directly. It stays null when editTimerType matches no branch in initData.
	 */
	public MultiChannelAlarm.BaseEnable     enable;

	/**
	 * The node travels as the Serializable extra "node", which initData reads back to get the
	 * connection parameters and the channel.
	 */
	public static void launch(Context context, Fara419PlayNode node){
		Intent intent = new Intent(context, AcAlarmTimer.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("node", node);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 将秒格式化
	 */
	public String formatTime(int seconds){
		// Seconds are dropped and hours are not wrapped: 3725 gives "01:02", 86399 gives "23:59"
		// and 86400 would give "24:00".
		int hour = seconds/3600;
		int min  = seconds%3600/60;
		return String.format("%02d:%02d", hour, min);
	}

	/**
	 * 刷新视图
	 */
	public void refreshViews(MultiChannelAlarm.BaseEnable enable){
		if (enable == null){
			return;
		}

		for (int i = 0; i<tvStarts.length; i++){
			// Only the first TimeSlot of each plan is shown. The time plan array must have at
			// least as many entries as there are rows.
			MultiChannelAlarm.TimeSlot time = enable.getTimer().getTimePlan()[i].getTime()[0];
			// An end of exactly 86400 is clamped to 86399 so it displays as 23:59. The clamp is
			// written into the shared model, so a later save sends 86399.
			if (time.getEnd() == 24*3600){
				time.setEnd(24*3600-1);
			}
			tvStarts[i].setText(formatTime(time.getStart()));
			tvEnds[i].setText(formatTime(time.getEnd()));
			// Only the value 1 counts as on; setEnable writes 2 for off.
			scEnables[i].setChecked(enable.getTimer().getTimePlan()[i].getEnable() == 1);
		}
	}

	/**
	 * 显示时间选择
	 */
	@SuppressLint("DefaultLocale")
	public void showTimePicker(int index){
		if (index > scEnables.length){
			return;
		}

		//原始时间
		MultiChannelAlarm.TimeSlot time = null;
		// Picks the first slot of plan index; callers pass row indices 0 to 6.
		for (int i = 0; i<scEnables.length; i++){
			if (index == i){
				time = enable.getTimer().getTimePlan()[i].getTime()[0];
			}
		}
		int start = time.getStart();
		// The pickers work in hours and minutes, so leftover seconds (such as the trailing 59 of
		// an end time) are dropped here.
		int start_hour = start/3600;
		int start_min  = start%3600/60;
		int end = time.getEnd();
		int end_hour = end/3600;
		int end_min  = end%3600/60;

		View view = LayoutInflater.from(this).inflate(R.layout.b9, null);
		final TimePicker startPicker = (TimePicker) view.findViewById(R.id.a5x);
		startPicker.setCurrentHour(start_hour);
		startPicker.setCurrentMinute(start_min);
		startPicker.setIs24HourView(true);
		final TimePicker endPicker = (TimePicker) view.findViewById(R.id.a5w);
		endPicker.setIs24HourView(true);
		endPicker.setCurrentHour(end_hour);
		endPicker.setCurrentMinute(end_min);

		// Seven checkboxes let one range be applied to several plans at once. The row that was
		// clicked starts checked.
		final int[] itemIds = {R.id.ef, R.id.eg, R.id.eh, R.id.ei, R.id.ej, R.id.ek, R.id.el};
		final CheckBox[] checkBoxes = new CheckBox[itemIds.length];
		for (int i = 0; i<checkBoxes.length; i++){
			checkBoxes[i] = (CheckBox) view.findViewById(itemIds[i]);
			if (i == index){
				checkBoxes[i].setChecked(true);
			}
		}

		new AlertDialog.Builder(this)
				  .setTitle(R.string.t_)
				  .setView(view)
				  .setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
					  @Override
					  public void onClick(DialogInterface dialog, int which) {
						  // On confirm, every checked row gets the picked range, both in its
						  // labels and in the model.
						  for (int i = 0; i<itemIds.length; i++){
							  if (checkBoxes[i].isChecked()){
								  tvStarts[i].setText(String.format("%02d:%02d", startPicker.getCurrentHour(), startPicker.getCurrentMinute()));
								  tvEnds[i].setText(String.format("%02d:%02d", endPicker.getCurrentHour(), endPicker.getCurrentMinute()));
								  //修改时间参数
								  MultiChannelAlarm.TimeSlot time = enable.getTimer().getTimePlan()[i].getTime()[0];
								  // Example: a start of 08:30 gives 30*60 + 8*3600 = 30600.
								  time.setStart(startPicker.getCurrentMinute()*60 + startPicker.getCurrentHour()*3600);//精确到分钟
								  // Adding 59 makes the end cover the whole picked minute. For
								  // example, 17:45 gives 63900 + 59 = 63959, and 23:59 gives
								  // 86399, matching the clamp in refreshViews.
								  time.setEnd(endPicker.getCurrentMinute()*60 + endPicker.getCurrentHour()*3600 + 59);//精确到分钟,尾部59秒
							  }
						  }
					  }
				  })
				  .setNegativeButton(R.string.u3, null)
				  .show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.a2;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The application is kept because setDeviceAlarm gets the SDK client from it.
		application = (Fara419MyApplication) this.getApplicationContext();
		super.initData(savedInstanceState);

		Intent intent = getIntent();
		playNode = (Fara419PlayNode) intent.getSerializableExtra("node");
		if (playNode != null){
			connParams = playNode.getConnParams();
		}

		// Each category maps to its own sub-object of the current alarm. If none matches, enable
		// stays null, refreshViews returns early and every click handler does nothing.
		if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getHuman();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getMotion();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getVideoBlind();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getHelmet();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getFlame();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getEbike();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
		}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.faceCapture){
			enable = AcMultiAlarmSettings.currentAlarm.getValue().getFaceCapture();
		}

		refreshViews(enable);
	}

	@OnClick({R.id.a5c, R.id.a5d, R.id.a5e, R.id.a5f, R.id.a5g, R.id.a5h, R.id.a5i})
	public void setEnable(SwitchCompat sc){
		if (enable == null){
			return;
		}
		for (int i = 0; i<scEnables.length; i++){
			if (sc.getId() == scEnables[i].getId()){
				// Writes 1 for on and 2 for off into the plan matching the tapped switch's id.
				enable.getTimer().getTimePlan()[i].setEnable(sc.isChecked()?1:2);
				break;
			}
		}
	}

	@OnClick({R.id.a8s, R.id.a8t, R.id.a8u, R.id.a8v, R.id.a8w, R.id.a8x, R.id.a8y})
	public void setEndTime(View view){
		if (enable == null){
			return;
		}

		for (int i = 0; i<tvEnds.length; i++){
			if (view.getId() == tvEnds[i].getId()){
				// Start and end labels open the same dialog, which edits both ends of the range.
				showTimePicker(i);
				break;
			}
		}
	}

	@OnClick({R.id.a9t, R.id.a9u, R.id.a9v, R.id.a9w, R.id.a9x, R.id.a9y, R.id.a9z})
	public void setStartTime(View view){
		if (enable == null){
			return;
		}

		for (int i = 0; i<tvStarts.length; i++){
			if (view.getId() == tvStarts[i].getId()){
				showTimePicker(i);
				break;
			}
		}
	}


	@OnClick(R.id.a0r)
	public void setDeviceAlarm(){
		// An empty connParams means no node arrived, so there is no device to send to.
		if (TextUtils.isEmpty(connParams)){
			return;
		}
		if (AcMultiAlarmSettings.currentAlarm == null){
			return;
		}

		showLoading();
		// The device call blocks, so it runs off the UI thread; loading, toast and finish are
		// posted back with runOnUiThread.
		new Thread(){
			@Override
			public void run() {
				DeviceClient device = application.getSdkConfig();
				MultiChannelAlarm alarm = new MultiChannelAlarm();
				alarm.setOperation(0x70);
				alarm.setRequest_Type(1);
				MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();

				// Mirrors the branch chain in initData. The request carries only the edited
				// category: trip wire is cast to TripWireEnable and the rest to Enable.
				if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion){
					valueBean.setHuman((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion){
					valueBean.setMotion((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide){
					valueBean.setVideoBlind((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet){
					valueBean.setHelmet((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame){
					valueBean.setFlame((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike){
					valueBean.setEbike((MultiChannelAlarm.Enable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire){
					valueBean.setTripWire((MultiChannelAlarm.TripWireEnable) enable);
				}else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.faceCapture){
					valueBean.setFaceCapture((MultiChannelAlarm.Enable) enable);
				}

				// playNode is non-null here, because connParams is only set when a node was
				// received.
				valueBean.setChannel(playNode.getDev_ch_no());
				alarm.setValue(valueBean);
				String inputJson = new Gson().toJson(alarm);
				String log = "inputJson:"+inputJson;
				// The Gson JSON of operation 0x70, request type 1, is sent as bytes in the
				// platform default charset through custom function 0x10203.
				DevResponse response = device.callCustomFunc(connParams, 0x10203, inputJson.getBytes());
				runOnUiThread(() -> hideLoading());
				// A null response or ret -1 shows a failure toast. A reply whose result is not 1
				// leaves the screen open with no message; result 1 closes the activity.
				if (response != null && response.ret != -1){
					String responseLog = "CallCustomFunc:"+response.responseJson;
					Fara419ChannelInfoRep rep = JSON.parseObject(response.responseJson, Fara419ChannelInfoRep.class);
					if (rep != null && rep.getResult() == 1){
						String tip = ""+rep.toString();
						runOnUiThread(()->finish());
					}
				}else {
					runOnUiThread(()->showToast(R.string.u5));
				}
				super.run();
			}
		}.start();
	}

}

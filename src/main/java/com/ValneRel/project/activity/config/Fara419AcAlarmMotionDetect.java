/*
 * Shows the sensor type names from a string-array resource in a list and returns the tapped one to
 * the activity that started this screen for a result. initView reads the launch extras, fills the
 * list through the adapter and installs a click listener. The click handler sets an OK result
 * carrying the row's number under the "Sensor" extra and closes the screen.
 */
package com.ValneRel.project.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;
import core.app.common.adapter.SensorTypeAdapter;

/**
 * 传感器类型
 */
public class Fara419AcAlarmMotionDetect extends Fara419WithBackActivity {
    private SensorTypeAdapter sensorAdapter;

    public String currentId;
    public String deviceName;
    public Fara419MyApplication app;
    private ListView sensorListView;
    private String[] sensorTypes;
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_alarm_motiondetect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Fara419MyApplication) getApplicationContext();
        // Both extras are read as given and stay null if the launcher did not set them.
        currentId = getIntent().getStringExtra("currentId");
        deviceName = getIntent().getStringExtra("deviceName");

        sensorListView = (ListView) findViewById(R.id.tsid0723_list);

        sensorTypes = getResources().getStringArray(R.array.sensor_type);
        sensorAdapter = new SensorTypeAdapter(this, sensorTypes);
        sensorListView.setAdapter(sensorAdapter);
        sensorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sensorType = sensorTypes[position];
                // 返回所选传感器的序号（从 1 开始）
                setResult(RESULT_OK, new Intent().putExtra("Sensor", position + 1));
                // setResult has to run before finish for the caller to receive the value; for
                // example, the third row (position 2) returns 3.
                finish();
            }
        });
    }
}

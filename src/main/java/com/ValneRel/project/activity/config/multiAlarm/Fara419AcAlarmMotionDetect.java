/*
 * Shows a list of names from a string array resource, lets the user pick one, and returns the
 * choice to the caller as the activity result. initView reads the caller's currentId and
 * deviceName extras, then fills the ListView through a ChoiceListAdapter. A tap sets RESULT_OK
 * with the pick and closes the screen.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.alarm.ui.ChoiceListAdapter;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

public class Fara419AcAlarmMotionDetect extends Fara419WithBackActivity {
    public String currentId, deviceName;
    public Fara419MyApplication app;

    private ListView listView;

    private ChoiceListAdapter adapter;

    private String[] sensorNames;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Fara419MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        deviceName = getIntent().getStringExtra("deviceName");

        listView = (ListView) findViewById(R.id.l3);
        sensorNames = getResources().getStringArray(R.array.o);
        adapter = new ChoiceListAdapter(this, sensorNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                String zoneType = sensorNames[i];
                Intent intent = new Intent();
                // The extra is the 1-based row position, not the name: tapping the third row (i =
                // 2) returns Sensor = 3.
                intent.putExtra("Sensor", (i + 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bn;
    }
}

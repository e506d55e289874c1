/*
 * Adds time-zone and NTP controls to the device time screen. initView builds the zone list and
 * wires the listeners before calling the base initView, which starts the first load. onTimeLoaded
 * then sets both controls from the reply inside the filling flag, so programmatic changes are not
 * sent back. A user change sends only that one field through the inherited save.
 */
package com.ValneRel.project.activity.config;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Device time for newer devices: as Fara419AcDevTime, plus the device's time zone (whole and
 * half hours from UTC-12 to UTC+14) and whether it takes its time from the network (NTP). A change
 * of either is sent at once.
 */
public class Fara419AcDevTimeNew extends Fara419AcDevTime {
    private Spinner zoneSpinner;
    private CheckBox ntpBox;
    private final List<Integer> zones = new ArrayList<>();
    /** True while the views are being filled from the device, so no change is sent back. */
    private boolean filling;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Steps of 30 minutes from -720 to +840 give (840 + 720) / 30 + 1 = 53 entries. A
        // quarter-hour offset such as +345 is not in the list.
        for (int m = -12 * 60; m <= 14 * 60; m += 30) {
            zones.add(m);
        }
        zoneSpinner = findViewById(R.id.cn_time_zone);
        ntpBox = findViewById(R.id.cn_time_ntp);
        findViewById(R.id.cn_time_zone_row).setVisibility(View.VISIBLE);
        ntpBox.setVisibility(View.VISIBLE);
        List<String> labels = new ArrayList<>();
        for (int m : zones) {
            labels.add(zoneLabel(m));
        }
        zoneSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is sent while filling, before the device has answered (deviceTime null),
                // or when the position matches the device's stored zone.
                if (!filling && deviceTime != null && deviceTime.getIntValue("TimeZone") != zones.get(position)) {
                    JSONObject value = new JSONObject(true);
                    value.put("TimeZone", zones.get(position));
                    save(value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ntpBox.setOnCheckedChangeListener((button, checked) -> {
            // The NTP box sends only after the device has answered and outside filling; it carries
            // just the Ntp field, 1 or 0.
            if (!filling && deviceTime != null) {
                JSONObject value = new JSONObject(true);
                value.put("Ntp", checked ? 1 : 0);
                save(value);
            }
        });
        // The base initView runs last, after the zone list and listeners exist, because it starts
        // loadTime, whose reply fills these controls.
        super.initView(savedInstanceState);
    }

    static String zoneLabel(int minutes) {
        int abs = Math.abs(minutes);
        // For example, -210 gives abs 210, then 3 hours and 30 minutes, producing "UTC-03:30"; 0
        // gives "UTC+00:00".
        return String.format(Locale.US, "UTC%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    @Override
    protected void onTimeLoaded(JSONObject reply) {
        super.onTimeLoaded(reply);
        if (reply == null) {
            return;
        }
        // If setSelection delivers onItemSelected after filling is reset, the listener's
        // comparison with deviceTime, which now holds this reply, still stops a resend.
        filling = true;
        // A zone that is not on the half-hour grid gives index -1 and leaves the spinner where it
        // was.
        int index = zones.indexOf(reply.getIntValue("TimeZone"));
        if (index >= 0) {
            zoneSpinner.setSelection(index);
        }
        ntpBox.setChecked(reply.getIntValue("Ntp") == 1);
        filling = false;
    }
}

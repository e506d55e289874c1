/*
 * Lists the channel numbers passed in as labels (number plus one) and returns the tapped one to
 * the caller. startForResult builds the launching intent with the list. The result bean pairs the
 * 0-based channel number with the label that was shown.
 */
package com.ValneRel.project.activity.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.entity.Fara419SingleSelectBean;
import com.farsi.valnerel.R;

import java.util.ArrayList;

/**
 * Picks one of a DVR's channels. Extra "channels": the channel numbers (0-based) to offer. The
 * result carries "SelectChannel", a Fara419SingleSelectBean with the channel number as its int
 * value and its label as text.
 */
public class Fara419SelectChannelActivity extends Fara419WithBackActivity {
    public static final String EXTRA_CHANNELS = "channels";
    public static final String RESULT_CHANNEL = "SelectChannel";

    private ArrayList<Integer> channels;

    public static void startForResult(Activity activity, int requestCode, ArrayList<Integer> channels) {
        activity.startActivityForResult(new Intent(activity, Fara419SelectChannelActivity.class)
                .putIntegerArrayListExtra(EXTRA_CHANNELS, channels), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_list;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        channels = intent.getIntegerArrayListExtra(EXTRA_CHANNELS);
        // Only a missing list is rejected. An empty list opens an empty screen.
        return channels != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.cn_list_title)).setText(R.string.cn_select_channel_title);
        ArrayList<String> labels = new ArrayList<>();
        for (int ch : channels) {
            // Labels are 1-based: channel 0 is shown with cn_channel formatted with 1, and channel
            // 3 with 4.
            labels.add(getString(R.string.cn_channel, ch + 1));
        }
        ListView list = findViewById(R.id.cn_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Fara419SingleSelectBean bean = new Fara419SingleSelectBean();
            // channels and labels share indexes, so the tapped position maps back to the 0-based
            // number. Tapping the row labelled with 4 returns int value 3.
            bean.setIntValue(channels.get(position));
            bean.setText(labels.get(position));
            // A result is set only on a tap. Leaving with back returns no bean, with Android's
            // default RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_CHANNEL, bean));
            finish();
        });
    }
}

/*
 * Two switches mirror AuthCache.autoPlay and AuthCache.autoAudio. Each switch takes its cached
 * value when the view is built. Each toggle writes its value back and calls AuthCache.saveConfig
 * at once, so a change is kept without a separate save step.
 */
package com.ValneRel.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.farsi.valnerel.R;

import app.alarm2.AuthCache;

/**
 * Settings kept on this phone: whether live video and its sound start as soon as a camera opens.
 */
public class Fara419NativeSettingActivity extends Fara419WithBackActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, Fara419NativeSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        CompoundButton autoPlay = findViewById(R.id.setting_auto_play);
        CompoundButton autoAudio = findViewById(R.id.setting_auto_audio);
        // The checked states are set before the listeners are attached, so filling them in does
        // not trigger a save.
        autoPlay.setChecked(AuthCache.autoPlay);
        autoAudio.setChecked(AuthCache.autoAudio);
        autoPlay.setOnCheckedChangeListener((button, checked) -> {
            AuthCache.autoPlay = checked;
            // Saved on every toggle, with this activity as the context.
            AuthCache.saveConfig(this);
        });
        autoAudio.setOnCheckedChangeListener((button, checked) -> {
            AuthCache.autoAudio = checked;
            AuthCache.saveConfig(this);
        });
    }
}

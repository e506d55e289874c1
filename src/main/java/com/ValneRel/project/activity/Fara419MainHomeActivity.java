package com.ValneRel.project.activity;

import com.farsi.valnerel.R;
import com.renvivio.mvp.Fara419CommonActivity;

/**
 * The home screen after login: it hosts the app's tabs.
 */
public class Fara419MainHomeActivity extends Fara419CommonActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }
}

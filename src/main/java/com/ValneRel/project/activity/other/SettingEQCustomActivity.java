package com.ValneRel.project.activity.other;

import android.app.Activity;

/**
 * EQ 自定义界面
 */
public class SettingEQCustomActivity extends Activity {
}

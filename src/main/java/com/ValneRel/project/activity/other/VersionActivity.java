package com.ValneRel.project.activity.other;

import android.app.Activity;

/**
 * 当前版本界面
 */
public class VersionActivity extends Activity {
}

package com.ValneRel.project.activity.other;

import android.app.Activity;

/**
 * 关于我们
 */
public class AboutWeActivity extends Activity {
}

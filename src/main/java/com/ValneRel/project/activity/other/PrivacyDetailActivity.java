package com.ValneRel.project.activity.other;

import android.app.Activity;

/**
 * 隐私详情
 */
public class PrivacyDetailActivity extends Activity {
}

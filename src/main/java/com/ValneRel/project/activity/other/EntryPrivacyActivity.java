package com.ValneRel.project.activity.other;

import android.app.Activity;

/**
 * 进入隐私界面
 */
public class EntryPrivacyActivity extends Activity {
}

/*
 * An empty Activity subclass with no layout, state or behavior of its own.
 */
package com.ValneRel.project.activity.other;

import android.app.Activity;

public class HelpActivity extends Activity {
}

/*
 * Plain Activity with no added behavior beyond the platform defaults.
 */
package com.ValneRel.project.activity.empty;

import android.app.Activity;

public class SettingEQProfessionalActivity extends Activity
{


}

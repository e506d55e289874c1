/*
 * Base for activities with a back icon. After the common setup, tapping the R.id.vu view finishes
 * the activity.
 */
package com.ValneRel.project.activity;

import android.os.Bundle;
import android.view.View;

import com.renvivio.mvp.Fara419CommonActivity;
import com.farsi.valnerel.R;

public abstract class Fara419WithBackActivity extends Fara419CommonActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // If the layout has no R.id.vu, findViewById returns null and the resulting exception is
        // swallowed, so subclasses without a back icon still start.
        try {
            View iconBack = findViewById(R.id.vu);
            iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (java.lang.Exception e) {

        }
    }
}

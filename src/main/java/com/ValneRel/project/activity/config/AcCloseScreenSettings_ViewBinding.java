/*
 * Binds the ListView of AcCloseScreenSettings by id from the given root, or from the window's
 * decor view in the one-argument form. unbind sets the field back to null.
 */
package com.ValneRel.project.activity.config;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class AcCloseScreenSettings_ViewBinding implements Unbinder {
    private AcCloseScreenSettings target;

    @UiThread
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.l3, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcCloseScreenSettings target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}

/*
 * Connects the scanner screen's layout to Fara419CustomCaptureActivity. It stores the scanner
 * view, the viewfinder and the two add buttons in the activity's public fields. Three clickable
 * views, cx, cw and vz, all call the same onViewClicked(View), which tells them apart by id.
 * unbind clears the fields and listeners once and throws on a second call.
 */
package com.ValneRel.project.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Fara419CustomCaptureActivity_ViewBinding implements Unbinder {
    private Fara419CustomCaptureActivity target;

    private View view2131296389;
    private View view2131296390;
    private View view2131297095;

    @UiThread
    public Fara419CustomCaptureActivity_ViewBinding(Fara419CustomCaptureActivity target) {
        // Uses the decor view as lookup root, which requires the activity's content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Fara419CustomCaptureActivity_ViewBinding(final Fara419CustomCaptureActivity target, View source) {
        this.target = target;

        target.ts0723barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.xm, "field 'ts0723barcodeScannerView'", DecoratedBarcodeView.class);
        target.ts0723viewfinderView = Utils.findRequiredViewAsType(source, R.id.a7y, "field 'ts0723viewfinderView'", ViewfinderView.class);

        View view;
        // The view is looked up once and used both for the btnAdd field, after a checked cast to
        // TextView, and for the click listener.
        view = Utils.findRequiredView(source, R.id.cx, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.cx, "field 'btnAdd'", TextView.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cw, "field 'btn_add_from_pic' and method 'onViewClicked'");
        target.btn_add_from_pic = Utils.castView(view, R.id.cw, "field 'btn_add_from_pic'", TextView.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // vz, the flash control, has no field; only its listener is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.vz, "method 'onViewClicked'");
        view2131297095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419CustomCaptureActivity target = this.target;
        // Guards against a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ts0723barcodeScannerView = null;
        target.ts0723viewfinderView = null;
        target.btnAdd = null;
        target.btn_add_from_pic = null;

        // Each stored view loses its listener before its reference is dropped, releasing the
        // activity held by the anonymous listeners.
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131297095.setOnClickListener(null);
        view2131297095 = null;
    }
}

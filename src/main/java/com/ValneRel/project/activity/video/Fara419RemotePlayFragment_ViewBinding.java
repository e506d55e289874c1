/*
 * Assigns seven view fields of the remote playback fragment from a given root view and attaches
 * zoom to three buttons. Only the button behind btnFast is both a field and a click target. There
 * is no decor-view constructor, so the caller must pass the fragment's own root view. unbind nulls
 * every field and detaches all three listeners, and throws if called twice.
 */
package com.ValneRel.project.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Fara419RemotePlayFragment_ViewBinding implements Unbinder {
    private Fara419RemotePlayFragment target;

    private View viewIo;
    private View viewCv;
    private View viewDe;

    @UiThread
    public Fara419RemotePlayFragment_ViewBinding(final Fara419RemotePlayFragment target, View source) {
        this.target = target;

        View view;
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.j2, "field 'title_layout'", RelativeLayout.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.im, "field 'bottom_view'", LinearLayout.class);
        target.tabDate = Utils.findRequiredViewAsType(source, R.id.u3, "field 'tabDate'", CommonTabLayout.class);
        target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.u2, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
        target.tv_date_select = Utils.findRequiredViewAsType(source, R.id.jc, "field 'tv_date_select'", ImageView.class);
        target.btn_select_ch = Utils.findRequiredViewAsType(source, R.id.iq, "field 'btn_select_ch'", Button.class);
        // One lookup serves both the field and the click handler, so the error text names both
        // uses if the view is missing.
        view = Utils.findRequiredView(source, R.id.io, "field 'btnFast' and method 'zoom'");
        target.btnFast = Utils.castView(view, R.id.io, "field 'btnFast'", ImageButton.class);
        viewIo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.zoom(clicked);
            }
        });
        // The cv and de buttons have no field in the fragment. viewCv and viewDe are kept only so
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.cv, "method 'zoom'");
        viewCv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.zoom(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.de, "method 'zoom'");
        viewDe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.zoom(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fara419RemotePlayFragment target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title_layout = null;
        target.bottom_view = null;
        target.tabDate = null;
        target.tab_HorizontalScrollView = null;
        target.tv_date_select = null;
        target.btn_select_ch = null;
        target.btnFast = null;

        // The listeners are detached after the fields are cleared. Their anonymous classes hold
        // the fragment, so they must be removed to release it.
        viewIo.setOnClickListener(null);
        viewIo = null;
        viewCv.setOnClickListener(null);
        viewCv = null;
        viewDe.setOnClickListener(null);
        viewDe = null;
    }
}

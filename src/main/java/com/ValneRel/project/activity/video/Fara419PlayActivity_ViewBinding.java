/*
 * Binds the views of a Fara419PlayActivity layout to the activity's fields and routes their clicks
 * and touches into four handler methods on it: onViewClicked, onLandViewClick, onPtzViewClicked
 * and onPtzTouch. The constructor looks each id up in a source view and fails at once if a
 * required view is missing or has the wrong class. Each view that gets a listener is also kept in
 * a private field of this object, so unbind can still detach it after the activity's own fields
 * are cleared. The order of use is fixed: construct once on the UI thread, then call unbind
 * exactly once. A second unbind call throws.
 */
package com.ValneRel.project.activity.video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

/**
 * Implements ButterKnife's Unbinder. Holding an instance keeps the activity bound, and unbind() is
 * the only path that releases the listeners, which hold the activity.
 */
public class Fara419PlayActivity_ViewBinding implements Unbinder {
    /**
     * Null means unbind has already run. unbind checks this field first to reject a second call.
     */
    private Fara419PlayActivity target;

    /**
     * These sixteen views are stored both here and in a field of the activity. The copy here lets
     * unbind remove their click listeners after it has already set the activity's fields to null.
     */
    private View talkButton;
    private View audioButton;
    private View recordButton;
    private View snapButton;
    private View settingButton;
    private View exitFullScreenButton;
    private View recordLandButton;
    private View audioLandButton;
    private View talkLandButton;
    private View mainStreamRadio;
    private View subStreamRadio;
    private View qualityFhdRadio;
    private View presetEditButton;
    private View stream1Radio;
    private View stream2Radio;
    private View stream3Radio;
    /**
     * These views only carry a click listener and have no field in the activity. This reference is
     * the only way unbind can reach them to clear the listener.
     */
    private View clickTarget1;
    private View clickTarget2;
    private View clickTarget3;
    private View clickTarget4;
    private View clickTarget5;
    private View clickTarget6;
    private View clickTarget7;
    private View clickTarget8;
    /**
     * Views whose clicks go to onLandViewClick and which have no matching activity field.
     */
    private View landClickTarget1;
    private View landClickTarget2;
    private View landClickTarget3;
    /**
     * Views whose clicks go to onPtzViewClicked. They are kept only so unbind can clear their
     * listeners.
     */
    private View ptzClickTarget1;
    private View ptzClickTarget2;
    private View ptzClickTarget3;
    private View ptzClickTarget4;
    /**
     * Seventeen views that carry a raw OnTouchListener rather than a debounced click listener.
     * unbind clears them with setOnTouchListener(null), not setOnClickListener.
     */
    private View ptzTouchTarget1;
    private View ptzTouchTarget2;
    private View ptzTouchTarget3;
    private View ptzTouchTarget4;
    private View ptzTouchTarget5;
    private View ptzTouchTarget6;
    private View ptzTouchTarget7;
    private View ptzTouchTarget8;
    private View ptzTouchTarget9;
    private View ptzTouchTarget10;
    private View ptzTouchTarget11;
    private View ptzTouchTarget12;
    private View ptzTouchTarget13;
    private View ptzTouchTarget14;
    private View ptzTouchTarget15;
    private View ptzTouchTarget16;
    private View ptzTouchTarget17;

    /**
     * Binds against the window's decor view, so every id below must be present somewhere in the
     * activity's current content. Call it only after the activity has set its content view;
     * otherwise the first lookup throws.
     */
    @UiThread
    public Fara419PlayActivity_ViewBinding(Fara419PlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lint warns when an OnTouchListener is set on a view that may not call performClick. The
     * warning is suppressed here because seventeen views get touch listeners below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public Fara419PlayActivity_ViewBinding(final Fara419PlayActivity target, View source) {
        // Stored before any lookup. If a lookup below throws, target stays set, but no unbind is
        // possible because the constructor never returns.
        this.target = target;

        // findRequiredViewAsType does a findRequiredView and then a castView. It throws
        // IllegalStateException if the id is not found under source or the view is not a TextView.
        // The quoted description is used in that exception's message.
        target.title = Utils.findRequiredViewAsType(source, R.id.a56, "field 'title'", TextView.class);
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.et, "field 'cl_parent'", ConstraintLayout.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.a2h, "field 'playLayout'", Fara419PlayLayout.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.a_l, "field 'previewView'", PreviewView.class);
        // The single local variable view is reused for every listener-bearing lookup. Each value
        // must be copied into its private field before the next reassignment, or unbind loses the
        // reference.
        View view = Utils.findRequiredView(source, R.id.wr, "field 'btnTalk' and method 'onViewClicked'");
        // castView is run on the view that was already found, rather than looking it up again. A
        // class mismatch is reported here with the field description, not the method description.
        target.btnTalk = Utils.castView(view, R.id.wr, "field 'btnTalk'", ImageButton.class);
        talkButton = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread message. For example, a tap on this view followed
        // by a tap on btnAudio before the main looper runs again delivers only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked View itself, so one handler on the activity serves many ids.
                // It must tell the sources apart from v. The anonymous listener captures target,
                // which is why unbind must detach it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.w9, "field 'btnAudio' and method 'onViewClicked'");
        target.btnAudio = Utils.castView(view, R.id.w9, "field 'btnAudio'", ImageButton.class);
        audioButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a5y, "field 'btnRecord' and method 'onViewClicked'");
        target.btnRecord = Utils.castView(view, R.id.a5y, "field 'btnRecord'", ImageButton.class);
        recordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a5z, "field 'btnSnap' and method 'onViewClicked'");
        target.btnSnap = Utils.castView(view, R.id.a5z, "field 'btnSnap'", ImageButton.class);
        snapButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wn, "field 'btnSetting' and method 'onViewClicked'");
        target.btnSetting = Utils.castView(view, R.id.wn, "field 'btnSetting'", ImageView.class);
        settingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener, so they are bound only into activity fields. They need no
        // private copy, and unbind only nulls their fields.
        target.layoutMenu2 = Utils.findRequiredViewAsType(source, R.id.a03, "field 'layoutMenu2'", RecyclerView.class);
        // No type argument is given, so the result is a plain View. The activity field must accept
        // View or a supertype, and no cast check is made.
        target.layoutPtz = Utils.findRequiredView(source, R.id.a04, "field 'layoutPtz'");
        target.layout_light_lamp = Utils.findRequiredView(source, R.id.a02, "field 'layout_light_lamp'");
        target.layoutTalk = Utils.findRequiredView(source, R.id.a05, "field 'layoutTalk'");
        target.layoutStream = Utils.findRequiredView(source, R.id.a01, "field 'layoutStream'");
        target.rg_light = Utils.findRequiredViewAsType(source, R.id.a3i, "field 'rg_light'", RadioGroup.class);
        target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.a44, "field 'seekBarLight'", SeekBar.class);
        target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.a6s, "field 'tv_light_time'", TextView.class);
        target.title_layout = Utils.findRequiredView(source, R.id.a58, "field 'title_layout'");
        target.ll_menu = Utils.findRequiredView(source, R.id.a14, "field 'll_menu'");
        // Assigned without castView, so ib_exit_full_screen takes whatever View class the layout
        // provides under this id.
        view = Utils.findRequiredView(source, R.id.yy, "field 'ib_exit_full_screen' and method 'onViewClicked'");
        target.ib_exit_full_screen = view;
        exitFullScreenButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here, listeners call onLandViewClick instead of onViewClicked. The same debouncing
        // flag still covers taps across both handlers.
        view = Utils.findRequiredView(source, R.id.dn, "field 'btnRecordLand' and method 'onLandViewClick'");
        target.btnRecordLand = Utils.castView(view, R.id.dn, "field 'btnRecordLand'", ImageButton.class);
        recordLandButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q_, "field 'btnAudioLand' and method 'onLandViewClick'");
        target.btnAudioLand = Utils.castView(view, R.id.q_, "field 'btnAudioLand'", ImageButton.class);
        audioLandButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qb, "field 'btnTalkLand' and method 'onLandViewClick'");
        target.btnTalkLand = Utils.castView(view, R.id.qb, "field 'btnTalkLand'", ImageButton.class);
        talkLandButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // A RadioButton's performClick toggles its checked state before calling the click
        // listener. onLandViewClick therefore sees the new checked state.
        view = Utils.findRequiredView(source, R.id.a8c, "field 'ts0723rbMainStream' and method 'onLandViewClick'");
        target.ts0723rbMainStream = Utils.castView(view, R.id.a8c, "field 'ts0723rbMainStream'", RadioButton.class);
        mainStreamRadio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a8a, "field 'ts0723rbSubStream' and method 'onLandViewClick'");
        target.ts0723rbSubStream = Utils.castView(view, R.id.a8a, "field 'ts0723rbSubStream'", RadioButton.class);
        subStreamRadio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // Same binding pattern as the two radio buttons above. Each one carries its own listener,
        // yet they all share the global debounce.
        view = Utils.findRequiredView(source, R.id.a8b, "field 'ts0723quality_fhd' and method 'onLandViewClick'");
        target.ts0723quality_fhd = Utils.castView(view, R.id.a8b, "field 'ts0723quality_fhd'", RadioButton.class);
        qualityFhdRadio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        target.ll_land_control_layout1 = Utils.findRequiredView(source, R.id.lp, "field 'll_land_control_layout1'");
        target.ll_land_control_layout2 = Utils.findRequiredView(source, R.id.lq, "field 'll_land_control_layout2'");
        target.recycler_prepoint = Utils.findRequiredViewAsType(source, R.id.qt, "field 'recycler_prepoint'", RecyclerView.class);
        // tv_preset_edit is bound as an ImageButton. The cast throws if the layout defines it as
        // any other widget class.
        view = Utils.findRequiredView(source, R.id.a9j, "field 'tv_preset_edit' and method 'onViewClicked'");
        target.tv_preset_edit = Utils.castView(view, R.id.a9j, "field 'tv_preset_edit'", ImageButton.class);
        presetEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_warning = Utils.findRequiredViewAsType(source, R.id.a_d, "field 'tv_warning'", TextView.class);
        // Only a LinearLayout or a subclass passes this cast.
        target.ll_talk_press_land = Utils.findRequiredViewAsType(source, R.id.m_, "field 'll_talk_press_land'", LinearLayout.class);
        target.seekPTZ = Utils.findRequiredViewAsType(source, R.id.sg, "field 'seekPTZ'", SeekBar.class);
        target.tv_ptz_length = Utils.findRequiredViewAsType(source, R.id.a9m, "field 'tv_ptz_length'", TextView.class);
        // The three rb_stream radio buttons route to onViewClicked, unlike the ts0723 radios
        // above, which route to onLandViewClick.
        view = Utils.findRequiredView(source, R.id.a3c, "field 'rb_stream1' and method 'onViewClicked'");
        target.rb_stream1 = Utils.castView(view, R.id.a3c, "field 'rb_stream1'", RadioButton.class);
        stream1Radio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3d, "field 'rb_stream2' and method 'onViewClicked'");
        target.rb_stream2 = Utils.castView(view, R.id.a3d, "field 'rb_stream2'", RadioButton.class);
        stream2Radio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3e, "field 'rb_stream3' and method 'onViewClicked'");
        target.rb_stream3 = Utils.castView(view, R.id.a3e, "field 'rb_stream3'", RadioButton.class);
        stream3Radio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only a method, so no activity field receives this view. If the id
        // is missing, the exception message mentions onViewClicked.
        view = Utils.findRequiredView(source, R.id.zl, "method 'onViewClicked'");
        clickTarget1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a37, "method 'onViewClicked'");
        clickTarget2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a38, "method 'onViewClicked'");
        clickTarget3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a39, "method 'onViewClicked'");
        clickTarget4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qm, "method 'onViewClicked'");
        clickTarget5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ql, "method 'onViewClicked'");
        clickTarget6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a9i, "method 'onViewClicked'");
        clickTarget7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a9h, "method 'onViewClicked'");
        clickTarget8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three views with only an onLandViewClick binding. They still take part in the shared
        // click debounce.
        view = Utils.findRequiredView(source, R.id.dm, "method 'onLandViewClick'");
        landClickTarget1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q9, "method 'onLandViewClick'");
        landClickTarget2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qa, "method 'onLandViewClick'");
        landClickTarget3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandViewClick(v);
            }
        });
        // Four views route clicks to onPtzViewClicked. Together with the 27 click bindings above,
        // 31 views carry a debounced click listener in all.
        view = Utils.findRequiredView(source, R.id.zg, "method 'onPtzViewClicked'");
        ptzClickTarget1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPtzViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zh, "method 'onPtzViewClicked'");
        ptzClickTarget2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPtzViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zi, "method 'onPtzViewClicked'");
        ptzClickTarget3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPtzViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zj, "method 'onPtzViewClicked'");
        ptzClickTarget4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPtzViewClicked(v);
            }
        });
        // Touch bindings use a plain OnTouchListener with no debouncing. Every MotionEvent,
        // including DOWN, MOVE and UP, reaches onPtzTouch.
        view = Utils.findRequiredView(source, R.id.a8_, "method 'onPtzTouch'");
        ptzTouchTarget1 = view;
        // Each of the seventeen touch bindings uses its own anonymous listener with the same body.
        // They differ only in the id they are attached to.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The handler's return value is passed through to the view system. If it returns
                // false for ACTION_DOWN, this view receives no further events for that gesture.
                // Returning true consumes the event, so the view's own click handling does not see
                // it.
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a82, "method 'onPtzTouch'");
        ptzTouchTarget2 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a89, "method 'onPtzTouch'");
        ptzTouchTarget3 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a81, "method 'onPtzTouch'");
        ptzTouchTarget4 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2y, "method 'onPtzTouch'");
        ptzTouchTarget5 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2x, "method 'onPtzTouch'");
        ptzTouchTarget6 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2v, "method 'onPtzTouch'");
        ptzTouchTarget7 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2w, "method 'onPtzTouch'");
        ptzTouchTarget8 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2q, "method 'onPtzTouch'");
        ptzTouchTarget9 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2t, "method 'onPtzTouch'");
        ptzTouchTarget10 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2p, "method 'onPtzTouch'");
        ptzTouchTarget11 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2s, "method 'onPtzTouch'");
        ptzTouchTarget12 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2o, "method 'onPtzTouch'");
        ptzTouchTarget13 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2r, "method 'onPtzTouch'");
        ptzTouchTarget14 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2u, "method 'onPtzTouch'");
        ptzTouchTarget15 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        // The last two touch bindings use ids outside the run above. They behave the same and are
        // cleared the same way in unbind.
        view = Utils.findRequiredView(source, R.id.dg, "method 'onPtzTouch'");
        ptzTouchTarget16 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.dh, "method 'onPtzTouch'");
        ptzTouchTarget17 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPtzTouch(v, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first. Any re-entrant or repeated unbind
        // call then fails the null check.
        Fara419PlayActivity target = this.target;
        // Calling unbind twice throws IllegalStateException rather than failing silently. Callers
        // must track whether they have already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line, this binder no longer references the activity, although the listeners
        // still do until they are removed below.
        this.target = null;

        // Nulls the 37 activity fields set in the constructor. Any activity code that runs after
        // unbind and reads these fields gets null.
        target.title = null;
        target.cl_parent = null;
        target.playLayout = null;
        target.previewView = null;
        target.btnTalk = null;
        target.btnAudio = null;
        target.btnRecord = null;
        target.btnSnap = null;
        target.btnSetting = null;
        target.layoutMenu2 = null;
        target.layoutPtz = null;
        target.layout_light_lamp = null;
        target.layoutTalk = null;
        target.layoutStream = null;
        target.rg_light = null;
        target.seekBarLight = null;
        target.tv_light_time = null;
        target.title_layout = null;
        target.ll_menu = null;
        target.ib_exit_full_screen = null;
        target.btnRecordLand = null;
        target.btnAudioLand = null;
        target.btnTalkLand = null;
        target.ts0723rbMainStream = null;
        target.ts0723rbSubStream = null;
        target.ts0723quality_fhd = null;
        target.ll_land_control_layout1 = null;
        target.ll_land_control_layout2 = null;
        target.recycler_prepoint = null;
        target.tv_preset_edit = null;
        target.tv_warning = null;
        target.ll_talk_press_land = null;
        target.seekPTZ = null;
        target.tv_ptz_length = null;
        target.rb_stream1 = null;
        target.rb_stream2 = null;
        target.rb_stream3 = null;

        // Removing each listener drops the view's reference to the anonymous listener, and with it
        // to the captured activity. The views themselves may outlive the activity. This works
        // after the activity fields are nulled only because this binder kept its own references.
        talkButton.setOnClickListener(null);
        talkButton = null;
        audioButton.setOnClickListener(null);
        audioButton = null;
        recordButton.setOnClickListener(null);
        recordButton = null;
        snapButton.setOnClickListener(null);
        snapButton = null;
        settingButton.setOnClickListener(null);
        settingButton = null;
        exitFullScreenButton.setOnClickListener(null);
        exitFullScreenButton = null;
        recordLandButton.setOnClickListener(null);
        recordLandButton = null;
        audioLandButton.setOnClickListener(null);
        audioLandButton = null;
        talkLandButton.setOnClickListener(null);
        talkLandButton = null;
        mainStreamRadio.setOnClickListener(null);
        mainStreamRadio = null;
        subStreamRadio.setOnClickListener(null);
        subStreamRadio = null;
        qualityFhdRadio.setOnClickListener(null);
        qualityFhdRadio = null;
        presetEditButton.setOnClickListener(null);
        presetEditButton = null;
        stream1Radio.setOnClickListener(null);
        stream1Radio = null;
        stream2Radio.setOnClickListener(null);
        stream2Radio = null;
        stream3Radio.setOnClickListener(null);
        stream3Radio = null;
        // These eight views have no activity field. Without these references their listeners, and
        // so the activity, would stay attached after unbind.
        clickTarget1.setOnClickListener(null);
        clickTarget1 = null;
        clickTarget2.setOnClickListener(null);
        clickTarget2 = null;
        clickTarget3.setOnClickListener(null);
        clickTarget3 = null;
        clickTarget4.setOnClickListener(null);
        clickTarget4 = null;
        clickTarget5.setOnClickListener(null);
        clickTarget5 = null;
        clickTarget6.setOnClickListener(null);
        clickTarget6 = null;
        clickTarget7.setOnClickListener(null);
        clickTarget7 = null;
        clickTarget8.setOnClickListener(null);
        clickTarget8 = null;
        landClickTarget1.setOnClickListener(null);
        landClickTarget1 = null;
        landClickTarget2.setOnClickListener(null);
        landClickTarget2 = null;
        landClickTarget3.setOnClickListener(null);
        landClickTarget3 = null;
        ptzClickTarget1.setOnClickListener(null);
        ptzClickTarget1 = null;
        ptzClickTarget2.setOnClickListener(null);
        ptzClickTarget2 = null;
        ptzClickTarget3.setOnClickListener(null);
        ptzClickTarget3 = null;
        ptzClickTarget4.setOnClickListener(null);
        ptzClickTarget4 = null;
        // Touch bindings must be cleared with setOnTouchListener. Calling setOnClickListener(null)
        // would leave the onPtzTouch listener in place.
        ptzTouchTarget1.setOnTouchListener(null);
        ptzTouchTarget1 = null;
        ptzTouchTarget2.setOnTouchListener(null);
        ptzTouchTarget2 = null;
        ptzTouchTarget3.setOnTouchListener(null);
        ptzTouchTarget3 = null;
        ptzTouchTarget4.setOnTouchListener(null);
        ptzTouchTarget4 = null;
        ptzTouchTarget5.setOnTouchListener(null);
        ptzTouchTarget5 = null;
        ptzTouchTarget6.setOnTouchListener(null);
        ptzTouchTarget6 = null;
        ptzTouchTarget7.setOnTouchListener(null);
        ptzTouchTarget7 = null;
        ptzTouchTarget8.setOnTouchListener(null);
        ptzTouchTarget8 = null;
        ptzTouchTarget9.setOnTouchListener(null);
        ptzTouchTarget9 = null;
        ptzTouchTarget10.setOnTouchListener(null);
        ptzTouchTarget10 = null;
        ptzTouchTarget11.setOnTouchListener(null);
        ptzTouchTarget11 = null;
        ptzTouchTarget12.setOnTouchListener(null);
        ptzTouchTarget12 = null;
        ptzTouchTarget13.setOnTouchListener(null);
        ptzTouchTarget13 = null;
        ptzTouchTarget14.setOnTouchListener(null);
        ptzTouchTarget14 = null;
        ptzTouchTarget15.setOnTouchListener(null);
        ptzTouchTarget15 = null;
        ptzTouchTarget16.setOnTouchListener(null);
        ptzTouchTarget16 = null;
        // After this line, no view, listener or field of this binder references the activity.
        ptzTouchTarget17.setOnTouchListener(null);
        ptzTouchTarget17 = null;
    }
}

/*
 * Connects AcCustomAudio's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the activity. It then wires
 * three click views to the activity's shared onClick and one touch view to onTalkTouch. unbind
 * must be called once, after which the fields and listeners are cleared.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ValneRel.project.mywidget.CircularProgressBar;
import com.farsi.valnerel.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AcCustomAudio_ViewBinding implements Unbinder {
    private AcCustomAudio target;

    /**
     * Kept so that unbind can remove the listeners it set.
     */
    private View confirmButton;
    private View recordButton;
    private View defaultButton;
    private View talkButton;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public AcCustomAudio_ViewBinding(AcCustomAudio acCustomAudio) {
        this(acCustomAudio, acCustomAudio.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public AcCustomAudio_ViewBinding(final AcCustomAudio activity, View sourceView) {
        target = activity;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted name goes into that error message.
        activity.tv_user_define = Utils.findRequiredViewAsType(sourceView, R.id.a_b, "field 'tv_user_define'", EditText.class);
        activity.sp_user_define = Utils.findRequiredViewAsType(sourceView, R.id.t8, "field 'sp_user_define'", Spinner.class);
        activity.rb_voice1 = Utils.findRequiredViewAsType(sourceView, R.id.qp, "field 'rb_voice1'", RadioButton.class);
        activity.rb_tts = Utils.findRequiredViewAsType(sourceView, R.id.qo, "field 'rb_tts'", RadioButton.class);
        activity.rg_select = Utils.findRequiredViewAsType(sourceView, R.id.r1, "field 'rg_select'", RadioGroup.class);
        activity.tv_time = Utils.findRequiredViewAsType(sourceView, R.id.a_9, "field 'tv_time'", TextView.class);
        activity.img_audio = Utils.findRequiredViewAsType(sourceView, R.id.jb, "field 'img_audio'", ImageView.class);
        activity.progress_circular = Utils.findRequiredViewAsType(sourceView, R.id.qf, "field 'progress_circular'", CircularProgressBar.class);

        confirmButton = Utils.findRequiredView(sourceView, R.id.d7, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the next frame, so two clicks in
        // the same frame reach onClick only once.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        recordButton = Utils.findRequiredView(sourceView, R.id.di, "method 'onClick'");
        recordButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        defaultButton = Utils.findRequiredView(sourceView, R.id.db, "method 'onClick'");
        defaultButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        talkButton = Utils.findRequiredView(sourceView, R.id.d4, "method 'onTalkTouch'");
        // Returns true for every event. Consuming ACTION_DOWN is what makes Android deliver the
        // later ACTION_UP or ACTION_CANCEL that stops recording.
        talkButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent motionEvent) {
                activity.onTalkTouch(clickedView, motionEvent);
                return true;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcCustomAudio activity = target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.tv_user_define = null;
        activity.sp_user_define = null;
        activity.rb_voice1 = null;
        activity.rb_tts = null;
        activity.rg_select = null;
        activity.tv_time = null;
        activity.img_audio = null;
        activity.progress_circular = null;

        // Listeners are removed so that the views no longer hold references back to the activity.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        recordButton.setOnClickListener(null);
        recordButton = null;
        defaultButton.setOnClickListener(null);
        defaultButton = null;
        talkButton.setOnTouchListener(null);
        talkButton = null;
    }
}

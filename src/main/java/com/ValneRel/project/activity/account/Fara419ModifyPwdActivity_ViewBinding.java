/*
 * Binds the views of the password-change screen onto fields of Fara419ModifyPwdActivity and routes
 * one button's clicks to its modifyPwd method, then undoes all of it in unbind. The constructor
 * must run on the UI thread after the layout is set, and unbind may be called only once.
 */
package com.ValneRel.project.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ModifyPwdActivity_ViewBinding implements Unbinder {
  private Fara419ModifyPwdActivity target;

  private View viewModifyPwd;

  @UiThread
  public Fara419ModifyPwdActivity_ViewBinding(Fara419ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419ModifyPwdActivity_ViewBinding(final Fara419ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that error.
    target.ts0723oldPwd = Utils.findRequiredViewAsType(source, R.id.yi, "field 'ts0723oldPwd'", EditText.class);
    target.ts0723newPwd = Utils.findRequiredViewAsType(source, R.id.yh, "field 'ts0723newPwd'", EditText.class);
    target.ts0723reNewPwd = Utils.findRequiredViewAsType(source, R.id.yg, "field 'ts0723reNewPwd'", EditText.class);
    target.ts0723cb_eye = Utils.findRequiredViewAsType(source, R.id.x0, "field 'ts0723cb_eye'", CheckBox.class);
    target.ts0723cb_eye1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'ts0723cb_eye1'", CheckBox.class);
    target.ts0723cb_eye2 = Utils.findRequiredViewAsType(source, R.id.x2, "field 'ts0723cb_eye2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wp, "method 'modifyPwd'");
    viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419ModifyPwdActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723oldPwd = null;
    target.ts0723newPwd = null;
    target.ts0723reNewPwd = null;
    target.ts0723cb_eye = null;
    target.ts0723cb_eye1 = null;
    target.ts0723cb_eye2 = null;

    // Dropping the listener releases the anonymous callback that holds the activity.
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
  }
}

/*
 * Binds the password-recovery fragment's seven views to its fields and sends clicks on the code
 * and submit buttons to getCode and onViewClicked. The two clickable views are kept in fields so
 * that unbind can detach their listeners. unbind sets every bound field to null and can only run
 * once.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call to unbind is detected.
   */
  private Fara419ForgetPwdByAccountFragment target;

  private View getCodeView;
  private View findPwdView;

  @UiThread
  public Fara419ForgetPwdByAccountFragment_ViewBinding(final Fara419ForgetPwdByAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view type, so the layout must
    // keep every one of these ids.
    target.m0723etEmail = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_email, "field 'm0723etEmail'", EditText.class);
    target.farf419etCode = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_code, "field 'farf419etCode'", EditText.class);
    target.farf419etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'farf419etPwd'", EditText.class);
    target.farf419cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'farf419cbEye'", CheckBox.class);
    target.farf419etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_conpwd, "field 'farf419etConpwd'", EditText.class);
    target.farf419cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'farf419cbEye1'", CheckBox.class);
    View view;
    // The code button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_get_code, "field 'farf419getVercode' and method 'getCode'");
    target.farf419getVercode = Utils.castView(view, R.id.tsid0723_btn_get_code, "field 'farf419getVercode'", Button.class);
    getCodeView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The submit button is only a click target, so no field receives it.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_find_pwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419ForgetPwdByAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m0723etEmail = null;
    target.farf419etCode = null;
    target.farf419etPwd = null;
    target.farf419cbEye = null;
    target.farf419etConpwd = null;
    target.farf419cbEye1 = null;
    target.farf419getVercode = null;

    // Removing the listeners stops later taps from reaching a fragment whose fields are now null.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}

/*
 * Connects Fara419RegisterByAccountFragment's injected fields to views under the given root and
 * wires four clickable views to its handlers. It keeps each clickable view so unbind can detach
 * its listener. The code button is both a field and a click target, the two policy links both call
 * onViewClicked0, and the register button calls onViewClicked. unbind clears everything once and
 * fails if called again.
 */
package com.ValneRel.project.activity.account;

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

public class Fara419RegisterByAccountFragment_ViewBinding implements Unbinder {
  private Fara419RegisterByAccountFragment target;

  private View viewGetVercode;

  private View viewProtocol;

  private View viewUserAgreement;

  private View viewRegister;

  @UiThread
  public Fara419RegisterByAccountFragment_ViewBinding(final Fara419RegisterByAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.wf, "field 'ts0723getVercode' and method 'getCode'");
    target.ts0723getVercode = Utils.castView(view, R.id.wf, "field 'ts0723getVercode'", Button.class);
    viewGetVercode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    target.ts0723etCode = Utils.findRequiredViewAsType(source, R.id.ya, "field 'ts0723etCode'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.ye, "field 'etEmail'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.yk, "field 'etPwd'", EditText.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.x0, "field 'cbEye'", CheckBox.class);
    target.etConpwd = Utils.findRequiredViewAsType(source, R.id.yb, "field 'etConpwd'", EditText.class);
    target.cbEye1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'cbEye1'", CheckBox.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ec, "field 'ck_agree'", CheckBox.class);
    // Both policy views pass the clicked view on so the handler can switch on its id.
    view = Utils.findRequiredView(source, R.id.j5, "method 'onViewClicked0'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked0(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.j6, "method 'onViewClicked0'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked0(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wj, "method 'onViewClicked'");
    viewRegister = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419RegisterByAccountFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723getVercode = null;
    target.ts0723etCode = null;
    target.etEmail = null;
    target.etPwd = null;
    target.cbEye = null;
    target.etConpwd = null;
    target.cbEye1 = null;
    target.ck_agree = null;

    // Each stored view loses its listener so the anonymous callbacks stop holding the fragment.
    viewGetVercode.setOnClickListener(null);
    viewGetVercode = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}

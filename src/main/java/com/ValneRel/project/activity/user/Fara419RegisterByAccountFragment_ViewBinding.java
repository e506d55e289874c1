/*
 * Injects the registration fragment's views into its public fields and routes the get-code and
 * register buttons to getCode and onViewClicked; unbind clears each field and listener again.
 * Every lookup searches under source, so it must be the fragment's inflated layout. A second
 * unbind throws.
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

/**
 * 账号注册信息检验界面的视图绑定类
 */
public class Fara419RegisterByAccountFragment_ViewBinding implements Unbinder {
  /**
   * 目标绑定的对象
   */
  private Fara419RegisterByAccountFragment target;

  /**
   * 获取验证码按钮视图
   */
  private View getCodeView;

  /**
   * 注册按钮视图
   */
  private View registerView;

  /**
   * 构造方法，用于绑定信息验证
   * @param fragment 需要被使用的信息校验类
   * @param source 源资源
   */
  @UiThread
  public Fara419RegisterByAccountFragment_ViewBinding(final Fara419RegisterByAccountFragment fragment, View source) {
    this.target = fragment;

    // The code button is both a field and a click target, so one lookup serves both and castView
    // then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.tsid0723_btn_get_code, "field 'farf419getVercode' and method 'getCode'");
    fragment.farf419getVercode = Utils.castView(view, R.id.tsid0723_btn_get_code, "field 'farf419getVercode'", Button.class);
    // Stored so unbind can remove this listener.
    this.getCodeView = view;
    // Debouncing drops rapid repeat taps so a single press sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.getCode();
      }
    });
    fragment.farf419etCode = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_code, "field 'farf419etCode'", EditText.class);
    fragment.etEmail = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_email, "field 'etEmail'", EditText.class);
    fragment.etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'etPwd'", EditText.class);
    fragment.cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'cbEye'", CheckBox.class);
    fragment.etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_conpwd, "field 'etConpwd'", EditText.class);
    fragment.cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'cbEye1'", CheckBox.class);
    fragment.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    // The view variable is reused for the register button, which is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_register, "method 'onViewClicked'");
    this.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419RegisterByAccountFragment target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's countdown callbacks see a null button and skip their updates.
    target.farf419getVercode = null;
    target.farf419etCode = null;
    target.etEmail = null;
    target.etPwd = null;
    target.cbEye = null;
    target.etConpwd = null;
    target.cbEye1 = null;
    target.ck_agree = null;

    // Removing both listeners drops the anonymous classes that hold the fragment.
    this.getCodeView.setOnClickListener(null);
    this.getCodeView = null;
    this.registerView.setOnClickListener(null);
    this.registerView = null;
  }
}

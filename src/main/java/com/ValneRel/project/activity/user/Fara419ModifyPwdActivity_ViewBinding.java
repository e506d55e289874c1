/*
 * Binds the password-change screen's views to the activity's fields and routes the submit button
 * to its modifyPwd method; unbind reverses every one of these steps. The one-argument constructor
 * looks views up under the window's decor view. After the first unbind clears the target, a second
 * call throws.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

/**
 * 修改密码的activity界面的视图绑定类
 */
public class Fara419ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * 目标绑定的对象
   */
  private Fara419ModifyPwdActivity target;

  /**
   * 提交按钮视图
   */
  private View submitView;

  /**
   * 构造方法，用于绑定修改密码的activity界面资源
   * @param target 修改密码的activity
   */
  @UiThread
  public Fara419ModifyPwdActivity_ViewBinding(Fara419ModifyPwdActivity target) {
    // Uses the decor view as the lookup root so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 构造方法，用于绑定修改密码的activity界面资源
   * @param target 修改密码的activity
   * @param source 源资源
   */
  @UiThread
  public Fara419ModifyPwdActivity_ViewBinding(final Fara419ModifyPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout and these fields must change together.
    target.farf419oldPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_old_pwd, "field 'farf419oldPwd'", EditText.class);
    target.farf419newPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_new_pwd, "field 'farf419newPwd'", EditText.class);
    target.farf419reNewPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_new_conpwd, "field 'farf419reNewPwd'", EditText.class);
    target.farf419cb_eye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'farf419cb_eye'", CheckBox.class);
    target.farf419cb_eye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'farf419cb_eye1'", CheckBox.class);
    target.farf419cb_eye2 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye2, "field 'farf419cb_eye2'", CheckBox.class);
    // The button is kept in submitView so unbind can remove its listener later.
    View view = Utils.findRequiredView(source, R.id.tsid0723_btn_submit, "method 'modifyPwd'");
    this.submitView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so one press
    // reaches modifyPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419ModifyPwdActivity target = this.target;
    // Reading and then clearing target makes a second unbind detectable: that call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.farf419oldPwd = null;
    target.farf419newPwd = null;
    target.farf419reNewPwd = null;
    target.farf419cb_eye = null;
    target.farf419cb_eye1 = null;
    target.farf419cb_eye2 = null;

    // Removing the listener releases the anonymous class that holds the activity, so the button no
    // longer refers back to it.
    this.submitView.setOnClickListener(null);
    this.submitView = null;
  }
}

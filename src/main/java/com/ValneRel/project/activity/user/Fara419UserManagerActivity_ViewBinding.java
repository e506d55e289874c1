/*
 * Wires three views of the user manager screen to the activity's fields and click handlers, and
 * later undoes that wiring. The constructor looks up each view by id under the given root and
 * stores it in the activity's field. It keeps its own reference to the view and attaches a
 * debouncing click listener that forwards to the activity. unbind clears the activity fields and
 * detaches those listeners; it may run only once per binding, since a second call throws.
 */
package com.ValneRel.project.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farsi.valnerel.R;

public class Fara419UserManagerActivity_ViewBinding implements Unbinder {
  private Fara419UserManagerActivity target;

  private View logoutView;

  private View deleteAccountView;

  private View modifyPswView;

  @UiThread
  public Fara419UserManagerActivity_ViewBinding(Fara419UserManagerActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fara419UserManagerActivity_ViewBinding(final Fara419UserManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout,
    // and castView checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_logout, "field 'btnSet' and method 'logOut'");
    target.btnSet = Utils.castView(view, R.id.tsid0723_btn_logout, "field 'btnSet'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
    // The delete-account and modify-password rows share onViewClicked, which gets the clicked view
    // so it can tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_delete_account, "field 'tsid0723_ll_delete_account' and method 'onViewClicked'");
    target.tsid0723_ll_delete_account = Utils.castView(view, R.id.tsid0723_ll_delete_account, "field 'tsid0723_ll_delete_account'", LinearLayout.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_modify_psw, "field 'tsid0723_ll_modify_psw' and method 'onViewClicked'");
    target.tsid0723_ll_modify_psw = Utils.castView(view, R.id.tsid0723_ll_modify_psw, "field 'tsid0723_ll_modify_psw'", LinearLayout.class);
    modifyPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fara419UserManagerActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than touch fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSet = null;
    target.tsid0723_ll_delete_account = null;
    target.tsid0723_ll_modify_psw = null;

    // Removing each listener drops the anonymous class's hold on the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    modifyPswView.setOnClickListener(null);
    modifyPswView = null;
  }
}

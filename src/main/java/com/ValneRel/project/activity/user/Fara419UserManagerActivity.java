/*
 * Shows the logged-in account name from AuthCache and routes the account actions: one row opens
 * the password-change screen, another opens the account-deletion screen, and logout drops the
 * session and restarts at the login screen.
 */
package com.ValneRel.project.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.account.Fara419ModifyPwdActivity;
import com.ValneRel.project.activity.account.Fara419UserLoginActivity;
import com.Player.web.response.UserInfo;
import com.farsi.valnerel.R;

import app.alarm2.AuthCache;
import app.base.ActivityStack;

/**
 * The account screen of the "me" tab: change the password, delete the account, log out.
 */
public class Fara419UserManagerActivity extends Fara419WithBackActivity {
    public Button btnSet;
    public LinearLayout tsid0723_ll_delete_account;
    public LinearLayout tsid0723_ll_modify_psw;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Fara419UserManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super runs first so the base screen is set up before the account label is filled from
        // AuthCache.userName as it stands when the screen opens.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.user_manager_account)).setText(AuthCache.userName);
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tsid0723_ll_modify_psw) {
            startActivity(new Intent(this, Fara419ModifyPwdActivity.class));
        } else if (view.getId() == R.id.tsid0723_ll_delete_account) {
            startActivity(new Intent(this, Fara419UnRegisterActivity.class));
        }
    }

    /** Forgets the session and goes back to the login screen. */
    public void logOut() {
        // The cached login and the stored UserInfo are both cleared before leaving, so the login
        // screen starts without a session.
        AuthCache.clearLogin(this);
        UserInfo.setUserInfo(this, null);
        Intent intent = new Intent(this, Fara419UserLoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes login the root of a fresh task, and ActivityStack is then
        // asked to finish the activities it tracks.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }
}

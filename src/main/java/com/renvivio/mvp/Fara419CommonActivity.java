package com.renvivio.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.ActivityStack;
import app.dialog.LoadingDialog;

/**
 * Base of every screen. onCreate reads the intent, sets the layout, binds the views and then calls
 * the set-up hooks in a fixed order. The screens override these hooks under several names, so
 * each name is called once, in the order: intent, layout, views, data.
 */
public abstract class Fara419CommonActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isFull;
    public boolean isLandscape;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);

        Intent intent = getIntent();
        if (!(parseIntent(intent) && readIntentExtras(intent) && readExtras(intent) && handleIntent(intent)
                && onParseIntent(intent) && initIntentData(intent) && readIntent(intent))) {
            finish();
            return;
        }
        readIntentExtras();

        View content = createContentView();
        int layoutId = getLayoutId() != 0 ? getLayoutId()
                : getLayoutResId() != 0 ? getLayoutResId()
                : getLayoutResource() != 0 ? getLayoutResource() : getContentLayoutId();
        if (content != null) {
            setContentView(content);
        } else if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);

        initStatusBar();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        onActivityCreate(savedInstanceState);
        onInitialize(savedInstanceState);
        onCreateContent(savedInstanceState);
        bindTitle(savedInstanceState);
        initView();

        initData();
        initData(savedInstanceState);
        initVariables();
        initListener();
        onAfterInit();
        onAfterCreate();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    // ---- layout ----

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutResource() {
        return 0;
    }

    public int getContentLayoutId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    // ---- intent: false closes the screen ----

    public boolean parseIntent(Intent intent) {
        return true;
    }

    public boolean readIntentExtras(Intent intent) {
        return true;
    }

    public boolean readExtras(Intent intent) {
        return true;
    }

    public boolean handleIntent(Intent intent) {
        return true;
    }

    public boolean onParseIntent(Intent intent) {
        return true;
    }

    public boolean initIntentData(Intent intent) {
        return true;
    }

    public boolean readIntent(Intent intent) {
        return true;
    }

    public void readIntentExtras() {
    }

    // ---- views ----

    public void initStatusBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    public void onInitialize(Bundle savedInstanceState) {
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void bindTitle(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    // ---- data ----

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initVariables() {
    }

    public void initListener() {
    }

    public void onAfterInit() {
    }

    public void onAfterCreate() {
    }

    // ---- back ----

    public void onBack() {
        onBackPressedCompat();
    }

    public void onBackPressedCompat() {
        super.onBackPressed();
    }

    // ---- context ----

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public Activity getSelfActivity() {
        return this;
    }

    // ---- loading ----

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    // ---- toast ----

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showTextToast(String message) {
        showToast(message);
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void showToastMessage(int resId) {
        showToast(resId);
    }
}

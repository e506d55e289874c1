/*
 * Gives every screen a shared lifecycle skeleton and a set of helpers. onCreate chains the boolean
 * intent hooks with &&, picks a content view or layout id, binds the views, then runs the view and
 * data hooks, all of which are empty by default. The many loading, toast and back helpers are thin
 * aliases, each landing on one implementation (showLoading, hideLoading, showToast, onBack).
 * checkPermissions stores the callback, request code and permission list in fields that
 * onRequestPermissionsResult and onActivityResult read back later, so only the latest request gets
 * an answer.
 */
package com.renvivio.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.ActivityStack;
import app.base.permission.PermissionCallback;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen. onCreate reads the intent, sets the layout, binds the views and then calls
 * the set-up hooks in a fixed order. The screens override these hooks under several names, so
 * each name is called once, in the order: intent, layout, views, data.
 */
public abstract class Fara419CommonActivity extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, so each screen tags its confirm dialog under its own
     * name rather than this base class's.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by enterFullScreen and cleared by exitFullScreen; nothing else here changes it.
     */
    public boolean isFull;
    public boolean isLandscape;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private PermissionCallback permissionCallback;
    /**
     * Kept so that permission results for any other request code are ignored.
     */
    private int permissionRequestCode;
    private String[] requestedPermissions;
    /**
     * Starts at -1 so no activity result matches before showPermissionSettingsDialog stores a real
     * code.
     */
    private int settingsRequestCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the stack holds the screen for its whole
        // life.
        ActivityStack.getInstance().addActivity(this);

        Intent intent = getIntent();
        // Short-circuit evaluation: each hook runs only if every earlier one returned true, and
        // the first false finishes the screen before any layout is set; the return skips every
        // later hook.
        if (!(parseIntent(intent) && readIntentExtras(intent) && readExtras(intent) && handleIntent(intent)
                && onParseIntent(intent) && initIntentData(intent) && readIntent(intent))) {
            finish();
            return;
        }

        // A supplied view wins over any layout id; among the ids, the first non-zero getter is
        // used, e.g. getLayoutId 0 and getLayoutResId non-zero sets the latter. If all give 0 and
        // no view is given, no content is set.
        View content = createContentView();
        int layoutId = getLayoutId() != 0 ? getLayoutId()
                : getLayoutResId() != 0 ? getLayoutResId()
                : getLayoutResource() != 0 ? getLayoutResource() : getContentLayoutId();
        if (content != null) {
            setContentView(content);
        } else if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Must follow setContentView, since the views are looked up in the content just set; the
        // unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // The no-argument variant runs only after binding, unlike the Intent overloads, which run
        // before any layout exists.
        readIntentExtras();

        // Runs before the view hooks, even though it belongs to the data group.
        initVariables();
        initStatusBar();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        onActivityCreate(savedInstanceState);
        onInitialize(savedInstanceState);
        onCreateContent(savedInstanceState);
        bindTitle(savedInstanceState);
        initView();

        // The data hooks come after every view hook, so they can fill views that are already set
        // up.
        initData();
        initData(savedInstanceState);
        initListener();
        onAfterInit();
        onAfterCreate();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing is not left attached to
        // a destroyed activity.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onBack, so a screen can override onBack to intercept it; the
        // default reaches the platform back through onBackPressedCompat.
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
        // Calls the superclass directly; calling this class's onBackPressed instead would loop
        // back through onBack.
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

    public Activity getHostActivity() {
        return this;
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    // ---- loading ----

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // No dialog is shown while the screen is finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused; each call sets its message again, and the
        // no-argument form passes null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void showLoadingMessage(String message) {
        showLoading(message);
    }

    public void showWaitDialog() {
        showLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideWaitDialog() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /** Asks a yes/no question; the callback hears which button was pressed. */
    public void showConfirmDialog(String title, String message, boolean cancelable,
                                  ConfirmDialog.OnButtonClickListener callback) {
        ConfirmDialog dialog = new ConfirmDialog.Builder().setTitle(title).setMessage(message)
                .setCancelable(cancelable).build();
        dialog.setOnButtonClickListener(callback);
        // Shown through the support fragment manager, tagged with this screen's TAG.
        dialog.show(getSupportFragmentManager(), TAG);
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

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToastMessage(int resId) {
        showToast(resId);
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void showToastById(int resId) {
        showToast(resId);
    }

    public void showToastByText(String message) {
        showToast(message);
    }

    public void showResultMessage(int resId) {
        showToast(resId);
    }

    public void showResult(int resId) {
        showToast(resId);
    }

    public void onAddResult(int resId) {
        showToast(resId);
    }

    public void showError(int resId) {
        showToast(resId);
    }

    public void showErrorCode(int resId) {
        showToast(resId);
    }

    public void showStatus(String message) {
        showToast(message);
    }

    // ---- permissions ----

    public boolean hasPermissions(String... permissions) {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Asks for the permissions unless they are granted already (then true, and no callback). The
     * callback hears the user's answer.
     */
    public boolean checkPermissions(int rationale, int requestCode, PermissionCallback callback, String... permissions) {
        // When everything is already granted, it returns true at once and leaves any callback
        // stored by an earlier request untouched.
        if (hasPermissions(permissions)) {
            return true;
        }
        // Overwrites any pending request, so only the latest callback, code and permission list
        // get a result.
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        requestedPermissions = permissions;
        EasyPermissions.requestPermissions(this, getString(rationale), requestCode, permissions);
        return false;
    }

    public boolean requestPermission(int rationale, int requestCode, PermissionCallback callback, String... permissions) {
        return checkPermissions(rationale, requestCode, callback, permissions);
    }

    /** Sends the user to the app's settings to grant a permission that was refused for good. */
    public void showPermissionSettingsDialog(int rationale, int title, int requestCode) {
        settingsRequestCode = requestCode;
        new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
                .setRequestCode(requestCode).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with no stored callback or a different request code go to super only.
        if (permissionCallback == null || requestCode != permissionRequestCode) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Splits by grant result, e.g. CAMERA granted and RECORD_AUDIO denied gives one entry in
        // each list.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Counts as granted only when nothing was denied and every requested permission came back
        // granted, so a cancelled request with empty arrays does not count as granted.
        if (denied.isEmpty() && granted.size() == requestedPermissions.length) {
            permissionCallback.onPermissionsGranted(requestCode, granted);
            return;
        }
        // Reported in addition to, not instead of, onPermissionsDenied, which every path that is
        // not fully granted reaches.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, denied)) {
            permissionCallback.onPermissionsPermanentlyDenied(requestCode, denied);
        }
        permissionCallback.onPermissionsDenied(requestCode, denied);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tells the stored callback that the user came back from the settings screen opened by
        // showPermissionSettingsDialog.
        if (requestCode == settingsRequestCode && permissionCallback != null) {
            permissionCallback.onSettingsReturned();
        }
    }

    // ---- screen ----

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Only the FLAG_FULLSCREEN window flag changes; isFull records the state for subclasses.
     */
    public void enterFullScreen() {
        isFull = true;
        hideStatusBar();
    }

    public void exitFullScreen() {
        isFull = false;
        showStatusBar();
    }

    /** Turns the screen between portrait and landscape. */
    public void switchOrientation() {
        // Reads the live configuration rather than a stored flag, so it flips whatever is showing,
        // e.g. landscape requests portrait.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void onBackClick() {
        // Goes through onBackPressed and therefore onBack, so a screen's back override applies
        // here too.
        onBackPressed();
    }
}

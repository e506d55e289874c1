/*
 * Base fragment that gives subclasses a root view inflated and bound with ButterKnife once, init
 * hooks, toast and loading-dialog helpers, and a permission flow built on EasyPermissions. The
 * lifecycle runs onAttach calling initArguments, then onCreateView calling initViews on first
 * inflation, then onViewCreated calling initData once and initListeners every time. A permission
 * request stores its callback and its permission array. The system result reaches
 * onRequestPermissionsResult, which EasyPermissions routes to onPermissionsGranted or
 * onPermissionsDenied here, and those forward to the stored callback. The return from the settings
 * screen is matched in onActivityResult by the request code that was stored.
 */
package app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.base.permission.PermissionCallback;
import com.farsi.valnerel.R;
import app.dialog.LoadingDialog;
import app.common.util.DebugLog;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    public static final int PERMISSION_REQUEST_CODE = 10000;

    public final String tag = getClass().getSimpleName();
    /**
     * Created by the first showLoading or showLoadingMessage call, then reused for the life of the
     * fragment.
     */
    public LoadingDialog loadingDialog;

    /**
     * Kept when the view is recreated, so onCreateView returns the same view instead of inflating
     * again.
     */
    public View rootView;
    public Unbinder unbinder;

    /**
     * Stays true until the first onViewCreated, so initData runs once per fragment instance even
     * when its view is rebuilt.
     */
    private boolean firstInit = true;

    /**
     * Set by requestPermissions and read in onPermissionsGranted to tell a full grant from a
     * partial one.
     */
    private String[] permissions;
    /**
     * Set only by showAppSettingsDialog and compared in onActivityResult.
     */
    private int requestCode;
    private PermissionCallback permissionCallback;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // No stored callback means no request went through requestPermissions, so the results are
        // dropped.
        if (permissionCallback == null) {
            return;
        }

        // A permanently denied permission fires both callbacks: the permanent one first, then the
        // plain denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionCallback.onPermissionsPermanentlyDenied(requestCode, perms);
        }

        permissionCallback.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (permissionCallback == null) {
            return;
        }

        // Reports granted only if perms has as many entries as the last request asked for. A
        // shorter list is a partial grant, whose refused part the library reports to onPermissionsDenied.
        if (permissions.length == perms.size()) {
            permissionCallback.onPermissionsGranted(requestCode, perms);
        }
    }

    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(getContext(), perms);
    }

    public void setBackgroundAlpha(float alpha) {
        // Window alpha runs from 0 (transparent) to 1 (opaque), and writing the attributes back
        // applies the change. Needs an attached fragment, since getActivity is null otherwise.
        WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
        attr.alpha = alpha;
        getActivity().getWindow().setAttributes(attr);
    }

    public void showAppSettingsDialog(@StringRes int rationale,
                                      @StringRes int title, int requestCode) {
        // Stored so onActivityResult can tell the settings screen's result apart from other
        // results.
        this.requestCode = requestCode;
        new AppSettingsDialog.Builder(this)
                .setRationale(rationale)
                .setTitle(title)
                .setRequestCode(requestCode)
                .build()
                .show();
    }

    /**
     * 显示权限请求提示框，用户同意则继续请求权限
     */
    public boolean requestPermissionsWithDialog(int rationale,
                                                final int requestCode,
                                                final PermissionCallback callback,
                                                final String... permissions) {
        // 检查权限
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            // True means the permissions are already held, so no dialog, no request and no
            // callback follow.
            return true;
        }

        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.permissions))
                .setMessage(getString(rationale))
                .setPositiveButton(R.string.confirmts0723_, (di, which) -> {
                    // Only the positive button goes on to the system request. Cancel closes the
                    // dialog without calling the callback.
                    requestPermissions(rationale,
                            requestCode,
                            callback,
                            permissions);
                })
                .setNegativeButton(R.string.ts0723_cancel, null)
                .show();

        // False tells the caller to wait for the callback, which comes only if the user confirms.
        return false;
    }

    public void requestPermissions(@StringRes int rationale,
                                   int requestCode,
                                   PermissionCallback callback,
                                   String... permissions) {

        // Stored before the request because the EasyPermissions callbacks arrive later. A second
        // request replaces the callback of the first.
        this.permissionCallback = callback;
        this.permissions = permissions;

        EasyPermissions.requestPermissions(this, getString(rationale), requestCode, permissions);
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            // Touching outside does not close it, so dismissLoading has to be called.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void showLoadingRes(int resId) {
        showLoadingMessage(getString(resId));
    }

    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showToastRes(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.log(tag + "---onRequestPermissionsResult");
        // EasyPermissions splits the result into granted and denied lists and calls
        // onPermissionsGranted and onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 获取当前 Fragment 的 LayoutId
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments is null when no argument bundle was set, so overrides of initArguments must
        // accept a null extras.
        initArguments(getArguments());
    }

    /**
     * called on {@link Fragment#onAttach(Context)}
     * obtain parameters from extras
     */
    public void initArguments(Bundle extras) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result carrying the code saved by showAppSettingsDialog reaches the callback.
        if (requestCode == this.requestCode) {
            if (permissionCallback != null) {
                permissionCallback.onSettingsReturned();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding happens only with the first inflation, to match the reused rootView.
            unbinder = ButterKnife.bind(this, rootView);
            initViews(rootView);
        } else if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstInit) {
            firstInit = false;
            initData();
        }
        // Runs on every onViewCreated, unlike initData.
        initListeners();
    }

    /**
     * 初始化View
     */
    public void initViews(View rootView) {

    }

    /**
     * 初始化Data
     */
    public void initData() {

    }

    /**
     * 初始化Listener
     */
    public void initListeners() {

    }

    /**
     * 是否启用Toolbar
     */
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

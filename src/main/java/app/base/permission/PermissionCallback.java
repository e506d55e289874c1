package app.base.permission;

import java.util.List;

public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, List<String> perms);

    /**
     * BaseFragment also calls this right after onPermissionsPermanentlyDenied, and for partial
     * grants.
     */
    void onPermissionsDenied(int requestCode, List<String> perms);

    /**
     * 在权限被永久拒绝后回调
     */
    void onPermissionsPermanentlyDenied(int requestCode, List<String> perms);

    // Called from onActivityResult when returning from the app settings dialog's request
    void onSettingsReturned();
}

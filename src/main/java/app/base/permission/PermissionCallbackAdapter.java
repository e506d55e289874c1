/*
 * Gives every PermissionCallback method an empty body, so subclasses override only the callbacks
 * they need, such as onPermissionsGranted alone.
 */
package app.base.permission;

import java.util.List;

public abstract class PermissionCallbackAdapter implements PermissionCallback {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onSettingsReturned() {
    }
}

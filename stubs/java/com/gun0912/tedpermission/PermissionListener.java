/*
 * Stand-in for the TedPermission library (com.gun0912.tedpermission, 2.x calls), which no registry serves here:
 * the outcome of TedPermission's check.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}

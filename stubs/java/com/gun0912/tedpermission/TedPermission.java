/*
 * Stand-in for the TedPermission library (com.gun0912.tedpermission, 2.x calls), which no registry serves here:
 * the members this app calls. check() reports granted at once when every permission is already held;
 * otherwise TedPermissionActivity asks Android for the missing ones and reports granted or denied.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TedPermission {

    /** Listeners waiting for TedPermissionActivity, by the id passed in its intent. */
    static final Map<Integer, PermissionListener> WAITING = new HashMap<>();
    private static int nextId;

    private final Context context;
    private PermissionListener listener;
    private String[] permissions;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        int id = ++nextId;
        WAITING.put(id, listener);
        context.startActivity(new Intent(context, TedPermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TedPermissionActivity.EXTRA_ID, id)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }
}

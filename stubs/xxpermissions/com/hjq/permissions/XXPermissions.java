// Stand-in for XXPermissions: reports Android's real grant state and keeps the scoped-storage option.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public final class XXPermissions {

    private static boolean sScopedStorage;

    private XXPermissions() {
    }

    public static void setScopedStorage(boolean scopedStorage) {
        sScopedStorage = scopedStorage;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Below Android 11 this reports MANAGE_EXTERNAL_STORAGE as denied, whereas the library
            // checks the read and write storage permissions instead.
            boolean granted = Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}

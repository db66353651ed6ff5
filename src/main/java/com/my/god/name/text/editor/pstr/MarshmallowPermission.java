package com.my.god.name.text.editor.pstr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permissions, asked for on API 23 and later where they are not granted yet.
 */
public class MarshmallowPermission {
    public static void cameraPermission(Activity activity, Context context) {
        request(activity, context, 1, Manifest.permission.CAMERA);
    }

    // Save writes to external storage, so write is asked for with read.
    public static void readExternalStoragePermission(Activity activity, Context context) {
        request(activity, context, 2, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, Context context, int code, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, code);
                return;
            }
        }
    }
}

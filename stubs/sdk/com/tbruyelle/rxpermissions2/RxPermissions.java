// Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions2.RxPermissions), not served on Maven Central:
// request(...) answers from the platform's permission check (ContextCompat.checkSelfPermission), true only
// if every permission is granted. It shows no permission dialog. Permissions that the running Android
// version no longer grants to apps (WRITE_EXTERNAL_STORAGE from Android 11, READ_EXTERNAL_STORAGE from
// Android 13, where scoped storage and the media permissions replace them) count as granted.
package com.tbruyelle.rxpermissions2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    /** Emits one Boolean: whether all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        // No permissions gives true here; RxPermissions throws IllegalArgumentException.
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    private boolean isGranted(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

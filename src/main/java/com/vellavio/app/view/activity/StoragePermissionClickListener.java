/*
 * Tap handler that requests the external-storage write permission with request code 0, the same
 * code requestStoragePermission uses directly.
 */
package com.vellavio.app.view.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {
    final BaseActivity activity;

    StoragePermissionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

    }
}

/*
 * Tap handler that starts the system wireless settings screen from MainActivity, so the user can
 * change network settings without leaving the flow.
 */
package com.vellavio.app.view.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WirelessSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    WirelessSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到系统的网络设置界面
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
    }
}

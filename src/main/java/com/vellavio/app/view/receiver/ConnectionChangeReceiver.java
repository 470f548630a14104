/*
 * On each broadcast it receives, reads whether the network is connected and posts that flag as a
 * ConnectionEvent on the default EventBus.
 */
package com.vellavio.app.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.b.a.d_2;
import com.vellavio.app.util.NetworkUtil;
import com.vellavio.event.ConnectionEvent;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean en = NetworkUtil.isNetworkConnected(context);
        d_2.a("接收网络变化广播====网络连接 = " + en, new Object[0]);
        // Sticky posting keeps the latest event so subscribers that register later still get the
        // current state.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ConnectionEvent(en));
    }

}

/*
 * Handles push broadcasts: registration-ID broadcasts do nothing, and an opened notification
 * launches MainActivity in a new task, shaped by the JSON in its extras. With a "back" key holding
 * one entry, a "target" extra is sent, defaulting to "./#/home"; with several entries, all but the
 * last are sent reversed as a "back" array. Without "back", only a "target" present in the JSON is
 * passed on. Extras that fail to parse still open MainActivity, without extras.
 */
package com.vellavio.app.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.b.a.d_2;
import com.vellavio.app.view.activity.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushRecerver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //获取到 RegistrationID
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            // A missing bundle or an empty extras string launches nothing at all.
            if (bundle != null) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                d_2.b(extras);
                if (!TextUtils.isEmpty(extras)) {
                    d_2.a(extras, new Object[0]);
                    try {
                        JSONObject jsonObject = new JSONObject(extras);
                        if (jsonObject.has("back")) {
                            String target = "./#/home";
                            if (jsonObject.has("target")) {
                                target = jsonObject.getString("target");

                            }
                            // Example: back "a,b,c" splits into [a,b,c]; the last entry is dropped
                            // giving [a,b], which is reversed to [b,a] before being sent.
                            String[] strs = jsonObject.getString("back").split(",");
                            if (strs.length == 1) {
                                Intent intentNew = new Intent(context, MainActivity.class);
                                // Starting an activity from a receiver's context, which is not an
                                // activity, requires FLAG_ACTIVITY_NEW_TASK.
                                intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentNew.putExtra("target", target);
                                context.startActivity(intentNew);
                            } else {
                                String[] stack = new String[strs.length - 1];
                                System.arraycopy(strs, 0, stack, 0, stack.length);
                                // Arrays.asList is backed by the stack array, so reversing the
                                // list reorders that array in place before it is copied out.
                                List<String> strList = Arrays.asList(stack);
                                Collections.reverse(strList);
                                String[] intentStack = strList.toArray(new String[0]);
                                Intent intentNew = new Intent(context, MainActivity.class);
                                intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentNew.putExtra("back", intentStack);
                                context.startActivity(intentNew);
                            }
                        } else {
                            Intent intentNew = new Intent(context, MainActivity.class);
                            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (jsonObject.has("target")) {
                                intentNew.putExtra("target", jsonObject.getString("target"));
                            }
                            context.startActivity(intentNew);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Intent intentNew = new Intent(context, MainActivity.class);
                        intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentNew);
                    }
                }

            }
        }

    }
}

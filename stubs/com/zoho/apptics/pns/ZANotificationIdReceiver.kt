package com.zoho.apptics.pns

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Stand-in (analytics SDK core, outside code): receiver of push-notification ids; push
 * messaging is an outside service, so it only keeps the last id it was given.
 */
class ZANotificationIdReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.getSharedPreferences("apptics_core", Context.MODE_PRIVATE).edit()
            .putString("last_notification_id", intent.getStringExtra("notification_id")).apply()
    }
}

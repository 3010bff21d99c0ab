/*
 * Cancels the notification whose id comes in the "id" extra; a missing extra reads as -1 and, like
 * zero, cancels nothing.
 */
package com.tornevo.core.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val id: Int = intent.getIntExtra("id", -1)
            if (id > 0) {
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }
        }
    }
}

/*
 * Turns a broadcast carrying a MarketingNotification into a posted offer notification, then stores
 * that notification again and reschedules it through ReminderScheduler. A type key of 1 opens
 * SliderCourseActivity with the item id; any other type opens SplashActivity. The notification id
 * serves as both the PendingIntent request code and the notify id, so a later broadcast for the
 * same id replaces the earlier notification. With an image URL, posting waits for Glide's
 * callback; without one, the bundled app logo is used at once.
 */
package com.tornevo.core.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.app.NotificationCompat

import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.SplashActivity
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.dream_classes.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import app.helpers.AppHelper

import app.logging.Logger

import reminders.ReminderScheduler

class MarketingNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The extra must be present and of this type, or the cast throws before anything is
        // posted.
        val notification = intent.getSerializableExtra("notification") as MarketingNotification
        // Shadows the received intent: from here on, intent is the activity launch intent.
        val intent: Intent
        if (notification.type.key == 1) {
            intent = Intent(context, SliderCourseActivity::class.java)
            intent.putExtra("id", notification.id)
            intent.putExtra("is_notification", true)
        } else {
            intent = Intent(context, SplashActivity::class.java)
        }

        // Channel "1" must exist on Android 8 and later, or the notification is not shown: it is
        // created here (creating it again only updates its name).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel("1", "Offers", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, "1")
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        builder.setContentTitle("Special offer price. Limited time left.")
        builder.setContentText(when (notification.type) {
            PurchaseType.Course -> "Click here to enroll in ${notification.title} now."
            else -> "Click here to buy ${notification.title} now."
        })
        // With request code 5 and notification id 5, a second broadcast for id 5 reuses this
        // PendingIntent. FLAG_UPDATE_CURRENT swaps in the new extras, and FLAG_IMMUTABLE supplies
        // the mutability flag that newer Android versions require.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                notification.id.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        if(!AppHelper.isNullOrEmpty(notification.image)) {
            // The load finishes after onReceive returns, so with an image the notification posts
            // later; a failed load posts it without the picture.
            Glide.with(context)
                .asBitmap()
                .load(notification.image)
                .into(object: CustomTarget<Bitmap>(){
                    // The loaded bitmap is used as both the large icon and the big picture.
                    // Passing null to bigLargeIcon hides the large icon when the notification is
                    // expanded, so the picture is not shown twice.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val largeIcon = resource
                        builder.setLargeIcon(largeIcon)
                        val style = NotificationCompat.BigPictureStyle()
                        style.bigPicture(largeIcon)
                        style.bigLargeIcon(null as Bitmap?)
                        builder.setStyle(style)
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(notification.id.toInt(), builder.build())
                    }

                    // Nothing is released here, and no notification is posted on this path.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                            .notify(notification.id.toInt(), builder.build())
                    }
                })
        } else {
            // This is the same style setup as the image path, with the bundled logo instead of a
            // downloaded bitmap. Here the notification is posted before onReceive returns.
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)
            builder.setLargeIcon(largeIcon)
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(largeIcon)
            style.bigLargeIcon(null as Bitmap?)
            builder.setStyle(style)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notification.id.toInt(), builder.build())
        }
        // On the image path this logs while the load is still pending, so the log can come before
        // the post.
        Logger.log("Notified - ${notification.title}")

        // Store the notification again with its next reminder time.
        val scheduler = ReminderScheduler(context)
        // The flag is cleared before saving, whether or not the Glide post has happened yet.
        notification.isNotified = false
        // The count goes up by one on each receipt, so 2 becomes 3.
        notification.noOfNotifications = notification.noOfNotifications + 1
        // The next time is computed from the previous notifyWhen, not from the current time.
        notification.notifyWhen = scheduler.nextNotifyWhen(notification.notifyWhen)
        scheduler.saveNotification(notification)
        // This runs after saveNotification, so the stored entry already carries the new count and
        // time.
        scheduler.schedule()
    }
}

/*
 * Turns each incoming data push message into a system notification and appends it to a JSON list
 * kept in app preferences. onMessageReceived copies the payload keys into a NotificationEntity and
 * compares it with the stored list from getNotificationList to see whether it was already
 * received. It then raises the unread counter and builds the notification with tap, dismiss, buy
 * and call actions; for signed-in users, itemIntent picks the screen a tap opens. The notification
 * is posted through showNotification, or handed with the builder and manager to a Glide bitmap
 * target when an image URL is present. onNewToken records a new messaging token, and
 * fetchTokenLiveData delivers the current token asynchronously.
 */
package com.tornevo.core.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import androidx.collection.ArrayMap;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.receiver.DismissNotificationReceiver;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.content.ContextCompat;

import entities.NotificationEntity;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.google.gson.Gson;

import app.logging.Logger;

import com.google.firebase.messaging.RemoteMessage;

import app.notify.BigTextStyle;
import app.notify.NotificationBuilder;

import targets.NotificationIconTarget;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public LoginManager appPrefs;
    /**
     * prefs and prefsEditor are only assigned inside onMessageReceived, so getNotificationList
     * must not run before a message has been received on this instance.
     */
    public SharedPreferences prefs;
    /**
     * Compared with the payload size, so a message with an empty data map is ignored completely.
     */
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Returns at once with an empty LiveData; the token is posted later only if the lookup
     * succeeds, and nothing is ever posted on failure.
     */
    public static MutableLiveData<String> fetchTokenLiveData() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        instanceId.getInstanceId().addOnSuccessListener(instanceIdResult -> liveData.postValue(instanceIdResult.getToken()));
        return liveData;
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Helpers are rebuilt for every message rather than once per service.
        appPrefs = new LoginManager(getApplicationContext());
        prefs = AppHelper.getAppPreferences(getApplication());
        prefsEditor = prefs.edit();
        Logger.log(remoteMessage.getData().toString());
        // Nothing happens for an empty payload: no notification, no counter change and no write to
        // the stored list.
        if (remoteMessage.getData().size() != DEFAULT_VALUE) {
            NotificationEntity notification = new NotificationEntity();
            // A non-numeric notification_id only prints a stack trace, and the entity keeps the id
            // it was constructed with.
            try {
                // The payload map is cast to androidx ArrayMap to reach getOrDefault; the
                // containsKey checks mean the null defaults are returned only when a key maps to
                // null.
                if (((ArrayMap) remoteMessage.getData()).containsKey("notification_id"))
                    notification.id = Integer.parseInt((String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notification_id", null));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (((ArrayMap) remoteMessage.getData()).containsKey("title"))
                notification.title = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("title", null);
            if (((ArrayMap) remoteMessage.getData()).containsKey("body"))
                notification.body = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("body", null);
            // Read after body, so textmsg wins when a payload carries both keys.
            if (((ArrayMap) remoteMessage.getData()).containsKey("textmsg"))
                notification.body = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("textmsg", null);
            if (((ArrayMap) remoteMessage.getData()).containsKey("itemtype"))
                notification.itemType = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("itemtype", null);
            if (((ArrayMap) remoteMessage.getData()).containsKey("itemid"))
                notification.itemId = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("itemid", null);
            if (((ArrayMap) remoteMessage.getData()).containsKey("url"))
                notification.url = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("url", null);
            if (((ArrayMap) remoteMessage.getData()).containsKey("image"))
                notification.image = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("image", null);
            // An empty notification_title falls back to title when itemtype is "0" and to a fixed
            // name otherwise, which needs itemtype to be present; without the key,
            // notificationTitle is left unset.
            if (((ArrayMap) remoteMessage.getData()).containsKey("notification_title"))
                if (AppHelper.isNullOrEmpty((String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notification_title", null)))
                    notification.notificationTitle = notification.itemType.equals("0") ? notification.title : "Example Academy";
                else
                    notification.notificationTitle = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("notification_title", null);
            // Only the exact string "1" turns on ongoing or show_buy; for example "true" or "yes"
            // gives false.
            if (((ArrayMap) remoteMessage.getData()).containsKey("ongoing"))
                notification.ongoing = Objects.equals(((ArrayMap) remoteMessage.getData()).getOrDefault("ongoing", null), "1");
            if (((ArrayMap) remoteMessage.getData()).containsKey("show_buy"))
                notification.showBuy = Objects.equals(((ArrayMap) remoteMessage.getData()).getOrDefault("show_buy", null), "1");
            if (((ArrayMap) remoteMessage.getData()).containsKey("phone_number"))
                notification.phoneNumber = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("phone_number", null);
            // dismiss_after is given in seconds and stored in milliseconds, so "30" becomes 30000.
            if (((ArrayMap) remoteMessage.getData()).containsKey("dismiss_after"))
                notification.dismissAfter = Long.parseLong((String) ((ArrayMap) remoteMessage.getData()).getOrDefault("dismiss_after", null)) * 1000;
            // Receipt time in epoch milliseconds, kept as a string.
            notification.time = String.valueOf(System.currentTimeMillis());

            // A stored entry that is equal or has the same id counts as the same notification
            boolean sameNotification = false;
            if (!AppHelper.isListEmpty(getNotificationList())) {
                ArrayList<NotificationEntity> savedNotifications = getNotificationList();
                if (savedNotifications.contains(notification)) {
                    sameNotification = true;
                } else {
                    // Fallback when equals finds no match: any stored entry with the same id marks
                    // the message as a repeat.
                    for (NotificationEntity saved : savedNotifications) {
                        if (saved.id == notification.id) {
                            sameNotification = true;
                            break;
                        }
                    }
                }
            }

            Logger.log("Notification - %s | Same Notification - %s", notification.toString(), sameNotification);

            // Incremented for every message, repeats included, and written with apply, so the disk
            // write happens asynchronously.
            int unreadCount = appPrefs.getUnreadCount() + 1;
            PreferenceManager.getDefaultSharedPreferences(appPrefs.context).edit().putInt("unreadNotification", unreadCount).apply();

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Default tap target is the splash screen in a fresh task; only signed-in users get an
            // item-specific screen, and itemIntent hands back this same intent for item types it
            // does not handle.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (appPrefs.isLoggedIn()) {
                intent = itemIntent(this, notification, intent);
            }

            NotificationBuilder mBuilder = new NotificationBuilder(this, "dream_classes_official");
            int importance = NotificationManager.IMPORTANCE_HIGH;

            PendingIntent pending;
            mBuilder.notification.icon = R.drawable.ic_notification_icon;
            mBuilder.color = ContextCompat.getColor(this, R.color.app_color);
            // A repeat is shown at low priority, local to the device and without sound, while a
            // new message plays the default notification sound.
            if (sameNotification) {
                mBuilder.setContentTitle(notification.notificationTitle);
                mBuilder.setContentText(notification.body);
                mBuilder.priority = -1;
                mBuilder.setStyle(new BigTextStyle());
                mBuilder.localOnly = true;
                mBuilder.setOngoing(true);
            } else {
                mBuilder.setContentTitle(notification.notificationTitle);
                mBuilder.setContentText(notification.body);
                mBuilder.priority = 0;
                mBuilder.setStyle(new BigTextStyle());
                mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                mBuilder.setOngoing(true);
            }

            // The payload's ongoing value is written directly into the notification flags after
            // the builder calls above.
            if (notification.ongoing)
                mBuilder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
            else
                mBuilder.notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
            // Zero, the value when dismiss_after is absent, means no automatic timeout.
            if (notification.dismissAfter != 0)
                mBuilder.timeoutAfter = notification.dismissAfter;

            // Ongoing notifications get a Dismiss action that broadcasts the notification id;
            // using the id as request code keeps one PendingIntent per notification, and
            // FLAG_CANCEL_CURRENT replaces any older one for that id.
            if (notification.ongoing) {
                Intent dismissIntent = new Intent(this, DismissNotificationReceiver.class);
                dismissIntent.putExtra("id", notification.id);
                PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(this, notification.id,
                        dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.addAction(0, "Dismiss", dismissPendingIntent);
            }

            // The request code is the notification id, so notifications with different ids do not
            // overwrite each other's tap intents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pending = PendingIntent.getActivity(this, notification.id, intent, PendingIntent.FLAG_IMMUTABLE);
            else
                pending = PendingIntent.getActivity(this, notification.id, intent, PendingIntent.FLAG_ONE_SHOT);
            // With show_buy the tap intent moves to a Buy Now button and no content intent is set
            // on the notification body.
            if (notification.showBuy)
                mBuilder.addAction(R.drawable.buy_now, "Buy Now", pending);
            else
                mBuilder.contentIntent = pending;
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // its different action keeps this PendingIntent separate from the tap intent despite
            // the shared request code.
            if (!AppHelper.isNullOrEmpty(notification.phoneNumber)) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + notification.phoneNumber));
                int flag = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    flag = PendingIntent.FLAG_IMMUTABLE;
                else
                    flag = PendingIntent.FLAG_ONE_SHOT;
                PendingIntent call = PendingIntent.getActivity(this, notification.id, dialIntent, flag);
                mBuilder.addAction(R.drawable.ic_phone, "Call", call);
            }
            // On Android O and later a channel is required; creating an existing channel again
            // does not change its importance, and the badge number is only set here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel mChannel =
                        new NotificationChannel("dream_classes_official", "example_academy", importance);
                mChannel.setShowBadge(true);
                mBuilder.number = appPrefs.getUnreadCount();
                mNotificationManager.createNotificationChannel(mChannel);
                mBuilder.channelId = "dream_classes_official";
            }

            // With an image, posting is left to the Glide target once the bitmap loads; the list
            // update below does not wait for it.
            if (!AppHelper.isNullOrEmpty(notification.image))
                Glide.with(this)
                        .asBitmap()
                        .load(notification.image)
                        .into(new NotificationIconTarget(this, mBuilder, notification, mNotificationManager));
            else
                showNotification(notification.id, mBuilder, mNotificationManager);

            // The message is stored only if no saved entry has its id, but the list is rewritten
            // either way; for stored ids 5 and 7, an incoming 7 leaves the list unchanged.
            ArrayList<NotificationEntity> notifications = getNotificationList();
            int notId = notification.id;
            NotificationEntity notif = null;
            for (NotificationEntity saved : getNotificationList()) {
                if (notId == saved.id) {
                    notif = saved;
                    break;
                }
            }
            if (notif == null)
                notifications.add(notification);
            prefsEditor.putString("NOTIFICATION_LIST", new Gson().toJson(notifications));
            // commit writes synchronously, so the list is on disk before the method returns.
            prefsEditor.commit();
        }
    }

    @Override
    public final void onNewToken(String s) {
        // Marks the token as changed before storing it through the LoginManager singleton.
        PreferenceManager.getDefaultSharedPreferences(LoginManager.getInstance().context).edit().putBoolean("isTokenChanged", true).apply();
        LoginManager.getInstance().setFcmToken(s);
    }

    /**
     * Reads the list through the prefs field; a missing key passes null to Gson, which returns
     * null, so an empty list comes back instead.
     */
    public final ArrayList<NotificationEntity> getNotificationList() {
        Type listType = new NotificationListTypeToken().getType();
        ArrayList<NotificationEntity> lists = (ArrayList<NotificationEntity>) new Gson().fromJson(prefs.getString("NOTIFICATION_LIST", null), listType);
        return lists == null ? new ArrayList<>() : lists;
    }

    /**
     * Notifying with an id that is already shown replaces that notification rather than adding
     * another.
     */
    public final void showNotification(int id, NotificationBuilder mBuilder, NotificationManager mNotificationManager) {
        mNotificationManager.notify(id, mBuilder.build());
    }

    /** The screen that a signed-in user's tap on the notification opens; intent for other item types. */
    public static Intent itemIntent(Context context, NotificationEntity notification, Intent intent) {
        // itemType must be a numeric string, since parseInt throws otherwise; types without a
        // case, such as 0 or 5, fall through and return the intent passed in.
        switch (Integer.parseInt(notification.itemType)) {
            case 1:
                intent = new Intent(context, SliderCourseActivity.class);
                intent.putExtra("type", notification.itemType);
                intent.putExtra("id", notification.itemId);
                intent.putExtra("url", notification.url);
                intent.putExtra("is_notification", true);
                break;
            case 2:
                intent = new Intent(context, SliderTestSeriesActivity.class);
                intent.putExtra("type", notification.itemType);
                intent.putExtra("id", notification.itemId);
                intent.putExtra("is_notification", true);
                break;
            case 3:
                intent = new Intent(context, YoutubePlayerActivity.class);
                // Video items pass the title and URL but no type or item id.
                intent.putExtra("title", notification.title);
                intent.putExtra("url", notification.url);
                intent.putExtra("is_notification", true);
                break;
            case 4:
                // YouTube links open in the YouTube app when it is installed and in the in-app web
                // view otherwise; all other links always use the web view.
                if (AppHelper.isYoutubeUrl(notification.url))
                    if (AppHelper.isPackageInstalled(context, AppHelper.getStringRes(R.string.youtube_package)))
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.url));
                    else {
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", notification.url);
                        intent.putExtra("is_notification", true);
                    }
                else {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", notification.url);
                    intent.putExtra("is_notification", true);
                }
                break;
            case 7:
                intent = new Intent(context, FolderNewCourseDetailActivity.class);
                intent.putExtra("type", notification.itemType);
                intent.putExtra("id", notification.itemId);
                intent.putExtra("is_notification", true);
                break;
            case 10:
                // The timetable screen receives no item data, only the notification marker.
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("is_notification", true);
                break;
        }
        return intent;
    }
}

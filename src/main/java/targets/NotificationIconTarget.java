/*
 * Posts one notification through a Glide bitmap request. The builder arrives already filled in,
 * and the notification's id is what it is posted under. Whether the image loads or fails, the same
 * showNotification call follows; the only difference is whether the large icon was set first.
 */
package targets;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notify.NotificationBuilder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tornevo.core.firebase.MyFirebaseMessagingService;

import entities.NotificationEntity;

/**
 * Posts a push notification once its image has loaded, with the image as large icon; a failed load
 * posts it without one.
 */
public final class NotificationIconTarget extends CustomTarget<Bitmap> {
    private final MyFirebaseMessagingService service;
    private final NotificationBuilder builder;
    private final NotificationEntity notification;
    private final NotificationManager manager;

    public NotificationIconTarget(MyFirebaseMessagingService service, NotificationBuilder builder,
                                  NotificationEntity notification, NotificationManager manager) {
        this.service = service;
        this.builder = builder;
        this.notification = notification;
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        builder.setLargeIcon(resource);
        service.showNotification(notification.id, builder, manager);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        service.showNotification(notification.id, builder, manager);
    }

    /**
     * Nothing needs releasing here, because the bitmap is only handed to the builder. A cleared
     * load posts nothing.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

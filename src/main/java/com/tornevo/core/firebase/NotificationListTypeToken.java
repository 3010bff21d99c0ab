/*
 * Captures the generic type ArrayList<NotificationEntity> so Gson can rebuild the stored
 * notification list.
 */
package com.tornevo.core.firebase;

import entities.NotificationEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NotificationListTypeToken extends TypeToken<ArrayList<NotificationEntity>> {
    public NotificationListTypeToken() {
    }
}

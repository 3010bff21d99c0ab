package com.tornevo.core.firebase;

import entities.NotificationEntity;

import reflect.BaseCallback;

import java.util.ArrayList;

/**
 * Its type argument is what getType() returns when the stored notification list is decoded.
 */
class NotificationListTypeToken extends BaseCallback<ArrayList<NotificationEntity>> {
    public NotificationListTypeToken() {
    }
}

/*
 * Keeps a list of notifications stored as one JSON string under the "NOTIFICATION_LIST" preference
 * key, using the shared preferences and editor inherited from CustomViewModel. Each read parses
 * the whole list with Gson. Adding a notification reads the list, appends the entry only when no
 * stored entry has the same id, and writes the full list back.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import entities.NotificationEntity;

public class NotificationViewModel extends CustomViewModel {

    public void addNotifications(NotificationEntity notificationEntity) {
        // The list is parsed here and parsed again inside isNotificationAlreadyPresent. The write
        // below runs even for a duplicate id, storing the list unchanged.
        ArrayList<NotificationEntity> notificationEntityList = getNotificationEntityList();
        if(!isNotificationAlreadyPresent(notificationEntity.id)) {
            notificationEntityList.add(notificationEntity);
        }
        getEditor().putString("NOTIFICATION_LIST", new Gson().toJson(notificationEntityList));
        // commit() writes synchronously, so a later getNotificationEntityList sees the new entry.
        getEditor().commit();
    }

    public ArrayList<NotificationEntity> getNotificationEntityList() {
        String json = getSharedPreferences().getString("NOTIFICATION_LIST", null);
        Type type = new TypeToken<ArrayList<NotificationEntity>>() {}.getType();
        // A missing key gives a null string, for which Gson returns null; the next line turns that
        // into an empty list.
        ArrayList<NotificationEntity> arrayList = new Gson().fromJson(json, type);
        if (arrayList == null) arrayList = new ArrayList<>();
        return arrayList;
    }

    public boolean isNotificationAlreadyPresent(int notificationId) {
        ArrayList<NotificationEntity> notificationEntityList = getNotificationEntityList();
        NotificationEntity notificationEntity = null;
        // Linear scan that stops at the first entry whose id matches.
        for(NotificationEntity n : notificationEntityList){
            if(notificationId == n.id){
                notificationEntity = n;
                break;
            }
        }
        return notificationEntity != null;
    }

    public NotificationViewModel(Application application) {
        super(application);
    }
}

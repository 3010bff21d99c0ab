package com.tornevo.core.viewmodel;

import com.google.gson.reflect.TypeToken;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import database.CompletionListeners;
import database.DatabaseManager;
import database.LastMessageListener;
import database.LastMessageTimeListener;
import database.LiveChatListener;
import database.UnreadCountListener;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;

import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.ChatUserDetails;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.dream_classes.R;

import listeners.ImageUploadListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;



import app.logging.Logger;

import com.google.gson.Gson;

import androidx.collection.ArrayMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;




/**
 * Help-chat view model: the user's messages, unread counters and read flags live under
 * chatsReference/<userId> in the realtime database.
 */
public class AdminUserChatViewModel extends CustomViewModel {

    private final DatabaseManager databaseManager;
    private final LoginManager loginManager;


    public AdminUserChatViewModel(@NonNull Application application) {
        super(application);
        this.databaseManager = DatabaseManager.getInstance(application);
        this.loginManager = new LoginManager(this.getApplication());
    }

    public LiveData<DataSnapshot> getPreviousChats() {
        DatabaseManager databaseManager = this.databaseManager;
        String userId = getLoginManager().getUserId();
        MutableLiveData<DataSnapshot> chats = new MutableLiveData<>();
        // Only one chat listener is kept registered at a time
        if (databaseManager.chatsListener != null) {
            // Removal is from chatsReference/<userId>, while the listener is added on its "chats"
            // query below.
            databaseManager.chatsReference.child(userId).removeEventListener(databaseManager.chatsListener);
            databaseManager.chatsListener = null;
        }
        databaseManager.chatsListener = new LiveChatListener(chats);
        // Only the newest 30 chats are delivered.
        databaseManager.chatsReference.child(userId).child("chats").limitToLast(30).orderByChild("postedAt")
                .addValueEventListener(databaseManager.chatsListener);
        return chats;
    }

    public List<AUUIChatModel> getSavedChat() {
        Type type = new TypeToken<List<AdminUserChatModel>>() {
        }.getType();
        // An empty or missing stored string yields null, which the list-empty check treats as no
        // chats.
        List<AdminUserChatModel> adminUserChatModels = new Gson().fromJson(getSharedPreferences().getString("ADMIN_USER_CHAT", ""), type);

        List<AUUIChatModel> chatList = new ArrayList<>();
        if (AppHelper.isListEmpty(adminUserChatModels)) return chatList;
        for (AdminUserChatModel adminUserChatModel : adminUserChatModels) {
            ChatUser chatUser = new ChatUser(adminUserChatModel.getUserId(),
                    adminUserChatModel.getUserName(), "");

            chatList.add(new AUUIChatModel(adminUserChatModel.getUserId(),
                    adminUserChatModel.getUserName(), adminUserChatModel.getUserComment(),
                    adminUserChatModel.getUserFlag(), (Long) adminUserChatModel.getPostedAt(),
                    chatUser, adminUserChatModel.getUserEmail(),
                    adminUserChatModel.getUserPhone(), adminUserChatModel.getReadStatus(),adminUserChatModel.getImage()));
        }
        return chatList;
    }

    public void initializeUser(boolean putFirstMessage) {
        ChatUserDetails chatUserDetails = new ChatUserDetails();
        chatUserDetails.setEmail(loginManager.getEmail());
        chatUserDetails.setName(loginManager.getName().trim());
        chatUserDetails.setPhone(loginManager.getPhone());
        this.sendUserDetails(chatUserDetails);

        // The welcome message is written once per install, tracked by the HELP_FIRST_MESSAGE flag.
        if (!this.getSharedPreferences().getBoolean("HELP_FIRST_MESSAGE", false) && putFirstMessage) {
            this.putFirstMessage();
        }
    }

    public boolean isUserBlocked() {
        Type type = new TypeToken<ConfigurationModel>() {
        }.getType();
        // Without a stored configuration the user counts as not blocked.
        ConfigurationModel configurationModel = new Gson().fromJson(this.getSharedPreferences().getString("CONFIGURATION_MODEL", null), type);
        if (configurationModel == null) return false;
        return configurationModel.getUserBlocked();
    }

    public void postMessage(String message) {
        // Blocked users still post; the message just carries flag "1".
        String userFlag = this.isUserBlocked() ? "1" : "0";

        AdminUserChatModel adminUserChatModel = new AdminUserChatModel(loginManager.getUserId(),
                loginManager.getName().trim(), message, userFlag,
                ImageLoader.formatTime(System.currentTimeMillis()), ServerValue.TIMESTAMP, loginManager.getEmail(),
                loginManager.getPhone(),"0",null);

        this.sendMessage(adminUserChatModel);
    }

    public void putFirstMessage() {
        String userFlag = this.isUserBlocked() ? "1" : "0";

        // The welcome message uses user id "-1" and blank contact fields.
        AdminUserChatModel adminUserChatModel = new AdminUserChatModel("-1", "",
                this.getApplication().getResources().getString(R.string.admin_user_initial_chat),
                userFlag, ImageLoader.formatTime(System.currentTimeMillis()),
                ServerValue.TIMESTAMP, "", "","0",null);

        this.sendMessage(adminUserChatModel);
        this.getSharedPreferences().edit().putBoolean("HELP_FIRST_MESSAGE", true).apply();
    }

    public void sendMessage(AdminUserChatModel adminUserChatModel) {
        DatabaseManager databaseManager = this.databaseManager;
        String userId = this.getLoginManager().getUserId();
        Logger.log("pushAdminUserChatModel : %s", adminUserChatModel.toString());
        // The four writes are sent independently, so one can land while another fails.
        databaseManager.chatsReference.child(userId).child("chats").push().setValue(adminUserChatModel)
                .addOnCompleteListener(CompletionListeners.CHAT_PUSHED);
        DatabaseReference adminUnreadReference = databaseManager.chatsReference.child(userId).child("unread").child("admin");
        Map<String, String> timestamp = ServerValue.TIMESTAMP;
        Long step = 1L;
        // Server-side increment of the admin's unread counter
        HashMap increment = new HashMap<>();
        increment.put("increment", step);
        HashMap serverValue = new HashMap<>();
        serverValue.put(".sv", Collections.unmodifiableMap(increment));
        adminUnreadReference.setValue(Collections.unmodifiableMap(serverValue))
                .addOnCompleteListener(UnreadCountListener.INSTANCE);
        databaseManager.chatsReference.child(userId).child("unread").child("lastMessageTime")
                .setValue(adminUserChatModel.getPostedAt()).addOnCompleteListener(LastMessageTimeListener.INSTANCE);
        databaseManager.chatsReference.child(userId).child("unread").child("lastMessage")
                .setValue(adminUserChatModel.getUserComment()).addOnCompleteListener(LastMessageListener.INSTANCE);
    }

    public void sendUserDetails(ChatUserDetails chatUserDetails) {
        DatabaseManager databaseManager = this.databaseManager;
        String userId = this.getLoginManager().getUserId();
        Logger.log("pushUserDetailsModel : %s", chatUserDetails.toString());
        databaseManager.chatsReference.child(userId).child("userDetails").setValue(chatUserDetails)
                .addOnCompleteListener(CompletionListeners.USER_DETAILS_PUSHED);
    }

    public void setReadStatus() {
        DatabaseManager databaseManager = this.databaseManager;
        String userId = this.getLoginManager().getUserId();
        // Zero resets the user's own unread count; the admin counter is left as is.
        databaseManager.chatsReference.child(userId).child("unread").child("user").setValue(0);
    }

    /**
     * Marks one chat entry's readStatus as "1" through a validated multi-path update.
     */
    public void updateReadStatus(String chatId) {
        DatabaseManager databaseManager = this.databaseManager;
        String userId = this.getLoginManager().getUserId();
        ArrayMap<String, Object> readStatus = new ArrayMap<>();
        readStatus.put("readStatus", "1");
        DatabaseReference chatReference = databaseManager.chatsReference.child(userId).child("chats").child(chatId);
        chatReference.updateChildren(readStatus).addOnCompleteListener(CompletionListeners.READ_STATUS_UPDATED);
    }

    public void uploadImage(Uri uri, Context context, ImageUploadListener listener) {
        if (uri != null) {
            ProgressDialog progressDialog;
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Uploading...");
            progressDialog.show();
            DatabaseManager databaseManager = DatabaseManager.getInstance(context);
            StorageReference mStorageRef = databaseManager.storage.getReference("dream_classes_official");
            // A random UUID gives each upload its own object name so images never overwrite each
            // other.
            StorageReference childRef = mStorageRef.child("helpChat/" + java.util.UUID.randomUUID().toString());
            String imagePath = childRef.getPath();

            final com.google.firebase.storage.UploadTask uploadTask = childRef.putFile(uri);

            uploadTask.addOnSuccessListener(snapshot -> {
                progressDialog.dismiss();
                listener.onImageUploaded(imagePath);
            });

            uploadTask.addOnFailureListener(e -> {
                progressDialog.dismiss();
                // Failure reports an empty path to the listener, which must treat "" as no image.
                listener.onImageUploaded("");
                Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
            });

            uploadTask.addOnProgressListener(snapshot -> {
                // Before the total size is known this divides by zero, giving NaN or infinity,
                // which the int cast turns into 0 or a very large number.
                double progress = (100.0 * snapshot.getBytesTransferred())
                        / snapshot.getTotalByteCount();
                progressDialog.setMessage("Uploaded " + (int) progress + "%");
            });
        }
    }
}

/*
 * Runs a one-to-one chat screen between the signed-in user and an admin, built on ChatKit's
 * message list and input views. onCreate builds the view binding by hand, wires the toolbar, view
 * models, session user and adapter, and throws if a required child view is missing. Text typed
 * into the input goes through onSubmit to sendMessageOrImage, which posts it through the chat view
 * model and adds it to the list at once. Images are picked through a chooser, opened in
 * onActivityResult, uploaded through the image view model, and come back as a URL to
 * showUploadResult, which sends and shows an image message.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.ui.binding.ToolbarBinding;
import database.LiveChatListener;
import com.google.firebase.database.DataSnapshot;
import database.DatabaseManager;

import d3.UploadListener;

import com.google.firebase.database.ServerValue;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;
import dispatch.DateHeaderFormatter;
import app.dispatch.TaskDispatcher;
import app.listeners.LiveDataObserver;
import app.util.ViewFinder;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.listeners.BaseActivity;

public class AdminUserChatActivity extends BaseActivity
        implements  MessageInput.InputListener,
        MessageInput.AttachmentsListener, MessageInput.TypingListener, UploadListener {

    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Sender identity shown on messages this screen adds locally; built from the session in
     * onCreate.
     */
    public ChatUser currentUser;
    public LoginManager session;

    public static final int DEFAULT_MODE = 0;

    public ToolbarBinding binding;

    /**
     * Keyed by the session user id, so ChatKit draws that user's messages as outgoing.
     */
    public MessagesListAdapter<AUUIChatModel> messagesAdapter;

    public AdminUserChatViewModel adminUserChatViewModel;

    public DatabaseManager chatRepository;

    public ImageHelperViewModel imageHelperViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_admin_user_chat, null, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.input;
        MessageInput input = (MessageInput) ViewFinder.findChildViewById(view, R.id.input);
        if (input != null) {
            missingId = R.id.messagesList;
            MessagesList list = (MessagesList) ViewFinder.findChildViewById(view, R.id.messagesList);
            if (list != null) {
                missingId = R.id.toolbar;
                View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    RelativeLayout layout = (RelativeLayout) view;
                    binding = new ToolbarBinding(layout, input, list, toolbarBinding, 1);
                    setContentView(binding.getRoot());

                    // The toolbar is taken from the nested toolbar binding's first child instead
                    // of a findViewById lookup.
                    final Toolbar maintoolbar = (Toolbar) ((ToolbarBinding) binding.thirdChild).firstChild;
                    setToolbar(maintoolbar);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle("");
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                    }

                    session = LoginManager.getInstance();
                    chatRepository = DatabaseManager.getInstance(this);
                    videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
                    adminUserChatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
                    imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);

                    String user_id = session.getUserId();
                    String user_name = session.getName();
                    // The profile photo comes from default shared preferences and falls back to an
                    // empty string when none is stored.
                    String user_image = PreferenceManager.getDefaultSharedPreferences(session.context).getString("photo", "");
                    currentUser = new ChatUser(user_id, user_name, user_image);

                    final TaskDispatcher dispatcher = new TaskDispatcher(this, 2);
                    messagesAdapter = new MessagesListAdapter<>(
                            this.session.getUserId(), new MessageHolders(), dispatcher);
                    messagesAdapter.setDateHeadersFormatter(DateHeaderFormatter.INSTANCE);
                    ((MessagesList) binding.secondChild).setAdapter(messagesAdapter);

                    adminUserChatViewModel.setReadStatus();

                    // Listen for changes to this user's chats
                    MutableLiveData data = new MutableLiveData<>();
                    // A single-value listener fires once with the current contents, which
                    // LiveChatListener pushes into data.
                    chatRepository.databaseReference.child(session.getUserId()).child("chats").addListenerForSingleValueEvent(new LiveChatListener(data));
                    // Passes true to initializeUser when the user's chats node does not exist yet.
                    data.observe(this, snapshot -> adminUserChatViewModel.initializeUser(!((DataSnapshot) snapshot).exists()));

                    adminUserChatViewModel.getPreviousChats().observe(this, new LiveDataObserver(this, 0));

                    ((MessageInput) binding.firstChild).setInputListener(this);
                    ((MessageInput) binding.firstChild).setTypingListener(this);
                    ((MessageInput) binding.firstChild).setAttachmentsListener(this);
                    // Reached only when all three required views were found; any missing one falls
                    // through to the exception below.
                    return;
                }
            }
        }
        // view.getResources turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The repository is fetched with the application instance rather than this activity.
        DatabaseManager repository = DatabaseManager.getInstance(Appx.instance);
        String userId = this.session.getUserId();
        // Detach the chats listener registered for this user
        if (repository.chatsListener != null) {
            repository.databaseReference.child(userId).removeEventListener(repository.chatsListener);
            // Clearing the field means a later destroy will not try to remove the same listener
            // again.
            repository.chatsListener = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStartTyping() {
    }

    @Override
    public final void onStopTyping() {
    }

    /**
     * A non-null stream takes the image path and the message text is ignored; this activity is
     * passed to uploadImage, so the upload result can come back through showUploadResult.
     * Otherwise the text is posted and also added to the list straight away with the client clock
     * and the blocked flag as "1" or "0".
     */
    public final void sendMessageOrImage(String message, InputStream stream) {
        if (stream != null) imageHelperViewModel.uploadImage(this, stream, ".png");
        else {
            adminUserChatViewModel.postMessage(message);
            AUUIChatModel chat = new AUUIChatModel(this.session.getUserId(), session.getName().trim(), message,
                    videoRecordViewModel.isUserBlocked() ? "1" : "0", System.currentTimeMillis(),
                    currentUser, this.session.getEmail(), this.session.getPhone(), "0", null);
            messagesAdapter.addToStart(chat, true);
        }
    }

    @Override
    public final boolean onSubmit(CharSequence input) {
        // Reads and trims the edit text itself rather than the input argument, so whitespace-only
        // input counts as empty.
        String message  = ((MessageInput) binding.firstChild).getInputEditText().getText().toString().trim();
        if (!AppHelper.isNullOrEmpty(message)) {
            sendMessageOrImage(message, null);
            // ChatKit clears the input field only when onSubmit returns true, so an empty message
            // leaves the field as it is.
            return true;
        }
        return false;
    }

    /**
     * Two models are built from the same data: the one sent uses a formatted time string plus
     * Firebase's ServerValue.TIMESTAMP, which the server replaces with its own time, and the one
     * shown uses the client's currentTimeMillis and currentUser. Both carry an empty text with the
     * image URI.
     */
    @Override
    public final void onImageUploaded(String uri) {
        AdminUserChatModel payloadModel = new AdminUserChatModel(this.session.getUserId(),
                this.session.getName().trim(),
                "", videoRecordViewModel.isUserBlocked() ? "1" : "0",
                ImageLoader.formatTime(System.currentTimeMillis()), ServerValue.TIMESTAMP,
                this.session.getEmail(),
                this.session.getPhone(), "0", uri);

        AUUIChatModel chat_data_model = new AUUIChatModel(this.session.getUserId(),
                this.session.getName().trim(),
                "", videoRecordViewModel.isUserBlocked() ? "1" : "0",
                System.currentTimeMillis(), currentUser,
                this.session.getEmail(),
                this.session.getPhone(), "0", uri);

        adminUserChatViewModel.sendMessage(payloadModel);
        messagesAdapter.addToStart(chat_data_model, true);
    }

    @Override
    public final void showUploadResult(String url) {
        // An empty URL is ignored, so no image message is sent or shown for it.
        if (!url.isEmpty()) onImageUploaded(url);
    }

    @Override
    public final void onAddAttachments() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // Request code 1000 is the one onActivityResult checks to recognise this pick.
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), 1000);
    }

    @Override
    public final void onActivityResult(int req, int res, Intent data){
        super.onActivityResult(req, res, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick or one without a content URI does nothing.
        if (req == 1000 && res == -1 && data != null && data.getData() != null) {
            try {
                // The empty message is ignored because a non-null stream takes the upload branch.
                sendMessageOrImage("", getContentResolver().openInputStream(data.getData()));
            }catch (FileNotFoundException e){
                // Opening the picked URI can fail, for example if the content is no longer
                // available; the user then only sees a short toast and nothing is sent.
                Toast.makeText(this, "Image Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

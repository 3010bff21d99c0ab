/*
 * Drives the help chat and a course chat room through their real screens and checks where a typed
 * message ends up. Each test builds a fresh app on a temporary folder, signs in the shared
 * session, starts the screen and types into the chat input. It then clicks Send and asserts on the
 * list rows, the adapter count and the input text. The help chat test also reads the user's chat
 * node back from the Realtime Database, so it proves the message was stored as well as shown. A
 * blank message is checked to change nothing.
 */
package com.tornevo.core.jobs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.AdminUserChatModel;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import database.DatabaseManager;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: the drawer's help chat (MainActivity.openHelpChat) opens AdminUserChatActivity; a sent message is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class J17ChatTest {

    /**
     * Each test asks this rule for a new folder, so no test sees files another one left behind.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The signed-in user has userid "7", which is the child key read back under chatsReference
     * below; J17ImageUploadJoinTest reuses this same session.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    @Test
    public void sentHelpMessageAppearsInList() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        AdminUserChatActivity screen = app.start(AdminUserChatActivity.class, null);
        // Counting before the send lets the test check for exactly one new row, whatever the
        // screen loaded on its own.
        int before = screen.messagesAdapter.getItemCount();

        MessageInput input = screen.findViewById(R.id.input);
        input.getInputEditText().setText("Refund for course 5?");
        // Settling after setText and again after the click lets the send and the list refresh
        // finish before the assertions read them.
        app.settle();
        input.getButton().performClick();
        app.settle();

        List<String> texts = AppTestSupport.texts(screen.findViewById(R.id.messagesList));
        assertTrue(texts.toString(), texts.contains("Refund for course 5?"));
        // Exactly one more item shows the message was added once, not duplicated by both the local
        // add and the database echo.
        assertEquals(texts.toString(), before + 1, screen.messagesAdapter.getItemCount());
        // A successful send clears the box; blankHelpMessageIsNotSent checks the opposite case.
        assertEquals("", input.getInputEditText().getText().toString());

        List<String> stored = new ArrayList<>(); // what the Realtime Database holds for this user
        DatabaseManager.getInstance(Appx.instance).chatsReference.child("7").child("chats").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                // Each child under chats is one stored message; its user comment is the text that
                // was typed.
                for (DataSnapshot c : snapshot.getChildren()) stored.add(c.getValue(AdminUserChatModel.class).getUserComment());
            }
            // On cancel nothing is added, so the assertion below fails and prints the empty list.
            @Override public void onCancelled(DatabaseError error) { }
        });
        // The single-value read completes only after settle, so stored is empty before this line.
        app.settle();
        assertTrue(stored.toString(), stored.contains("Refund for course 5?"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = AppTestSupport.PHONE)
    public void folderCourseChatMessageAppearsInRoom() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // the course's room list selects a room through the view model before opening the chat
        new FolderCourseChatRoomViewModel(Appx.instance).setChatRoom(new FolderCourseChatRoomModel(1L, "room_5", "", "General"));
        FolderCourseChatActivity screen = app.start(FolderCourseChatActivity.class, null);
        // The room's title "General" comes from the model given to the view model, which shows
        // that the selection reached the activity.
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).contains("General"));

        MessageInput input = screen.findViewById(R.id.input);
        input.getInputEditText().setText("When is the next class?");
        app.settle();
        input.getButton().performClick();
        app.settle();

        List<String> texts = AppTestSupport.texts(screen.findViewById(R.id.messagesList));
        assertTrue(texts.toString(), texts.contains("When is the next class?"));
        // The selected room starts empty here, so the one sent message is the only item.
        assertEquals(1, screen.chatAdapter.getItemCount());
        // On a phone the list takes what the message box leaves: once it fills the screen, the box and Send keep their room.
        for (int i = 0; i < 20; i++) {
            // Twenty messages of five lines each, about a hundred lines, are more than a phone
            // screen holds; they are sent without settling in between.
            input.getInputEditText().setText("Message " + i + "\nwith\nfive\nshort\nlines");
            input.getButton().performClick();
        }
        // One settle after the whole batch, so the room check runs on the full list.
        app.settle();
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), screen.findViewById(R.id.messagesList), input.getInputEditText(), input.getButton());
    }

    @Test
    public void blankHelpMessageIsNotSent() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        AdminUserChatActivity screen = app.start(AdminUserChatActivity.class, null);
        int before = screen.messagesAdapter.getItemCount();

        MessageInput input = screen.findViewById(R.id.input);
        // Whitespace only: the input must treat this as blank.
        input.getInputEditText().setText("   ");
        app.settle();
        input.getButton().performClick();
        app.settle();

        assertEquals(before, screen.messagesAdapter.getItemCount());
        // The text stays in the box unchanged, unlike the cleared box after a real send.
        assertEquals("   ", input.getInputEditText().getText().toString());
    }
}

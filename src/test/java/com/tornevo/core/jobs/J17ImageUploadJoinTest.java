/*
 * Covers sending a picture in the help chat, from the attachment button to the stored record. The
 * test clicks the input's attachment button, takes the activity the screen started for a result,
 * and answers it with a small local file as the picked image. After settling it checks for one new
 * list row, finds the row drawn as an ImageView and checks that it has room on a phone screen. It
 * then reads the user's chat node from the Realtime Database and expects a stored image link.
 */
package com.tornevo.core.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import database.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: an image picked in the help chat is uploaded and its link is posted as the user's message. */
@RunWith(RobolectricTestRunner.class)
public class J17ImageUploadJoinTest {

    /**
     * Gives the test its own app folder and holds the fake photo file.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    @Config(qualifiers = AppTestSupport.PHONE)
    public void pickedImageIsUploadedAndSentAsChatImage() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(J17ChatTest.SESSION);
        AdminUserChatActivity screen = app.start(AdminUserChatActivity.class, null);
        // Row count before the pick, so exactly one row is expected for the image.
        int before = screen.messagesAdapter.getItemCount();

        MessageInput input = screen.findViewById(R.id.input);
        ((ViewGroup) input.getChildAt(0)).getChildAt(0).performClick(); // the attachment button
        // The click must have started an activity for result; if it did not, pick is null and the
        // next lines fail.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = tmp.newFile("photo.png");
        // Three bytes are enough: the test needs a real readable file with a .png name, not a
        // valid image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Replies to the screen's own request with RESULT_OK and the file's URI as data, the way a
        // picker returns its choice.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();

        assertEquals(before + 1, screen.messagesAdapter.getItemCount());
        // On a phone the sent picture's row shows as a picture, with room.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.messagesList);
        // Forces measure and layout so the list has child views to walk.
        AppTestSupport.laidOut(screen.getWindow().getDecorView());
        View picture = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps the last ImageView row; text rows are not ImageViews, so a match can only be
            // the picture.
            if (list.getChildAt(i) instanceof android.widget.ImageView) picture = list.getChildAt(i);
        }
        assertNotNull(picture);
        AppTestSupport.assertRoom(screen.getWindow().getDecorView(), picture);
        List<String> images = new ArrayList<>(); // what the Realtime Database holds for this user
        DatabaseManager.getInstance(Appx.instance).chatsReference.child("7").child("chats").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot c : snapshot.getChildren()) images.add(c.getValue(AdminUserChatModel.class).getImage());
            }
            @Override public void onCancelled(DatabaseError error) { }
        });
        app.settle();
        // Text-only messages have a null image, hence the null check; the link must end in a
        // numeric file name with .png under the academy_official folder.
        assertTrue(images.toString(), images.stream().anyMatch(i -> i != null && i.matches("https://storage\\.example/public/academy_official/\\d+\\.png")));
    }
}

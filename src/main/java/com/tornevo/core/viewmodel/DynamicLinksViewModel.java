/*
 * Builds a short Firebase Dynamic Link for a shared item and, once the link resolves, opens the
 * system share sheet with a text message and an image. generateDynamicLink only starts the
 * asynchronous build. The completion listener does the rest: on success it writes the bundled app
 * logo to a new PNG in the app directory, exposes it through a FileProvider URI, picks the message
 * by item type and launches a chooser. On failure it logs and shows a toast. The application field
 * supplies resources, storage and the context that starts the chooser.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tornevo.dream_classes.R;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.helpers.AppHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.logging.Logger;

public class DynamicLinksViewModel extends CustomViewModel {

    /**
     * Kept so the asynchronous listener can still reach resources, files and startActivity after
     * the method has returned; it is set once in the constructor.
     */
    public Application application;

    public DynamicLinksViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Nothing is returned; the result arrives later as a share chooser or a toast. type picks both
     * the link path and the message wording, and fileName is the last path segment, so type
     * "books" with fileName "12" gives a link path ending in books/12.
     */
    public void generateDynamicLink(String fileName, String title, String type, Bitmap bitmap) {
        String shareString = "http://learnhub.example/" + type + "/" + fileName;
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(shareString))
                .setDomainUriPrefix("https://learnhub.page.link")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.tornevo.dream_classes").setMinimumVersion(1).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Uri shortLink = ((ShortDynamicLink) task.getResult()).getShortLink();
                        Logger.info(shortLink.toString());
                        // Replaces the process-wide VM policy with a builder default that enables
                        // no detections, so any VM checks set earlier stop applying for the rest
                        // of the process.
                        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
                        StrictMode.setVmPolicy(vmPolicy);
                        Bitmap logoBitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.app_logo);
                        String appDirectory = AppHelper.getAppDirectory(application);
                        // The millisecond timestamp gives each share its own file name, so earlier
                        // share images stay in place and are not overwritten.
                        File file = new File(appDirectory, "share_image_" + System.currentTimeMillis() + ".png");
                        OutputStream fileOutputStream = null;
                        // If a file with this name already exists, nothing is written and that
                        // file is shared. If opening the stream fails, the stream stays null,
                        // nothing is written, and the flow still builds the URI and shares.
                        if (!file.exists()) {
                            try {
                                fileOutputStream = new FileOutputStream(file);
                                logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared for the app whose paths cover the app directory,
                        // or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(application, application.getApplicationContext().getPackageName()
                                + ".provider", file);
                        Logger.debug(uri.toString());

                        // The message stays empty when type matches none of the four values, so
                        // the share then carries only the image. Type matching ignores case, but
                        // the PREVIOUS check on the title is case-sensitive and chooses the
                        // previous-paper wording over the test-series wording. The two course
                        // types build identical text.
                        String message = "";
                        if (type.equalsIgnoreCase("test-series")) {
                            message = application.getResources().getString(R.string.test_series_get)
                                    + " " + "\"" + title + "\" " + (title.contains("PREVIOUS") ?
                                    application.getResources().getString(R.string.prev_paper_from, "Sunrise Tutors")
                                    : application.getResources().getString(R.string.test_series_from, "Sunrise Tutors"))
                                    + "\n" + ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                        } else if (type.equalsIgnoreCase("courses")) {
                            message = application.getResources().getString(R.string.course_get)
                                    + " " + "\"" + title + "\" " + application.getResources().getString(R.string.course_get_from, "Sunrise Tutors")
                                    + "\n" + ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                        } else if (type.equalsIgnoreCase("folder-courses")) {
                            message = application.getResources().getString(R.string.course_get)
                                    + " " + "\"" + title + "\" " + application.getResources().getString(R.string.course_get_from, "Sunrise Tutors")
                                    + "\n" + ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                        } else if (type.equalsIgnoreCase("books")) {
                            message = application.getResources().getString(R.string.get)
                                    + " " + "\"" + title + "\" " + application.getResources().getString(R.string.book_get_from, "Sunrise Tutors")
                                    + "\n" + ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                        }

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_TEXT, message);
                        // Typed as an image so the chooser offers targets that accept images; the
                        // composed text goes along as EXTRA_TEXT.
                        share.setType("image/*");

                        Intent shareIntent = Intent.createChooser(share, "Share with");
                        // The chooser is started from the application context rather than an
                        // activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(shareIntent);
                    } else {
                        // On a failed task the exception is only logged; the user sees a generic
                        // toast and no link.
                        Log.d("Fail", task.getException().toString());
                        Toast.makeText(application, "Couldn't generate link..", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

/*
 * Handles two kinds of success result, picked by the type code. Type 0 takes a pending Firebase
 * dynamic link and works out its kind and id from either the URL path or its query parameters. It
 * saves these with the full URL in the IS_DEEP_LINK preferences, then tells the activity to open
 * the link one second later. Any other type takes a new Firebase instance ID token, saves it
 * through LoginManager and posts it to the given LiveData.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import app.logging.Logger;
import com.google.firebase.iid.InstanceIdResult;
import app.helpers.LoginManager;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DeepLinkListener implements OnSuccessListener {
    // Selects which success action this callback performs
    public final int type;
    /**
     * A DynamicLinksActivity for type 0, and a MutableLiveData of the token for any other type.
     */
    public final Object owner;

    public DeepLinkListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.owner;
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) obj;
                int i = DynamicLinksActivity.TAG_UNUSED;
                Objects.requireNonNull(dynamicLinksActivity);
                Logger.debug("DeepLink:dynamic link caught");
                Uri uri = null;
                // A missing link object, or a link with no URI, leaves uri null, and the whole
                // method then does nothing.
                if (linkData != null) {
                    Uri linkInfo = linkData.getLink();
                    if (linkInfo != null) {
                        String deepLink = linkInfo.toString();
                        if (deepLink != null) {
                            uri = Uri.parse(deepLink);
                        }
                    }
                }
                if (uri != null) {
                    Logger.debug(new StringBuilder("DeepLink:URL:").append(uri.toString()).toString());
                    List<String> pathSegments = uri.getPathSegments();
                    String courseId = "";
                    String linkType;
                    String bookId;
                    String testId;
                    // Path form: the first segment is the kind and the second is the id. For
                    // example, /courses/42 gives type "courses" and course "42". A link with only
                    // one segment throws IndexOutOfBoundsException at get(1).
                    if (pathSegments != null && !pathSegments.isEmpty()) {
                        linkType = pathSegments.get(0);
                        Objects.requireNonNull(linkType);
                        int typeIndex;
                        switch (linkType) {
                            case "test-series":
                                typeIndex = 0;
                                break;
                            case "folder-courses":
                                typeIndex = 1;
                                break;
                            case "books":
                                typeIndex = 2;
                                break;
                            case "courses":
                                typeIndex = 3;
                                break;
                            default:
                                typeIndex = -1;
                                break;
                        }
                        if (typeIndex != 0) {
                            if (typeIndex != 1) {
                                if (typeIndex == 2) {
                                    bookId = pathSegments.get(1);
                                    testId = "";
                                } else {
                                    // An unknown first segment returns before anything is saved or
                                    // scheduled.
                                    if (typeIndex != 3) {
                                        return;
                                    }
                                    courseId = pathSegments.get(1);
                                    bookId = "";
                                    testId = "";
                                }
                            } else {
                                courseId = pathSegments.get(1);
                                bookId = "";
                                testId = "";
                            }
                        } else {
                            testId = pathSegments.get(1);
                            bookId = "";
                        }
                    } else {
                        // Query form, used when the path is empty. A missing type parameter throws
                        // NullPointerException here.
                        String queryParameter = uri.getQueryParameter("type");
                        Objects.requireNonNull(queryParameter);
                        int typeIndex;
                        switch (queryParameter) {
                            case "course":
                                typeIndex = 0;
                                break;
                            case "folder-courses":
                                typeIndex = 1;
                                break;
                            case "book":
                                typeIndex = 2;
                                break;
                            case "test":
                                typeIndex = 3;
                                break;
                            default:
                                typeIndex = -1;
                                break;
                        }
                        String queryCourseId;
                        if (typeIndex != 0) {
                            if (typeIndex != 1) {
                                if (typeIndex != 2) {
                                    if (typeIndex != 3) {
                                        return;
                                    }
                                    testId = uri.getQueryParameter("test");
                                    queryCourseId = "";
                                    // Each query kind is mapped to the path-form names that the
                                    // saving code below checks. Note that type=folder-courses is
                                    // stored as "courses".
                                    linkType = "test-series";
                                } else {
                                    // The book id is parked in courseId on purpose: the swap after
                                    // this block moves it into bookId and leaves courseId empty.
                                    courseId = uri.getQueryParameter("book");
                                    testId = "";
                                    queryCourseId = "";
                                    linkType = "books";
                                }
                            } else {
                                queryCourseId = uri.getQueryParameter("folder-courses");
                                testId = "";
                                linkType = "courses";
                            }
                        } else {
                            queryCourseId = uri.getQueryParameter("course");
                            testId = "";
                            linkType = "courses";
                        }
                        // This swap moves each value into its final slot. For example,
                        // ?type=book&book=7 leaves bookId "7" and courseId "". For
                        // ?type=course&course=42, bookId becomes "" and courseId becomes "42". A
                        // missing parameter makes the value null.
                        bookId = courseId;
                        courseId = queryCourseId;
                    }
                    // This only logs. In query form the path is empty, so nothing is printed.
                    Iterator<String> it = pathSegments.iterator();
                    while (it.hasNext()) {
                        Logger.debug("path: %s", it.next());
                    }
                    // Mode 0 is a private preferences file. Each value is written with its own
                    // apply, and the flag, URL and type are always stored first.
                    dynamicLinksActivity.preferences = dynamicLinksActivity.getSharedPreferences("IS_DEEP_LINK", 0);
                    dynamicLinksActivity.preferences.edit().putString("isdeeplink", "true").apply();
                    dynamicLinksActivity.preferences.edit().putString("DEEP_LINK", uri.toString()).apply();
                    dynamicLinksActivity.preferences.edit().putString("type", linkType).apply();
                    // Exactly one id key is written, chosen by the kind: course for courses and
                    // folder-courses, test for test-series, and book for books.
                    if (!"courses".equalsIgnoreCase(linkType) && !"folder-courses".equalsIgnoreCase(linkType)) {
                        if ("test-series".equalsIgnoreCase(linkType)) {
                            dynamicLinksActivity.preferences.edit().putString("test", testId).apply();
                        } else if ("books".equalsIgnoreCase(linkType)) {
                            dynamicLinksActivity.preferences.edit().putString("book", bookId).apply();
                        }
                    } else {
                        dynamicLinksActivity.preferences.edit().putString("course", courseId).apply();
                    }
                    // The Handler is tied to the current thread's looper, and openDeepLink runs on
                    // it after a 1000 ms delay.
                    new Handler().postDelayed(dynamicLinksActivity::openDeepLink, 1000L);
                }
                return;
            }
            default: {
                MutableLiveData mutableLiveData = (MutableLiveData) this.owner;
                InstanceIdResult tokenResult = (InstanceIdResult) obj;
                String token = tokenResult.getToken();
                Logger.debug("New Token : %s", token);
                // The token is saved before it is posted. LiveData.setValue must be called on the
                // main thread.
                LoginManager.getInstance().saveToken(token);
                mutableLiveData.setValue(token);
                return;
            }
        }
    }
}

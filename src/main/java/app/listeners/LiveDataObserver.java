/*
 * Reacts to LiveData updates for three unrelated screens, choosing the behavior by the kind code
 * given at construction; the target must match the type that kind expects, or the cast in
 * onChanged throws ClassCastException. Kind 0 turns a Firebase DataSnapshot of chat entries into
 * UI chat models, marks incoming messages as read through the activity's view model, and reloads
 * the messages adapter. Kind 1 builds a sub-category pager adapter from a response. Any other
 * kind, on a true Boolean, fills the quiz progress bar, enables submit and saves the attempt's
 * responses.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.google.firebase.database.DataSnapshot;

import app.adapter.SubCategoryPagerAdapter;
import app.helpers.AppHelper;
import app.home.CourseSubCategoryFragment;
import app.home.QuizAttemptFragment;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public final class LiveDataObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for chat, 1 for sub-categories, and any other value for
     * the quiz.
     */
    public final int kind;
    /**
     * The screen this observer updates, cast to the type that kind expects each time a value
     * arrives.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
                final DataSnapshot dataSnapshot = (DataSnapshot) obj;
                final ArrayList<AdminUserChatModel> list = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    final AdminUserChatModel adminUserChatModel = child.getValue(AdminUserChatModel.class);
                    // Keeps only entries whose user flag equals "0", ignoring case; entries with a
                    // null flag or any other flag are left out of the list entirely.
                    if (adminUserChatModel.getUserFlag() != null && adminUserChatModel.getUserFlag().equalsIgnoreCase("0")) {
                        // Messages not sent by the current user are marked as read
                        if (!adminUserChatModel.getUserId().equals(adminUserChatActivity.loginManager.getUserId())) {
                            // Sets the status on the local copy so the UI model built below
                            // already shows "1", while the child's key lets the view model update
                            // that same stored entry.
                            adminUserChatModel.setReadStatus("1");
                            Timber.d("Key - %s", child.getKey());
                            adminUserChatActivity.adminUserChatViewModel.setReadStatus();
                            adminUserChatActivity.adminUserChatViewModel.updateReadStatus(child.getKey());
                        }
                        list.add(adminUserChatModel);
                    }
                }
                // If no child passes the filter, HELP_FIRST_MESSAGE is set to false and the
                // adapter is not touched, so any messages shown earlier stay on screen.
                if (list.isEmpty()) {
                    adminUserChatActivity.sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();
                }
                if (!AppHelper.isNullOrEmpty(list)) {
                    Timber.d("getAdminUserChats : %s", list.toString());
                    // Clearing first makes each snapshot replace the displayed messages instead of
                    // adding to them.
                    adminUserChatActivity.messagesAdapter.clear();
                    ArrayList<AUUIChatModel> arrayList2 = new ArrayList<>();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        AdminUserChatModel adminUserChatModel2 = (AdminUserChatModel) it2.next();
                        // postedAt must hold a Long at runtime, or this cast throws
                        // ClassCastException.
                        arrayList2.add(new AUUIChatModel(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), adminUserChatModel2.getUserComment(), adminUserChatModel2.getUserFlag(), (Long) adminUserChatModel2.getPostedAt(), new ChatUser(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), ""), adminUserChatModel2.getUserEmail(), adminUserChatModel2.getUserPhone(), adminUserChatModel2.getReadStatus(), adminUserChatModel2.getImage()));
                    }
                    // Messages are added in the snapshot's child order.
                    adminUserChatActivity.messagesAdapter.addToEnd(arrayList2, true);
                    return;
                }
                return;
            case 1:
                final CourseSubCategoryFragment courseSubCategoryFragment = (CourseSubCategoryFragment) this.target;
                final CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) obj;
                // A null response leaves the pager's current adapter in place.
                if (courseSubCategoryResponse != null) {
                    // A new adapter is built for each non-null response and replaces the pager's
                    // previous one.
                    SubCategoryPagerAdapter subCategoryPagerAdapter = new SubCategoryPagerAdapter(courseSubCategoryFragment.getChildFragmentManager(), courseSubCategoryResponse.getTypes(), courseSubCategoryFragment.courseId, Boolean.TRUE);
                    courseSubCategoryFragment.viewPager.setAdapter(subCategoryPagerAdapter);
                    return;
                }
                return;
            default:
                final QuizAttemptFragment quizAttemptFragment = (QuizAttemptFragment) this.target;
                final Boolean bool = (Boolean) obj;
                // Unboxing a null emission would throw NullPointerException; false does nothing.
                if (bool.booleanValue()) {
                    // Progress becomes the question count, for example 10 for a ten-question list.
                    quizAttemptFragment.binding.progressBar.setProgress(quizAttemptFragment.questionList.size());
                    quizAttemptFragment.binding.submitButton.setEnabled(true);
                    quizAttemptFragment.binding.submitButton.setEnabled(true);
                    quizAttemptFragment.quizViewModel.saveResponse(quizAttemptFragment.requireContext(), quizAttemptFragment.quizId, quizAttemptFragment.attemptModel.getResponseJson(), quizAttemptFragment);
                    return;
                }
                return;
        }
    }
}

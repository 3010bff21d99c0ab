/*
 * Packs several deferred UI actions into one Runnable. The constructor stores an integer kind and
 * a target object. run switches on kind, casts target to the class that case expects and acts on
 * it: it shows a stored dialog, raises the soft keyboard on a comment field, sets a flag, picks
 * and loads a fragment, or re-enables an adapter row's action button. Kind and target type must
 * agree, or run throws ClassCastException; kinds with no case, such as 0 or 1, do nothing.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.BooksFragment;
import app.home.OnlyBooksFragment;
import app.home.StudyMaterialFragment;
import app.home.TestSeriesFragment2;
import app.home.EBookFragment;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.dream_classes.R;

import java.util.Collections;
import java.util.Map;

import app.adapter.CouponAdapter;
import app.adapter.StudyAdapter;
import app.helpers.AppHelper;
import androidx.fragment.app.FragmentTransaction;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the case in run and is fixed at construction; only the values 2 through 12 do
     * anything.
     */
    public final int kind;
    /**
     * The object each case casts and acts on; it is not checked for null, so a null target fails
     * with NullPointerException when run dereferences it.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((CourseActivity) this.target).paymentFailedDialog.show();
                return;
            case 3: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
                EditText editText = (EditText) exoLiveActivity.dialogBinding.commentInput;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
                // InputMethodManager holds.
                InputMethodManager inputMethodManager = (InputMethodManager) exoLiveActivity.getSystemService("input_method");
                // Flag 2 is InputMethodManager.SHOW_FORCED for the window toggle, and the
                // following showSoftInput call passes 1, SHOW_IMPLICIT, for the field itself.
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), 2, 0);
                inputMethodManager.showSoftInput(editText, 1);
                // Focus is requested after the keyboard calls, so the comment input ends up as the
                // focused view.
                editText.requestFocus();
                return;
            }
            case 4:
                ((LivePlayer2Activity) this.target).canSendComment = true;
                return;
            case 5:
                ((PDFNotesDynamicActivity) this.target).paymentFailedDialog.show();
                return;
            case 6:
                ((PreviousYearsPaperActivity) this.target).dialog.show();
                return;
            case 7:
                ((SliderTestSeriesActivity) this.target).dialog.show();
                return;
            case 8:
                ((StreamingActivity) this.target).showComments = true;
                return;
            case 9: {
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) this.target;
                int zeroFlag = StudyMaterialActivity.zeroFlag;
                Bundle bundle = new Bundle();
                TextView textView = studyMaterialActivity.toolbarTitle;
                boolean isNullOrEmpty = AppHelper.isNullOrEmpty(studyMaterialActivity.title);
                String str = studyMaterialActivity.title;
                // Falls back to the fixed title when AppHelper.isNullOrEmpty reports the
                // activity's title empty; for example, a null title shows "Study Material".
                if (isNullOrEmpty) {
                    str = "Study Material";
                }
                textView.setText(str);
                // The flags are tested in order, so isBooks wins over isOnlyBooks and isEBooks
                // when several are set, and each book branch overwrites the title set above.
                if (studyMaterialActivity.isBooks) {
                    studyMaterialActivity.loadFragment(new BooksFragment());
                    studyMaterialActivity.toolbarTitle.setText("Books");
                } else if (studyMaterialActivity.isOnlyBooks) {
                    studyMaterialActivity.loadFragment(new OnlyBooksFragment());
                    studyMaterialActivity.toolbarTitle.setText("Books");
                } else if (studyMaterialActivity.isEBooks) {
                    studyMaterialActivity.loadFragment(new EBookFragment());
                    studyMaterialActivity.toolbarTitle.setText("E-Books");
                } else {
                    Fragment fragment = new StudyMaterialFragment();
                    // Only the default branch passes the bundle as fragment arguments; the book
                    // fragments get none.
                    fragment.setArguments(bundle);
                    studyMaterialActivity.loadFragment(fragment);
                }
                // setupToolbar runs after both the title text and the fragment are in place.
                studyMaterialActivity.setupToolbar();
                return;
            }
            case 10: {
                TestSeriesActivity testSeriesActivity = (TestSeriesActivity) this.target;
                int zeroFlag = TestSeriesActivity.zeroFlag;
                FragmentManager supportFragmentManager = testSeriesActivity.getSupportFragmentManager();
                // A fresh transaction is stored on the activity's field and then read back from
                // that field for the replace and the commit.
                testSeriesActivity.fragmentTransaction = supportFragmentManager.beginTransaction();
                TestSeriesFragment2 testSeriesFragment2 = new TestSeriesFragment2();
                FragmentTransaction transaction = testSeriesActivity.fragmentTransaction;
                // Replaces whatever fragment is in R.id.layout and tags the new one, so it can
                // later be found by that tag.
                transaction.replace(R.id.layout, testSeriesFragment2, "CTET CHAMPION");
                // commitAllowingStateLoss lets the commit go through after the activity has saved
                // its state, where commit would throw, at the cost that the change can be lost on
                // restore.
                testSeriesActivity.fragmentTransaction.commitAllowingStateLoss();
                return;
            }
            case 11:
                ((CouponAdapter.CouponViewHolder) this.target).actionButton.setEnabled(true);
                return;
            case 12:
                ((StudyAdapter.StudyViewHolder) this.target).binding.actionButton.setEnabled(true);
                return;
        }
    }

    /**
     * Takes the target first and the kind second.
     */
    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

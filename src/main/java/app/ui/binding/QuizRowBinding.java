/*
 * Holds the views of either row in one type. Each constructor stores the views of its own row and
 * sets the other row's fields to null, so a binding's non-null fields show which row it was built
 * for. Nothing is looked up here; callers find the views and pass them in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of two rows: a folder level course (folder_level_course_item_layout, built by
 * CourseFolderAdapter) and a quiz (quiz_list_content, built by QuizListAdapter). Each
 * constructor fills the fields of its row and leaves the others null.
 */
public final class QuizRowBinding {
    public final LinearLayout root;
    public final TextView discountPercentage;
    public final TextView discountPrice;
    public final ImageView image;
    public final TextView price;
    public final LinearLayout priceLayout;
    public final LinearLayout shareLayout;
    public final TextView shareTv;
    public final RecyclerView tags;
    public final TextView title;
    public final Button viewButton;
    public final TextView attemptCount;
    public final LinearLayout attemptLayout;
    public final TextView quizAttempt;
    public final TextView quizQuestionCount;
    public final TextView quizStatus;
    public final TextView quizTitle;

    /**
     * Folder level course row: fills the price, share, tags, title and view fields, and leaves
     * every quiz and attempt field null. Both constructors take eleven arguments, and the compiler
     * tells them apart by the third, a TextView here and a LinearLayout in the quiz one, so a null
     * third argument makes the call ambiguous.
     */
    public QuizRowBinding(LinearLayout root, TextView discountPercentage, TextView discountPrice, ImageView image, TextView price, LinearLayout priceLayout, LinearLayout shareLayout, TextView shareTv, RecyclerView tags, TextView title, Button viewButton) {
        this.root = root;
        this.discountPercentage = discountPercentage;
        this.discountPrice = discountPrice;
        this.image = image;
        this.price = price;
        this.priceLayout = priceLayout;
        this.shareLayout = shareLayout;
        this.shareTv = shareTv;
        this.tags = tags;
        this.title = title;
        this.viewButton = viewButton;
        this.attemptCount = null;
        this.attemptLayout = null;
        this.quizAttempt = null;
        this.quizQuestionCount = null;
        this.quizStatus = null;
        this.quizTitle = null;
    }

    /**
     * Quiz row: fills attemptCount, attemptLayout and the quiz fields. ivAttempt, quizImage,
     * viewAndViewCount and viewCountLayout are accepted but not stored, so image is null here even
     * though a quiz image is passed.
     */
    public QuizRowBinding(LinearLayout root, TextView attemptCount, LinearLayout attemptLayout, ImageView ivAttempt, TextView quizAttempt, ImageView quizImage, TextView quizQuestionCount, TextView quizStatus, TextView quizTitle, LinearLayout viewAndViewCount, LinearLayout viewCountLayout) {
        this.root = root;
        this.discountPercentage = null;
        this.discountPrice = null;
        this.image = null;
        this.price = null;
        this.priceLayout = null;
        this.shareLayout = null;
        this.shareTv = null;
        this.tags = null;
        this.title = null;
        this.viewButton = null;
        this.attemptCount = attemptCount;
        this.attemptLayout = attemptLayout;
        this.quizAttempt = quizAttempt;
        this.quizQuestionCount = quizQuestionCount;
        this.quizStatus = quizStatus;
        this.quizTitle = quizTitle;
    }
}

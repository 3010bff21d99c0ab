/*
 * Holds one subjective test row: the card with its image, lock image, name, subtitle and the
 * question, mark and minute texts, plus the attempt layout. The constructor stores each view as
 * given, and getRoot returns the RelativeLayout root. Nothing here finds the views by id, so
 * whoever builds it must pass them in parameter order.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of a subjective test row (element_test_subjective).
 */
public final class TestSubjectiveBinding {
    public final RelativeLayout root;
    public final LinearLayout attempt;
    public final ImageView image;
    public final ImageView lock;
    public final CardView mainCard;
    public final TextView marks;
    public final TextView minutes;
    public final TextView name;
    public final TextView questions;
    public final TextView subtitle;

    public TestSubjectiveBinding(RelativeLayout root, LinearLayout attempt, ImageView image, ImageView lock, CardView mainCard, TextView marks, TextView minutes, TextView name, TextView questions, TextView subtitle) {
        this.root = root;
        this.attempt = attempt;
        this.image = image;
        this.lock = lock;
        this.mainCard = mainCard;
        this.marks = marks;
        this.minutes = minutes;
        this.name = name;
        this.questions = questions;
        this.subtitle = subtitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

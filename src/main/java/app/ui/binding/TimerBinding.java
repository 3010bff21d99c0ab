/*
 * Holds the count-down screen's time text and circular progress bar, built from a freshly inflated
 * layout with no parent. The lookups go through ViewFinder rather than the view-binding helper,
 * and either both views are found or construction fails, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

/**
 * Binding of the count-down screen (activity_timer): the time left as text and as a circular
 * progress bar (TimerCountdown).
 */
public final class TimerBinding {
    public final LinearLayout root;
    public final CircularProgressBar progressBar;
    public final TextView timerText;

    public TimerBinding(LinearLayout root, CircularProgressBar progressBar, TextView timerText) {
        this.root = root;
        this.progressBar = progressBar;
        this.timerText = timerText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TimerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached for the caller to set as the
        // screen's content.
        View view = inflater.inflate(R.layout.activity_timer, null, false);
        int id = R.id.progress_bar;
        CircularProgressBar progressBar = ViewFinder.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.timer_text;
            TextView timerText = ViewFinder.findChildViewById(view, id);
            if (timerText != null) {
                return new TimerBinding((LinearLayout) view, progressBar, timerText);
            }
        }
        // id still holds the last id tried: progress_bar when the bar was missing, timer_text when
        // only the text was.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

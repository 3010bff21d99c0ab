/*
 * Touch listener that toasts the third section alert, limited to once per second by the activity's
 * showTranslated flag. The flag is cleared on each toast and restored by a Handler 1000 ms later,
 * and TestSectionAlert1Listener uses the same flag, so either alert blocks both.
 */
package com.tornevo.core.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.dream_classes.R;

public final class TestSectionAlert3Listener implements View.OnTouchListener {
    public final TestActivity activity;

    public TestSectionAlert3Listener(final TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.showTranslated) {
            activity.showTranslated = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.showTranslated = true;
                }
            }, 1000);
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.section_alert_3), Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the event, including touches ignored during the pause.
        return true;
    }
}

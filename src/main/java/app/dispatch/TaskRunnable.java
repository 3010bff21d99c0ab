/*
 * Shows one pop-up from a list on the main activity when kind is 1; any other kind does nothing.
 * With ViewFinder's show-all mode on, a random entry is shown, and otherwise always the first.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import app.util.ViewFinder;

import timber.log.Timber;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                List list = (List) this.argument;
                // An empty list shows nothing.
                if (list.size() > 0) {
                    Random random = new Random();
                    if (ViewFinder.isShowAllEnabled()) {
                        Timber.d("setPopUps : %s", new Object[]{Integer.valueOf(random.nextInt(list.size()))});
                        // A new Random picks the index on each run; for example, three pop-ups
                        // give any of 0, 1 or 2.
                        mainActivity.showPopUp((PopUpModel) list.get(random.nextInt(list.size())));
                        return;
                    } else {
                        Timber.d("setPopUps : %s", new Object[]{((PopUpModel) list.get(0)).toString()});
                        mainActivity.showPopUp((PopUpModel) list.get(0));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Argument order is target, argument, kind.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}

/*
 * Serves two kinds of row click from one listener class, and the constructor that ran picks the
 * kind: 0 for a test series row, 1 for a record row in a dialog holder. onClick casts the target
 * and item back to the types its kind implies. The boolean then picks the branch in each case.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.home.QuizTestSeriesActivity2;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {
    public final Object item;
    public final boolean locked;
    public final RecyclerView.Adapter target;
    public final int kind;

    public ItemClickHandler(TestSeriesAdapter adapter, boolean locked, QuizTestSeriesDataModel item) {
        super();
        this.kind = 0;
        this.target = adapter;
        this.locked = locked;
        this.item = item;
    }

    public ItemClickHandler(boolean locked, DialogHolder holder, AllRecordModel video) {
        super();
        this.kind = 1;
        this.locked = locked;
        this.target = holder;
        this.item = video;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 takes the record branch, and the second constructor's kind 1
        // relies on this.
        switch (this.kind) {
            case 0: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) this.target;
                boolean locked = this.locked;
                QuizTestSeriesDataModel testSeries = (QuizTestSeriesDataModel) this.item;
                // When true, the test series is opened through the adapter's listener, which must
                // be a QuizTestSeriesActivity2 or the cast fails. When false, the previous
                // selection is cleared, this series is selected and its paid flag is copied.
                if (locked) {
                    ((QuizTestSeriesActivity2) adapter.listener).openTestSeries(testSeries);
                } else {
                    adapter.selectionHandler.clearSelection();
                    adapter.selectionHandler.setSelectedTestSeries(testSeries);
                    adapter.paidStatusHandler.setIsPaid(testSeries.getIsPaid());
                }
                return;
            }
            default: {
                boolean locked = this.locked;
                DialogHolder holder = (DialogHolder) this.target;
                AllRecordModel video = (AllRecordModel) this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(video, "$video");
                // When true, a purchase toast is shown and nothing opens; when false, the record
                // is opened.
                if (locked) {
                    Toast.makeText(holder.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    holder.openRecord(video);
                }
                return;
            }
        }
    }
}

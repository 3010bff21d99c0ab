/*
 * Handles clicks for several list adapters in one class; kind decides how target and payload are
 * cast and what a tap does. Kind 0 treats the target as a CourseContentAdapter and kind 1 as a
 * DialogHolder. Both take an AllRecordModel payload: when locked they show a purchase toast, and
 * otherwise they open the PDF. Any other kind, including the 2 set by the first constructor, casts
 * to TestSeriesAdapter2 and TestSeriesModel. That branch calls the adapter's listener when locked
 * and showTestSeries when not.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestSeriesModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean locked;
    public final Object payload;
    public final RecyclerView.Adapter target;

    public ClickListener(TestSeriesAdapter2 adapter, boolean locked, TestSeriesModel model) {
        this.kind = 2;
        this.target = adapter;
        this.locked = locked;
        this.payload = model;
    }

    /**
     * Callers must pair kind with matching types. onClick casts target and payload only when the
     * tap happens, so a mismatch fails there with ClassCastException, not here.
     */
    public ClickListener(boolean locked, RecyclerView.Adapter target, AllRecordModel payload, int kind) {
        this.kind = kind;
        this.locked = locked;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean pdfLocked = this.locked;
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter)this.target;
                AllRecordModel video = (AllRecordModel)this.payload;
                // A null target or payload passes the casts but is rejected here with a
                // NullPointerException, before any toast or navigation.
                Intrinsics.checkNotNullParameter(courseContentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(video, "$video");
                if (pdfLocked) {
                    Toast.makeText(courseContentAdapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                courseContentAdapter.openPrimaryPdf(video);
                return;
            case 1:
                boolean recordLocked = this.locked;
                DialogHolder dialogHolder = (DialogHolder)this.target;
                AllRecordModel allRecordModel = (AllRecordModel) this.payload;
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel, "$video");
                if (recordLocked) {
                    Toast.makeText(dialogHolder.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    dialogHolder.openPdf(allRecordModel);
                }
                return;
            default:
                // This branch has no null checks, so a null target or payload fails on the first
                // member access.
                TestSeriesAdapter2 testSeriesAdapter2 = (TestSeriesAdapter2)this.target;
                boolean seriesLocked = this.locked;
                TestSeriesModel testSeriesModel = (TestSeriesModel)this.payload;
                if (seriesLocked) {
                    testSeriesAdapter2.listener.onTestSeriesSelected(testSeriesModel);
                } else {
                    testSeriesAdapter2.showTestSeries(testSeriesModel);
                }
                return;
        }
    }
}

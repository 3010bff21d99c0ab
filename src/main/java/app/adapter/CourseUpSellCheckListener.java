/*
 * Forwards each checked-state change to the owning adapter's listener. It passes the up-sell item
 * fixed at construction, the new state, and the adapter's current courseModel.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseUpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UpSellAdapter owner;
    public final CourseUpSellModel item;

    public CourseUpSellCheckListener(UpSellAdapter upSellAdapter, CourseUpSellModel courseUpSellModel) {
        this.owner = upSellAdapter;
        this.item = courseUpSellModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // courseModel is read from the owner at the moment of the change, not when this listener
        // was made.
        this.owner.listener.onItemChecked(this.item, b, this.owner.courseModel);
    }
}

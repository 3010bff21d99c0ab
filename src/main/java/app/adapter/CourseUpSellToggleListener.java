/*
 * Passes an up-sell item's new checked state to the owning adapter's listener, together with the
 * course model the owner holds at that moment.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseUpSellToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final UpSellAdapter owner;
    public final CourseUpSellModel item;

    public CourseUpSellToggleListener(UpSellAdapter upSellAdapter, CourseUpSellModel courseUpSellModel) {
        this.owner = upSellAdapter;
        this.item = courseUpSellModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The compound button itself is ignored; only the stored item and the new state identify
        // the change.
        this.owner.listener.onItemChecked(this.item, b, this.owner.courseModel);
    }
}

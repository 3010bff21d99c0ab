/*
 * Copies the enrolled radio choice into the fragment's form model: the enrolledYes button sets
 * "Yes" and enrolledNo sets "No". Any other checked id, such as -1 when the group is cleared,
 * leaves the model unchanged, so the last answer stays.
 */
package app.home;

import android.widget.RadioGroup;

import app.ui.binding.OfflineTestFormBinding;

import com.tornevo.core.model.OfflineTestFormModel;

public final class OfflineTestEnrollListener implements RadioGroup.OnCheckedChangeListener {
    public final OfflineTestFormFragment fragment;

    public OfflineTestEnrollListener(OfflineTestFormFragment offlineTestFormFragment) {
        this.fragment = offlineTestFormFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        OfflineTestFormFragment offlineTestFormFragment = this.fragment;
        OfflineTestFormBinding offlineTestFormBinding = offlineTestFormFragment.binding;
        // The two checks are independent, and because they compare against two distinct button
        // ids, at most one of them matches.
        if (checkedId == offlineTestFormBinding.enrolledYes.getId()) {
            OfflineTestFormModel offlineTestFormModel = offlineTestFormFragment.formModel;
            offlineTestFormModel.setEnrolled("Yes");
        }
        OfflineTestFormBinding offlineTestFormBinding2 = offlineTestFormFragment.binding;
        if (checkedId == offlineTestFormBinding2.enrolledNo.getId()) {
            OfflineTestFormModel offlineTestFormModel2 = offlineTestFormFragment.formModel;
            offlineTestFormModel2.setEnrolled("No");
        }
    }
}

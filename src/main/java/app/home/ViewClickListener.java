/*
 * Handles clicks on ThirdHomeFragment views by index: index 0 opens UploadImageActivity from the
 * fragment's activityContext, and every other index shows a message through AppHelper.showMessage.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.helpers.AppHelper;
import com.tornevo.core.activity.UploadImageActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int index;
    public final ThirdHomeFragment owner;

    @Override
    public void onClick(View v) {
        // Case 1 and default make the same call, so only index 0 behaves differently.
        switch (index) {
            case 0:
                owner.startActivity(new Intent(owner.activityContext, UploadImageActivity.class));
                return;
            case 1:
                AppHelper.showMessage(owner.activityContext, "");
                return;
            default:
                AppHelper.showMessage(owner.activityContext, "");
                return;
        }
    }

    public ViewClickListener(ThirdHomeFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}

/*
 * Handles two clicks for the GeneralFragment it holds, chosen by kind: kind 0 shows its security
 * fragment, any other kind opens the referral screen.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ReferralActivity;

public final class ReferralClickListener
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.showSecurityFragment();
                break;
            default:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                owner.startActivity(new Intent(owner.requireActivity(), ReferralActivity.class));
                break;
        }
    }

    public ReferralClickListener(GeneralFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final GeneralFragment owner;
    public final int kind;
}

/*
 * Replaces the general settings page with the profile form or the developer access screen when a
 * link is tapped, inside setting_fragment_container. The kind given at construction picks the
 * target. Each swap goes on the back stack, so Back restores the general page.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.tornevo.dream_classes.R;

/**
 * The links of the general settings screen: kind 0 ("Update Profile") opens the profile form,
 * kind 1 ("Developer access") the developer access screen, each in the settings container in
 * place of the general page, undone by Back (as GeneralFragment opens the security page).
 */
public final class GeneralClickListener implements View.OnClickListener {
    public final GeneralFragment fragment;
    public final int kind;

    public GeneralClickListener(GeneralFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
        // Only kind 0 opens the profile; every other kind opens developer access.
        if (kind == 0) {
            transaction.addToBackStack("Profile");
            transaction.replace(R.id.setting_fragment_container, new ProfileFragment(R.id.setting_fragment_container), null);
        } else {
            transaction.addToBackStack("Developer");
            // DeveloperAccessFragment's card navigates with the NavController of this host.
            DeveloperAccessHostFragment host = new DeveloperAccessHostFragment();
            transaction.replace(R.id.setting_fragment_container, host, null);
            // As primary navigation fragment, the host's own child back stack is offered Back
            // before this transaction is popped.
            transaction.setPrimaryNavigationFragment(host);
        }
        // commitAllowingStateLoss commits even after the activity has saved its state, at the cost
        // of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}

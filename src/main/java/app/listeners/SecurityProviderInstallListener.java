/*
 * Logs the result of installing a newer Google Play services security provider, with the error
 * code on failure; the recovery intent is ignored.
 */
package app.listeners;

import timber.log.Timber;
import com.google.android.gms.security.ProviderInstaller;
import android.content.Intent;

public final class SecurityProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void onProviderInstallFailed(int i, Intent recoveryIntent) {
        Timber.d("New security provider install failed.%s", i);
    }

    @Override
    public final void onProviderInstalled() {
        Timber.d("New security provider installed.");
    }
}

package app.listeners;

/**
 * Only logs the result of the security provider install.
 */
public final class SecurityProviderInstallListener implements fa.a_2.a_3 {
    @Override
    public final void a(int i) {
        ol.a_2.b("New security provider install failed.%s", i);
    }

    @Override
    public final void b() {
        ol.a_2.b("New security provider installed.");
    }
}

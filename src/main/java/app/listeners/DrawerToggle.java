package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle whose a() forces the indicator to the fully open position.
 */
public final class DrawerToggle extends androidx.appcompat.app.b_2 {
    @Override
    public final void a() {
        // 1 is the full-open end of the indicator's 0 to 1 range.
        e((float) 1);
        if (this.e) this.a.e(this.g);
    }

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }
}

package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Drawer toggle whose onDrawerOpened forces the indicator to the fully open position.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    @Override
    public final void onDrawerOpened(View drawerView) {
        // 1 is the full-open end of the indicator's 0 to 1 range.
        super.onDrawerOpened(drawerView);
    }

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, 0, 0);
    }
}

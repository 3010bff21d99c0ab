/*
 * Checks the help page's support rows and the developer access page in settings. The support tests
 * write social links and a configuration model into preferences, open the help fragment through
 * MainActivity, and turn each row's click into the intent it starts. With no links saved, a click
 * starts nothing. The developer access test saves a screenshot flag and a custom tile list, then
 * opens the page from settings. It follows the card into its content fragment in the host's child
 * navigation and checks the numbered tile rows.
 */
package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.fragment.DeveloperAccessContentFragment;
import com.tornevo.core.fragment.DeveloperAccessFragment;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.helpers.AppHelper;
import app.home.DeveloperAccessHostFragment;
import app.home.HelpFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the help page's support rows (WhatsApp, Telegram, call) and the settings' developer access (its card navigates to its content). */
@RunWith(RobolectricTestRunner.class)
public class J19HelpDeveloperAccessTest {
    /**
     * A new folder per test keeps preferences from leaking between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A shorter session than J17's; it has no state, district or category fields.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t7\",\"name\":\"asha\",\"email\":\"a@x.in\",\"phone\":\"9000000000\",\"username\":\"asha\"}";

    static HelpFragment openHelp(AppTestSupport app) {
        MainActivity main = app.start(MainActivity.class, null);
        main.openHelp(null);
        app.settle();
        // The help page is looked up by the container id content, referenced here through
        // com.razorpay.R.
        return (HelpFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
    }

    @Test
    public void supportRowsOpenTheConfiguredLinks() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        // Three saved links: a Telegram page link, a bare WhatsApp number and a bare phone number.
        AppHelper.getTilesPreferences(Appx.instance).edit().putString("SOCIAL_LINKS", "[{\"icon\":\"\",\"page_id\":\"1\",\"position\":1,"
                + "\"type\":\"TELEGRAM\",\"url\":\"https://t.me/dreamclasses\"},{\"icon\":\"\",\"page_id\":\"2\",\"position\":2,\"type\":\"WHATSAPP\",\"url\":\"9876543210\"},"
                + "{\"icon\":\"\",\"page_id\":\"3\",\"position\":3,\"type\":\"PHONE\",\"url\":\"9000011111\"}]").commit();
        android.content.pm.PackageInfo telegram = new android.content.pm.PackageInfo();
        telegram.packageName = Appx.instance.getString(R.string.telegram_package);
        // Installing a package with the telegram_package name changes the Telegram row's intent
        // from the web page to the app's deep link.
        shadowOf(Appx.instance.getPackageManager()).installPackage(telegram);
        // Each of the three flags set to "1" turns on its row on the help page.
        AppHelper.getAppPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{},\"sections\":{},\"course\":{},\"social\":{\"WHATSAPP_SUPPORT_IN_HELP_FRAGMENT\":\"1\","
                + "\"TELEGRAM_SUPPORT_IN_HELP_FRAGMENT\":\"1\",\"CALL_US_IN_HELP_FRAGMENT\":\"1\"}}").commit();
        HelpFragment help = openHelp(app);
        AppTestSupport.laidOut(help.getView());
        assertTrue(AppTestSupport.texts(help.getView()).containsAll(List.of("WhatsApp", "Telegram", "Call us")));
        // A positive height after layout shows the rows are really visible, not only present with
        // text.
        assertTrue(help.binding.whatsappSupport.getHeight() > 0 && help.binding.telegramSupport.getHeight() > 0);
        AppTestSupport.startedScreens();
        List<String> opened = new java.util.ArrayList<>();
        // Each click is paired with the next started activity, so every row must start exactly
        // one.
        for (View row : List.of(help.binding.whatsappSupport, help.binding.telegramSupport, help.binding.call)) {
            row.performClick();
            Intent next = shadowOf(Appx.instance).getNextStartedActivity();
            opened.add(next.getAction() + " " + next.getData());
        }
        // Traced: the number 9876543210 gets 91 in front inside a wa.me link, t.me/dreamclasses
        // becomes tg resolve with domain dreamclasses, and 9000011111 becomes a dial tel: URI.
        assertEquals(List.of(Intent.ACTION_VIEW + " https://wa.me/919876543210", Intent.ACTION_VIEW + " tg://resolve?domain=dreamclasses",
                Intent.ACTION_DIAL + " tel:9000011111"), opened);
    }

    @Test
    public void supportRowsWithoutConfiguredLinksOpenNothing() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        AppTestSupport.signIn(SESSION);
        HelpFragment help = openHelp(app);
        AppTestSupport.startedScreens();
        help.binding.whatsappSupport.performClick();
        help.binding.telegramSupport.performClick();
        // With no saved links, clicking WhatsApp and Telegram starts no activity at all.
        assertNull(shadowOf(Appx.instance).getNextStartedActivity());
    }

    @Test
    public void developerAccessCardOpensTheTileOptions() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/general_details", "{\"status\":200,\"data\":[{\"id\":\"7\",\"name\":\"Asha Rani\",\"username\":\"asha\",\"email\":\"asha@x.in\",\"phone\":\"9000000000\",\"password\":\"pw\"}]}");
        AppTestSupport.signIn(SESSION);
        app.start(MainActivity.class, null); // the home screen stores its tiles (HOME_TILES); here, other ones
        // Written after MainActivity has stored its own tiles, so these three replace them before
        // settings opens.
        AppHelper.getAppPreferences(Appx.instance).edit().putBoolean("ACTIVATE_SCREENSHOT", true)
                .putString("HOME_TILES", "[{\"name\":\"Paid Courses\",\"itemID\":1},{\"name\":\"Live Classes\",\"itemID\":3},{\"name\":\"Blog\",\"itemID\":99}]").commit();
        SettingActivity settings = app.start(SettingActivity.class, null);
        View link = settings.findViewById(R.id.developer_access);
        // The developer access link must be visible for this signed-in user.
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        app.settle();
        Fragment page = settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_container);
        assertTrue(String.valueOf(page), page instanceof DeveloperAccessHostFragment);
        // The host shows the section list first, as its child navigation's primary fragment.
        assertTrue(page.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DeveloperAccessFragment);
        // The page offers a single section, Home Tiles.
        assertEquals(List.of("Home Tiles"), AppTestSupport.texts(page.getView().findViewById(R.id.section)));

        page.getView().findViewById(R.id.section).performClick();
        app.settle();
        Fragment shown = page.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof DeveloperAccessContentFragment);
        List<String> texts = AppTestSupport.texts(shown.getView());
        // Rows are numbered from 1; the Blog tile with itemID 99 is absent, and Live Classes ends
        // in 2 although its itemID is 3, so the trailing number is not the itemID.
        assertEquals(List.of("1. Paid Courses - 1", "2. Live Classes - 2"), texts);
    }
}

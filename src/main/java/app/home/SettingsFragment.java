/*
 * Settings screen fragment whose only state is the SettingViewModel field languagePreferences.
 */
package app.home;

import com.tornevo.core.viewmodel.SettingViewModel;

/** Settings page; its language button switches between English and Hindi. */
public class SettingsFragment extends BaseFragment {

    public SettingViewModel languagePreferences;
}

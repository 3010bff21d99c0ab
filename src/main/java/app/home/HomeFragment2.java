package app.home;

import com.tornevo.core.viewmodel.SettingViewModel;

/**
 * A home screen variant of MainActivity; its language button switches between English and Hindi.
 */
public class HomeFragment2 extends BaseFragment {

    public SettingViewModel settingViewModel;
}

/*
 * Inflates the home layout and sets up a single language toggle button from the fragment's
 * SettingViewModel. The view model is fetched in onCreate so it exists before onCreateView reads
 * the current language to label the button. The click goes to ClickHandler with kind 20.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickHandler;

import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.dream_classes.R;

/**
 * A home screen variant of MainActivity; its language button switches between English and Hindi
 * (ClickHandler kind 20), which restarts the screen.
 */
public class HomeFragment2 extends BaseFragment {

    public SettingViewModel settingViewModel;

    public Button languageButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        languageButton = view.findViewById(R.id.language_button);
        // The button names the language a tap switches to.
        languageButton.setText("hi".equals(settingViewModel.getLanguage()) ? R.string.language_english : R.string.language_hindi);
        languageButton.setOnClickListener(new ClickHandler(this, 20));
        return view;
    }
}

/*
 * Fills the page from the host activity's intent each time the view is created, so the text
 * follows whatever intent that activity holds at that moment.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.dream_classes.R;

/**
 * Page used by AboutActivity: the app's name over the about text that the screen was opened with
 * (the intent's EXTRA_TEXT, as MainActivity.openAboutScreen passes it).
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is detached. A missing EXTRA_TEXT gives null,
        // which TextView shows as empty text.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.about_title)).setText(R.string.app_name);
        ((TextView) view.findViewById(R.id.about_text)).setText(requireActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT));
        return view;
    }
}

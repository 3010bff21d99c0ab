/*
 * Shows each state name as a row in the platform's simple spinner item layout, with no behaviour
 * of its own.
 */
package ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Spinner adapter of the state names on the sign-up form with extra fields. */
public class ExtraFieldsStateAdapter extends ArrayAdapter<String> {

    public ExtraFieldsStateAdapter(Context context, List<String> states) {
        super(context, android.R.layout.simple_spinner_item, states);
    }
}

/*
 * Shows state names in the platform's simple spinner item layout. The given activity is kept in a
 * public field, apart from the context the rows are built with.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Spinner adapter of the state names on the sign-up form. */
public class StateSpinnerAdapter extends ArrayAdapter<String> {

    public final Activity activity;

    public StateSpinnerAdapter(Context context, Activity activity, List<String> states) {
        super(context, android.R.layout.simple_spinner_item, states);
        this.activity = activity;
    }
}

/*
 * Fragment that receives date-picker results; onDateSet's body is empty, so a picked date changes
 * nothing in this class.
 */
package app.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Form with a date field; its date button opens a DatePickerDialog that reports here. */
public class DatePickerFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /** Read by ActionClickListener before it handles a click. */
    public static int DEFAULT_VALUE;

    /**
     * The year, month and day are dropped as they arrive.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }
}

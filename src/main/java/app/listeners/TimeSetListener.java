/*
 * Copies the hour and minute picked in a time picker dialog into the alarm screen's selectedTime
 * calendar, changing it in place.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.tornevo.core.activity.AlarmSetActivity;

import java.util.Calendar;

/**
 * Writes the time picked in the alarm screen's time picker into its selectedTime (ClickHandler
 * kind 0).
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AlarmSetActivity activity;

    public TimeSetListener(AlarmSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // HOUR_OF_DAY takes the picker's 0–23 value, so 9 PM arrives as 21, with no AM/PM field to
        // set.
        activity.selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        // Seconds, milliseconds and the date keep their earlier values.
        activity.selectedTime.set(Calendar.MINUTE, minute);
    }
}

/*
 * Writes a picked date into a Calendar it shares with whoever opened the picker, so the opener
 * reads the choice from its own calendar object. For one host type it also shows the date on
 * screen.
 */
package app.callbacks;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Receives the date picked in a material date picker and writes it into the calendar the picker
 * was opened with (ClickHandler kind 9, the sign-up date of birth; the eligibility calculator's date
 * of birth, which is also shown).
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Shared, not copied: the opener's calendar changes in place.
     */
    public final Calendar calendar;
    /** The screen that opened the picker. */
    public final Object host;
    /** Which caller opened the picker. */
    public final int kind;

    public DateSetListener(Calendar calendar, Object host, int kind) {
        this.calendar = calendar;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, as Calendar.MONTH is.
        calendar.set(Calendar.YEAR, year);
        // Example: 5 March 2001 arrives as year 2001, month 2, day 5, and is shown as 2001-03-05.
        calendar.set(Calendar.MONTH, monthOfYear);
        // Hosts other than the eligibility calculator get only this calendar update; the text
        // shown below uses Locale.US so its digits stay ASCII under any device locale.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The eligibility calculator shows the picked date of birth, which its calculate button
        // (ClickHandler kind 3) stores.
        if (host instanceof com.tornevo.core.activity.EligibilityCalculatorActivity) {
            ((com.tornevo.core.activity.EligibilityCalculatorActivity) host).dobText.setText(
                    new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(calendar.getTime()));
        }
    }
}

/*
 * Copies a date chosen in a DatePickerDialog into the shared Calendar and publishes the resulting
 * epoch milliseconds to the picked-date state.
 */
package app.chat.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;
import androidx.compose.runtime.MutableState;

public final class DateSelectionListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar $calendar;
    public final MutableState $pickedDate$delegate;

    public DateSelectionListener(Calendar calendar, MutableState mutableState) {
        this.$calendar = calendar;
        this.$pickedDate$delegate = mutableState;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's zero-based
        // month matches Calendar's, and the time of day stays whatever the calendar already held.
        this.$calendar.set(1, year);
        this.$calendar.set(2, month);
        this.$calendar.set(5, dayOfMonth);
        this.$pickedDate$delegate.setValue(Long.valueOf(this.$calendar.getTimeInMillis()));
    }
}

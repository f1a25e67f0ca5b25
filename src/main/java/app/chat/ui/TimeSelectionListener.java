/*
 * Copies a time chosen in a TimePickerDialog into the shared Calendar and publishes the resulting
 * epoch milliseconds.
 */
package app.chat.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.util.Calendar;
import androidx.compose.runtime.MutableState;

public final class TimeSelectionListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar $calendar;
    public final MutableState $pickedTime$delegate;

    public TimeSelectionListener(Calendar calendar, MutableState mutableState) {
        this.$calendar = calendar;
        this.$pickedTime$delegate = mutableState;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND; seconds become 0,
        // while the date and milliseconds keep whatever the calendar held.
        this.$calendar.set(11, hourOfDay);
        this.$calendar.set(12, minute);
        this.$calendar.set(13, 0);
        this.$pickedTime$delegate.setValue(Long.valueOf(this.$calendar.getTimeInMillis()));
    }
}

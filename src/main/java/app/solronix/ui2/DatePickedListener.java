/*
 * Second step of a date-then-time pick. The date callback carries the context, the starting
 * ZonedDateTime and the final onPicked callback forward into a TimePickerListener, together with
 * the chosen year, month and day.
 */
package app.solronix.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import java.time.ZonedDateTime;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Context context;
    public final ZonedDateTime initialTime;
    public final Function1 onPicked;

    public DatePickedListener(Context context, ZonedDateTime zonedDateTime, Function1 onPicked) {
        this.context = context;
        this.initialTime = zonedDateTime;
        this.onPicked = onPicked;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // After the date is chosen, ask for the time, starting from the initial time.
        int hour = this.initialTime.getHour();
        int minute = this.initialTime.getMinute();
        // The true argument asks for the 24-hour clock. The month is forwarded exactly as
        // DatePicker reports it, which is zero-based (January is 0).
        new TimePickerDialog(this.context, new TimePickerListener(this.onPicked, year, month, dayOfMonth), hour, minute, true).show();
    }
}

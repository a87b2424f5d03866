/*
 * Stand-in for org.feezu.liuli:timeselector, a date-time picker that is not served here. It
 * hands on to the platform's DatePickerDialog, limited to the start and end it is given, and
 * answers the picked date as "yyyy-MM-dd HH:mm".
 */
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeSelector {
    public enum MODE {YMD}

    public interface ResultHandler {
        void handle(String time);
    }

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final DatePickerDialog dialog;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        dialog = new DatePickerDialog(context, (view, year, month, day) ->
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d 00:00", year, month + 1, day)),
                2000, 0, 1);
        try {
            dialog.getDatePicker().setMinDate(FORMAT.parse(startDate).getTime());
            dialog.getDatePicker().setMaxDate(FORMAT.parse(endDate).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    /**
     * Ignored: the dialog only ever picks a day, as the library's YMD mode does.
     */
    public void setMode(MODE mode) {
    }

    public void show() {
        dialog.show();
    }
}

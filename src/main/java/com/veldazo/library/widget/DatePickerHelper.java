/*
 * Builds a DatePickerDialog opened on the given calendar's day and shows it with a title; the
 * month goes in zero-based, as Calendar.MONTH returns it.
 */
package com.veldazo.library.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/** Shows a titled date picker. */
public class DatePickerHelper {

    /** Today. */
    public static Calendar defaultDate() {
        return Calendar.getInstance();
    }

    public static void show(Context context, String title, Calendar date, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, listener,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}

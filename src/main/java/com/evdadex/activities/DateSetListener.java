/*
 * Receives the date chosen in the picker. It keeps year, month and day on OrderInfoActivity, which
 * seed the dialog, and writes them into the order date field as year-month-day.
 */
package com.evdadex.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.evdadex.report.AppUtils;

class DateSetListener implements DatePickerDialog.OnDateSetListener{
    final OrderInfoActivity activity;
    DateSetListener(OrderInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        activity.selectedYear = year;
        activity.selectedMonth = monthOfYear;
        activity.selectedDay = dayOfMonth;
        // DatePicker months are zero-based, so monthOfYear 0 becomes "1" before AppUtils.padZero
        // is applied.
        String monthString = Integer.toString(activity.selectedMonth + 1);
        String dayString = Integer.toString(activity.selectedDay);
        // set selected date into textview
        activity.orderDateField.setText(new StringBuilder().append(activity.selectedYear).append("-")
                .append(AppUtils.padZero(monthString)).append("-").append(AppUtils.padZero(dayString)));
    }
}

/*
 * Opens the order-date picker: a click on the date field asks the activity for dialog id 0, which
 * onCreateDialog builds.
 */
package com.evdadex.activities;

import android.view.View;

class DateFieldClickListener implements View.OnClickListener {
    final  OrderInfoActivity activity;

    DateFieldClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Show the Date Dialog
        activity.showDialog(0);
    }
}

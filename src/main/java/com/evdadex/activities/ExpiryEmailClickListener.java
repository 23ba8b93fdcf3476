/*
 * Handles the expiry screen's button: it starts the email chooser, then finishAffinity closes this
 * activity and those below it in the task.
 */
package com.evdadex.activities;

import android.view.View;

class ExpiryEmailClickListener implements View.OnClickListener {
    final ApplicationExpiryActivity activity;
    ExpiryEmailClickListener(ApplicationExpiryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.sendExpiryEmail();
        activity.finishAffinity();
    }
}

/*
 * Validates OrderInfoActivity's form when Continue is pressed. It stops at the first failing field
 * with a message and focus or highlight. When every check passes, it copies all fields into the
 * activity's OrderInfo, stores it in MainApp's shared map under "ORDER_INFO", and opens
 * MainActivity.
 */
package com.evdadex.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.ecutting.list.mainactivity.R;
import com.evdadex.report.AppUtils;

class ContinueClickListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    ContinueClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String orderDate = activity.orderDateField.getText().toString();
        // Only an empty string or exactly one space counts as missing. The field starts at today's
        // date and has input type none, so the picker normally fills it.
        if (orderDate.equalsIgnoreCase("") || orderDate.equalsIgnoreCase(" ")) {
            Toast.makeText(activity.getApplicationContext(), R.string.order_date_not_entered_message, Toast.LENGTH_SHORT).show();
            activity.orderDateField.setBackgroundColor(Color.RED);
            activity.orderDateField.requestFocus();
            return;
        }
        // Contact name and company are checked after trimming, so a value of only spaces fails.
        if (activity.contactNameField.getText().toString().trim().equalsIgnoreCase("")) {
            AppUtils.showErrorField(activity.getApplicationContext(), activity.contactNameField, R.string.contact_name_not_entered_message);
            return;
        }
        if (activity.companyField.getText().toString().trim().equalsIgnoreCase("")) {
            AppUtils.showErrorField(activity.getApplicationContext(), activity.companyField, R.string.company_name_not_entered_message);
            return;
        }
        // Email is optional: blank passes. Non-blank text must pass AppUtils.isValidEmail on the
        // untrimmed value.
        if (!activity.emailField.getText().toString().trim().equalsIgnoreCase("") &&
!AppUtils.isValidEmail(activity.emailField.getText().toString())) {
            AppUtils.showErrorField(activity.getApplicationContext(), activity.emailField, R.string.invalid_email_message);
            return;
        }

        // Values are stored untrimmed. Contact number, delivery, colours and message are copied
        // without any check.
        activity.order.setOrderDate(orderDate);
        activity.order.setContactName(activity.contactNameField.getText().toString());
        activity.order.setCompany(activity.companyField.getText().toString());
        activity.order.setContactNo(activity.contactNoField.getText().toString());
        activity.order.setDelivery(activity.deliveryField.getText().toString());
        activity.order.setEmail(activity.emailField.getText().toString());
        activity.order.setMaterial1Colour(activity.material1ColourField.getText().toString());
        activity.order.setMaterial2Colour(activity.material2ColourField.getText().toString());
        activity.order.setEdgingColour(activity.edgingColourField.getText().toString());
        activity.order.setMessage(activity.messageField.getText().toString());
        // The key is fixed, so each successful Continue replaces the previous order in the store.
        MainApp.getStore().put("ORDER_INFO", activity.order);
        Intent intent = new Intent(activity, MainActivity.class);
        // The form is not finished, so Back from MainActivity returns to it with its values
        // intact.
        activity.startActivity(intent);
    }
}

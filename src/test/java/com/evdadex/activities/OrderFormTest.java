/*
 * Exercises the order form reached through the splash and the gate: its date picker, the checks
 * run by Continue, what Continue stores for the next screen, and the version menu item it shares
 * with the tables screen. assertRefused breaks one field of an otherwise valid order and then
 * restores it. Because of that, each later check runs against a form that would otherwise pass.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ecutting.list.mainactivity.R;
import com.evdadex.order.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderFormTest {

    @Test
    public void pickerOpensOnTheFieldsDateAndWritesThePickZeroPadded() throws Exception {
        OrderInfoActivity form = AppDriver.openOrderForm();

        // Clicking the date field opens a DatePickerDialog, which is read back as the latest
        // dialog shown.
        form.orderDateField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker shown = picker.getDatePicker();
        // The picker must open on the date the field already shows; DatePicker counts months from
        // 0, which is why one is added.
        assertEquals(form.orderDateField.getText().toString(),
                String.format("%d-%02d-%02d", shown.getYear(), shown.getMonth() + 1, shown.getDayOfMonth()));
        // Month 10 is November in DatePicker's zero-based months, so the field must read
        // 2025-11-05, with month and day padded to two digits.
        picker.updateDate(2025, 10, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click handling the dialog posted, before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2025-11-05", form.orderDateField.getText().toString());
    }

    private static void assertRefused(OrderInfoActivity form, EditText field, String value, int message) {
        // The valid value is saved and written back at the end, so the next call starts from a
        // form that passes.
        String valid = field.getText().toString();
        field.setText(value);
        form.findViewById(R.id.continue_button).performClick();

        // A refusal must show the field's own message, paint the field red, move focus to it and
        // start no activity.
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, ((ColorDrawable) field.getBackground()).getColor());
        assertTrue(field.isFocused());
        assertNull(shadowOf(form).getNextStartedActivity());
        field.setText(valid);
    }

    @Test
    public void continueRefusesAMissingDateNameOrCompanyAndABadEmail() throws Exception {
        OrderInfoActivity form = AppDriver.openOrderForm();
        AppDriver.fillOrder(form);

        assertRefused(form, form.orderDateField, "", R.string.order_date_not_entered_message);
        // Values made only of spaces are refused as missing for both the name and the company.
        assertRefused(form, form.contactNameField, "  ", R.string.contact_name_not_entered_message);
        assertRefused(form, form.companyField, " ", R.string.company_name_not_entered_message);
        assertRefused(form, form.emailField, "ann@", R.string.invalid_email_message);
    }

    @Test
    public void continueStoresTheOrderAndOpensTheTables() throws Exception {
        OrderInfoActivity form = AppDriver.openOrderForm();
        AppDriver.fillOrder(form);
        // An empty email still lets Continue go on, while the malformed one above is refused.
        form.emailField.setText("");

        AppDriver.continueToTables(form);

        OrderInfo order = (OrderInfo) MainApp.getStore().get("ORDER_INFO");
        // The store must hold the same OrderInfo instance the form keeps in its order field.
        assertSame(form.order, order);
        assertEquals("Ann Smith", order.getContactName());
        assertEquals("Acme Joinery", order.getCompany());
        assertEquals("Deliver to the rear door", order.getMessage());
    }

    @Test
    public void versionMenuItemShowsTheAppNameAndVersion() throws Exception {
        OrderInfoActivity form = AppDriver.openOrderForm();
        AppDriver.fillOrder(form);
        MainActivity tables = AppDriver.continueToTables(form);

        // Both screens must answer the version item with the same long toast showing the app's
        // name and version.
        for (Activity screen : new Activity[] {form, tables}) {
            // A RoboMenu lets each screen's own onCreateOptionsMenu fill a menu without an action
            // bar.
            Menu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_version)));

            Toast toast = ShadowToast.getLatestToast();
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
            assertEquals("Cutting List", ((TextView) toast.getView().findViewById(R.id.text_app_name)).getText().toString());
            assertEquals("Version 1.0", ((TextView) toast.getView().findViewById(R.id.text_version_no)).getText().toString());
        }
    }
}

/*
 * Runs the full launch path to the order form and checks that the shared store exists and that the
 * order date field is visible and shows today's date.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsThroughTheGateToTheOrderForm() throws Exception {
        OrderInfoActivity form = AppDriver.openOrderForm();

        assertNotNull(MainApp.getStore());
        // Today's date in yyyy-MM-dd, the same pattern the date picker writes back.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), form.orderDateField.getText().toString());
        assertTrue(form.orderDateField.isShown());
    }
}

/*
 * Checks the expiry gate that sits between the splash and the order form, using the same
 * SharedPreferences file and key that the app reads. A first run must store a time one year ahead
 * and go on to the order form. A stored time already in the past must route to the expiry screen
 * and leave the gate open. The expiry screen's email button must start a chooser around a
 * prefilled email and then close the screen.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ecutting.list.mainactivity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ExpiryTest {

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunStoresAnExpiryAYearAheadAndGoesOnToTheOrderForm() throws Exception {
        // This is taken before startApp, so the stored time can only differ by how long the launch
        // takes; the one-minute delta covers that.
        Calendar yearAhead = Calendar.getInstance();
        yearAhead.add(Calendar.YEAR, 1);

        AuthenticateActivity gate = AppDriver.next(AppDriver.startApp(), AuthenticateActivity.class);

        // getLong returns the default of 0 when the key was never written, which would miss the
        // expected value by about a year.
        assertEquals(yearAhead.getTimeInMillis(), preferences().getLong("expiry_date", 0), 60_000);
        assertTrue(gate.isFinishing());
        AppDriver.next(gate, OrderInfoActivity.class);
    }

    @Test
    public void pastExpiryShowsTheExpiryScreenAndNotTheOrderForm() throws Exception {
        // commit writes synchronously, so the past expiry is in place before the gate reads it.
        preferences().edit().putLong("expiry_date", System.currentTimeMillis() - 60_000).commit();

        AuthenticateActivity gate = AppDriver.next(AppDriver.startApp(), AuthenticateActivity.class);

        AppDriver.next(gate, ApplicationExpiryActivity.class);
        // Drains every remaining started intent, so an order-form launch queued after the expiry
        // screen would still be caught.
        for (Intent started; (started = shadowOf(gate).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderInfoActivity.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(gate.registerButton.isEnabled());
        assertFalse(gate.isFinishing());
    }

    @Test
    public void expiryEmailGoesToTheConfiguredAddressAndClosesTheApp() {
        ApplicationExpiryActivity expiry = Robolectric.buildActivity(ApplicationExpiryActivity.class).setup().get();

        expiry.findViewById(R.id.email_button).performClick();

        Intent chooser = shadowOf(expiry).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"orders@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Application expired: 555-0100", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(expiry.isFinishing());
    }
}

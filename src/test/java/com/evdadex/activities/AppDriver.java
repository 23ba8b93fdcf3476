/*
 * Walks the app's screens under Robolectric the way a user's taps would. Each step reads the
 * intent that the previous activity started, checks which class it targets, and builds and sets up
 * that activity from the same intent. startApp resets the static entry lists on MainActivity,
 * which outlive a test's activities, and then launches the manifest's launcher. openOrderForm,
 * continueToTables and openTables chain calls to next, so each step depends on the previous screen
 * having already started the one after it.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TableRow;

import com.ecutting.list.mainactivity.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Drives the app as the manifest joins it: each screen is opened from the intent its caller started. */
final class AppDriver {

    /**
     * The intent must name an explicit component, and that class must extend Activity, or
     * asSubclass throws ClassCastException.
     */
    static Class<? extends Activity> screenOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the returned screen is ready
     * for clicks.
     */
    static Activity launch(Intent intent) throws Exception {
        return Robolectric.buildActivity(screenOf(intent), intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so a second
     * call on the same screen yields the intent started after it.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(launch(intent));
    }

    /**
     * Starts the manifest's launcher in a new process, as a device with a SIM would, and waits out
     * the splash.
     */
    static Activity startApp() throws Exception {
        // These lists are static, so without this reset the rows saved by an earlier test would
        // still be present in the next.
        MainActivity.material1Entries = new ArrayList();
        MainActivity.material2Entries = new ArrayList();
        MainActivity.masoniteEntries = new ArrayList();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main looper's clock by two seconds so that messages the splash posted with
        // a delay run; callers then expect the splash to have started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    static OrderInfoActivity openOrderForm() throws Exception {
        AuthenticateActivity gate = next(startApp(), AuthenticateActivity.class);
        return next(gate, OrderInfoActivity.class);
    }

    /** Types a whole valid order into the form. */
    static void fillOrder(OrderInfoActivity form) {
        form.contactNameField.setText("Ann Smith");
        form.companyField.setText("Acme Joinery");
        form.contactNoField.setText("0400 000 000");
        form.emailField.setText("ann@example.com");
        form.deliveryField.setText("Friday");
        form.material1ColourField.setText("Oak");
        form.material2ColourField.setText("White");
        form.edgingColourField.setText("Black");
        form.messageField.setText("Deliver to the rear door");
    }

    /** Presses Continue and opens the tabbed tables that it starts. */
    static MainActivity continueToTables(OrderInfoActivity form) throws Exception {
        form.findViewById(R.id.continue_button).performClick();
        return next(form, MainActivity.class);
    }

    /** From the start, through a valid order form, to the tabbed tables. */
    static MainActivity openTables() throws Exception {
        OrderInfoActivity form = openOrderForm();
        fillOrder(form);
        return continueToTables(form);
    }

    /**
     * Fills the row's leading cells in order, so each of the first values.length children must be
     * an EditText; any cells past the given values are left untouched.
     */
    static void type(TableRow row, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) row.getChildAt(i)).setText(values[i]);
        }
    }

    private AppDriver() {
    }
}

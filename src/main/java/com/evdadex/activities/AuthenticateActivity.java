/*
 * Launch gate that loads app_config.properties. If the expiry check is enabled, it compares today
 * with an expiry timestamp kept in shared preferences, and stores one a year ahead on the first
 * run. Once that time has passed, it opens ApplicationExpiryActivity and disables the register
 * button. Otherwise it opens OrderInfoActivity and finishes itself. registerButton's enabled state
 * carries checkExpiry's result back to onCreate, and onResume repeats the check.
 */
package com.evdadex.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.ecutting.list.mainactivity.R;
import com.evdadex.report.AppUtils;
import com.evdadex.report.PropertiesLoader;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class AuthenticateActivity extends Activity {

    Button registerButton;
    private Properties config;

    /**
     * finish removes this screen from the back stack, so Back from the order form does not return
     * here.
     */
    private void openOrderInfo() {
        Intent intent = new Intent(this, OrderInfoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Any exception is swallowed, which leaves registerButton as it was, so onCreate then proceeds
     * to the order form.
     */
    private void checkExpiry() {
        try {
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            SharedPreferences preferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
            Long expiry = preferences.getLong("expiry_date", 0);
            // getLong returns the default 0 when no expiry has been stored yet. The first run
            // therefore saves now plus one year in milliseconds and does not redirect.
            if (expiry == null || expiry == 0) {
                SharedPreferences.Editor editor = preferences.edit();
                today.add(Calendar.YEAR, 1);
                editor.putLong("expiry_date", today.getTimeInMillis());
                // commit writes synchronously, so the stored expiry exists before any later check
                // reads it.
                editor.commit();
            } else {
                Calendar expiryDate = Calendar.getInstance();
                expiryDate.setTimeInMillis(expiry);
                // Calendar.compareTo returns 1 only when today is strictly after the stored
                // instant; an equal instant does not expire.
                if (today.compareTo(expiryDate) == 1) {
                    Intent intent = new Intent(this, ApplicationExpiryActivity.class);
                    startActivity(intent);
                    // This disabled state is the signal that onCreate reads to skip opening the
                    // order form.
                    registerButton.setEnabled(false);
                }
            }
        } catch (Exception ex) {

        }
    }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_authenticate);
          registerButton = (Button) findViewById(R.id.register_button);

         PropertiesLoader propertiesLoader = new PropertiesLoader(getApplicationContext());
          try {
              config = propertiesLoader.loadProperties("app_config.properties");
          } catch (IOException e) {
          } catch (Exception e) {
          }

          // config is null here only when loading threw, since both catch blocks swallow the
          // error.
          if (config == null){
              AppUtils.showMessage(getApplicationContext(),
                    "Unable to start application. Please contact system administrator.");
              registerButton.setEnabled(false);
          } else {
              // Only "true", compared ignoring case and surrounding spaces, turns the check on.
              // Any other value skips it.
              String valueRemoteServiceEnabled = config.getProperty("app_period_expiry_check_enabled").trim();
              if (valueRemoteServiceEnabled.equalsIgnoreCase("true")) {
                  checkExpiry();
              }
              // checkExpiry disables registration when it opens the expiry screen; the order
              // form is opened, and this activity finished, only while registration stays enabled.
              if (registerButton.isEnabled()) {
                  openOrderInfo();
              }

          }
     }

    /**
     * Repeats the check each time the activity returns to the foreground. A null config means
     * onCreate already disabled registration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (config == null) {
            return;
        }
        String valueRemoteServiceEnabled = config.getProperty("app_period_expiry_check_enabled").trim();
        if (valueRemoteServiceEnabled.equalsIgnoreCase("true")) {
            checkExpiry();
        }
    }
}

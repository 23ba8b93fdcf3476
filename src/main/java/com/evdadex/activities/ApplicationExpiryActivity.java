/*
 * Shows the expiry screen and loads app_config.properties into config. Its one button, through
 * ExpiryEmailClickListener, builds a plain-text send intent from config values and opens an app
 * chooser. The listener then closes the app's task.
 */
package com.evdadex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ecutting.list.mainactivity.R;
import com.evdadex.report.PropertiesLoader;

import java.io.IOException;
import java.util.Properties;

public class ApplicationExpiryActivity extends Activity {

    /**
     * Stays null when loadProperties throws, because both catch blocks swallow the exception.
     */
    private Properties config;

    @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_application_expiry);
          Button emailButton = (Button) findViewById(R.id.email_button);
          PropertiesLoader propertiesLoader = new PropertiesLoader(getApplicationContext());
          try {
              config = propertiesLoader.loadProperties("app_config.properties");
          } catch (IOException e) {
          } catch (Exception e) {
          }

          emailButton.setOnClickListener(new ExpiryEmailClickListener(this));
     }

    /**
     * Package-private so ExpiryEmailClickListener can call it, and reads every value from config.
     */
    final void sendExpiryEmail() {
          final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
          emailIntent.setType("plain/text");
          emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { (String) config.get("app_period_expiry_check_enabled") });
          emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ (String) config.get("email") });
          // The subject is the fixed text "Application expired: " followed by the
          // config_app_tel_no value.
          emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Application expired: " + config.get("config_app_tel_no"));
          // The empty chooser title still lets the user pick any app that handles ACTION_SEND.
          startActivity(Intent.createChooser(emailIntent, ""));
     }


}

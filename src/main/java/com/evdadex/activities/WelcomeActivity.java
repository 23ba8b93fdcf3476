/*
 * Splash screen without a title bar that posts WelcomeRedirectTask to run after 2000 ms on the
 * main thread.
 */
package com.evdadex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.ecutting.list.mainactivity.R;

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
         // Window features must be requested before content is set, or Android throws.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		//This method will be executed once the timer is over
		new Handler().postDelayed(new WelcomeRedirectTask(this),2000);
	}
}

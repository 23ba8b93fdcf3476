/*
 * Runnable that opens AuthenticateActivity from the welcome screen and finishes it, so Back does
 * not return there.
 */
package com.evdadex.activities;

import android.content.Intent;

class WelcomeRedirectTask implements Runnable
{
	final WelcomeActivity activity;

	WelcomeRedirectTask(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Intent myIntent = new Intent(activity, AuthenticateActivity.class);
		activity.startActivity(myIntent);
		activity.finish();
	}
}

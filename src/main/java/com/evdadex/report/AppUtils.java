package com.evdadex.report;

import android.content.Context;
import android.graphics.Color;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils
{
	public static String getVersion()
	{
		return "1.0";
	}

	/**
	 * Pads only one-character strings: "7" becomes "07", while "12" and "123" are unchanged. A
	 * null argument throws NullPointerException.
	 */
	public static String padZero(String str)
	{
		if (str.length() == 1) {
			str = "0" + str;
		}
		return str;
	}

	/**
	 * Shows the message, paints the field red and focuses it; nothing here resets the color.
	 */
	public static void showErrorField(Context context, EditText field, int resourceId)
	{
		Toast toast = Toast.makeText(context, resourceId, Toast.LENGTH_SHORT);
		toast.show();
		field.setBackgroundColor(Color.RED);
		field.requestFocus();
	}

	public static void showMessage(Context context, String message)
	{
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * matches() requires the whole string to fit Patterns.EMAIL_ADDRESS, not just a substring. A
	 * null argument throws.
	 */
	public static boolean isValidEmail(String emailId)
	{
		boolean valid;

		// Set the email string for validation
		String emailStr = emailId;

		// Create the Pattern using the pattern in Patterns class for email
		// address matching
		Pattern pattern = Patterns.EMAIL_ADDRESS;

		// Match the pattern with entered email using the matcher method
		Matcher matcher = pattern.matcher(emailStr);

		// Check whether match is found
		valid = matcher.matches();

		return valid;
	}

}

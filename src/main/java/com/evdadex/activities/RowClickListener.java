/*
 * Marks a tapped row grey and records its view id in the activity's selectedRowId. This listener
 * never clears the grey.
 */
package com.evdadex.activities;

import android.graphics.Color;
import android.view.View;

class RowClickListener implements View.OnClickListener
{

	final TableEntryActivity activity;

	RowClickListener(TableEntryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		v.setBackgroundColor(Color.GRAY);

		System.out.println("Row clicked: " + v.getId());

		activity.selectedRowId = v.getId();
	}
}

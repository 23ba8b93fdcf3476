package com.evdadex.activities;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TableRow;

class RowCheckBoxListener implements CompoundButton.OnCheckedChangeListener
{
	final TableEntryActivity activity;

	RowCheckBoxListener(TableEntryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Records the current rowCount, not this row's position. onClick only tests whether the
		// list is empty. Unchecking repaints white and leaves the list unchanged.
		if (isChecked) {
			buttonView.setBackgroundColor(Color.RED);
			((TableRow) buttonView.getParent()).setBackgroundColor(Color.RED);
			activity.checkedRows.add(activity.rowCount);
		} else {
			buttonView.setBackgroundColor(Color.WHITE);
			((TableRow) buttonView.getParent()).setBackgroundColor(Color.WHITE);
		}
	}
}

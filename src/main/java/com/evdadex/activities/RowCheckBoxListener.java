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
		// Records the checked box, and unchecking takes it out again; onClick only tests whether
		// the list is empty.
		if (isChecked) {
			buttonView.setBackgroundColor(Color.RED);
			((TableRow) buttonView.getParent()).setBackgroundColor(Color.RED);
			activity.checkedRows.add(buttonView);
		} else {
			activity.checkedRows.remove(buttonView);
			buttonView.setBackgroundColor(Color.WHITE);
			((TableRow) buttonView.getParent()).setBackgroundColor(Color.WHITE);
		}
	}
}

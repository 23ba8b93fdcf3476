/*
 * Copies the header check box's state to the check box that ends each table row, so one tap checks
 * or unchecks every row.
 */
package com.evdadex.activities;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableRow;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener
{
	final TableEntryActivity activity;

	SelectAllListener(TableEntryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		for (int i = 0; i < activity.tableLayout.getChildCount(); i++) {
			Object nextChild = activity.tableLayout.getChildAt(i);
			if (!(nextChild instanceof TableRow)) {
				continue;
			}
			TableRow row = (TableRow) nextChild;
			int columns = row.getChildCount();
			Object lastChild = row.getChildAt(columns - 1);
			if (lastChild instanceof CheckBox) {
				CheckBox cb = (CheckBox) lastChild;
				// The header's own box already has this state, so no listener fires for it again;
				// each row box that changes fires RowCheckBoxListener, which updates checkedRows.
				cb.setChecked(isChecked);
			}
		}
	}
}

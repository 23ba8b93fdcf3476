/*
 * Material2 tab. setupRows finds the table and adds the inherited header row plus one starting
 * row. saveEntries replaces MainActivity.material2Entries with the text of each EditText in every
 * non-empty row, in row then column order.
 */
package com.evdadex.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ecutting.list.mainactivity.R;

import java.util.ArrayList;

public class MaterialTwoTableEntryLayout extends TableEntryActivity {

	@Override
	protected void setupRows() {
		tableLayout = (TableLayout) findViewById(R.id.material_table);
		addHeaderRow();
		TableRow tableRow = createRow();
		tableLayout.addView(tableRow);
	}

	@Override
	protected void saveEntries() {
		// A fresh list on each save, so earlier saves leave no stale rows behind.
		MainActivity.material2Entries = new ArrayList();
		int childrenCount = tableLayout.getChildCount();
		for (int rec=0; rec < childrenCount; rec++) {    		
			View view = tableLayout.getChildAt(rec);

			if (view instanceof TableRow) {
				TableRow row = (TableRow) view;
				// Children that are not TableRows, and rows that isRowEmpty reports, add nothing.
				if (!isRowEmpty(row)) {				
					for (int i=0; i < row.getChildCount(); i++) {
						View cell = row.getChildAt(i);
						if (cell instanceof EditText) {
							EditText cellData = (EditText) cell;
							MainActivity.material2Entries.add(cellData.getText().toString());
						}
					}
				}
			}
		}
	}

}

/*
 * Masonite tab of MainActivity: a table of length, width and quantity cells plus a checkbox per
 * row, built on TableEntryActivity. setupRows finds the table, adds a header row with a check-all
 * box, then one empty data row. saveEntries replaces MainActivity.masoniteEntries with the text of
 * every EditText in each row that isRowEmpty rejects. Row clicks go to MasoniteRowClickListener
 * and checkbox changes go to MasoniteRowCheckListener.
 */
package com.evdadex.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ecutting.list.mainactivity.R;

import java.util.ArrayList;

public class MasoniteTableEntryLayout extends TableEntryActivity {

	@Override
	protected void addHeaderRow() {
		TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
		TableRow tableRow = new TableRow(getApplicationContext());
		tableRow.setLayoutParams(rowLayoutParams);
		TextView cell = createCell(R.color.app_tab_color);
		TextView cell2 = createCell(R.color.app_tab_color);
		TextView cell3 = createCell(R.color.app_tab_color);
		cell.setText(R.string.length_header);
		cell2.setText(R.string.width_header);
		cell3.setText(R.string.quantity_header);
		tableRow.addView(cell);
		tableRow.addView(cell2);
		tableRow.addView(cell3);
		// The header checkbox is the header's last child, so the check-all loop also sets it.
		CheckBox checkBox = new CheckBox(this);
		// A 0.7 scale draws the box at 70% of its normal size in both directions.
		checkBox.setScaleX(0.7f);
		checkBox.setScaleY(0.7f);
		checkBox.setOnCheckedChangeListener(new MasoniteCheckAllListener(this));
		tableRow.addView(checkBox);
		tableLayout.addView(tableRow);
	}

	@Override
	protected TableRow createRow() {
		TableRow tableRow = new TableRow(this);
		tableRow.setClickable(true);
		tableRow.setOnClickListener(new MasoniteRowClickListener(this));
		// Three numeric cells, one under each header column.
		for (int col=0; col<3; col++) {
			EditText cell = new EditText(this);
			cell.setTextSize(10);
			cell.setWidth(30);
			cell.setGravity(Gravity.CENTER);
			// The decimal flag allows values such as 12.5, while the plain number class offers no
			// minus sign.
			cell.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			tableRow.addView(cell);
		}
		CheckBox checkBox = new CheckBox(this);
		checkBox.setScaleX(0.7f);
		checkBox.setScaleY(0.7f);
		checkBox.setOnCheckedChangeListener(new MasoniteRowCheckListener(this));
		tableRow.addView(checkBox);

		// Counts rows created, including the first one. MasoniteRowCheckListener reads this value.
		rowCount++;
		return tableRow;
	}

	@Override
	protected void saveEntries() {
		// A new list on each save, so rows saved earlier are not added twice.
		MainActivity.masoniteEntries = new ArrayList();
		int childrenCount = tableLayout.getChildCount();
		for (int rec=0; rec < childrenCount; rec++) {
			View view = tableLayout.getChildAt(rec);

			// The header row holds TextViews, not EditTexts, so it adds nothing even when
			// isRowEmpty does not skip it.
			if (view instanceof TableRow) {
				TableRow row = (TableRow) view;
				if (!isRowEmpty(row)) {
					// Each saved row adds exactly its three cell texts. For example, rows
					// 2400/1200/3 and 1800/600/1 yield a list of six strings.
					for (int i=0; i < row.getChildCount(); i++) {
						View cell = row.getChildAt(i);
						if (cell instanceof EditText) {
							EditText cellData = (EditText) cell;
							MainActivity.masoniteEntries.add(cellData.getText().toString());
						}
					}
				}
				
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only delegates; building the table happens in setupRows.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupRows() {
		tableLayout = (TableLayout) findViewById(R.id.material_table);
    	// The header is added first, so it is child 0 and the data row comes after it.
    	addHeaderRow();
		TableRow tableRow = createRow();
    	tableLayout.addView(tableRow);
	}
	
	
}

/*
 * Base screen for editing a table of numeric entries. onCreate loads the layout, wires the add,
 * subtract and submit buttons, creates checkedRows and then calls the subclass's setupRows; the
 * table methods here read tableLayout, which this class never assigns. Each data row has six
 * decimal fields and a trailing check box, RowCheckBoxListener tracks checked boxes, and the
 * subtract button removes checked rows. saveEntries runs on every pause and before a report is
 * built.
 */
package com.evdadex.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.ecutting.list.mainactivity.R;
import com.lowagie.text.Image;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class TableEntryActivity extends Activity implements View.OnClickListener
{
	/**
	 * Incremented by each createRow call and decremented once per subtract click that finds
	 * checked rows.
	 */
	protected int rowCount = 0;

	/**
	 * Raw list of CheckBox views, created in onCreate before setupRows so listeners attached there
	 * can use it.
	 */
	protected List checkedRows;

	protected int selectedRowId = -1;

	TableLayout tableLayout;

	private Button addButton;

	private Button subtractButton;


	private Toast toast;

	/**
	 * Decodes the report_logo.jpg asset, re-encodes it as PNG bytes for iText's Image.getInstance,
	 * and scales it to fit a 100 by 100 point box keeping its aspect ratio, so 400 by 200 becomes
	 * 100 by 50.
	 */
	final Image loadLogo()
	{
		Image png = null;

		try {
			InputStream is = getAssets().open("report_logo.jpg");
			Bitmap bm = BitmapFactory.decodeStream(is);
			is.close();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

			png = Image.getInstance(baos.toByteArray());
			png.scaleToFit(100f, 100f);

		} catch (Exception e) {
			// the logo stays null when it can't be loaded
		}

		return png;
	}

	private void removeCheckedRows()
	{
		// Index 0 is the header row, whose box is the select-all box, so it is never removed. A
		// removal shifts later rows down, so the scan restarts; setting i to 0 makes the loop
		// resume at index 1.
		for (int i = 0; i < tableLayout.getChildCount(); i++) {
			Object nextChild = tableLayout.getChildAt(i);
			if (!(nextChild instanceof TableRow)) {
				continue;
			}
			TableRow row = (TableRow) nextChild;
			int columns = row.getChildCount();
			Object lastChild = row.getChildAt(columns - 1);
			if (lastChild instanceof CheckBox) {
				CheckBox cb = (CheckBox) lastChild;
				boolean isChecked = cb.isChecked();
				if (isChecked && i != 0) {

					tableLayout.removeView(row);
					i = 0;
				}
			}
		}
	}

	/**
	 * color is a color resource id; 0 skips the background, leaving white centered 12sp text.
	 */
	protected TextView createCell(int color)
	{
		TextView tv = new TextView(this);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		tv.setTextColor(Color.WHITE);

		if (color != 0) {
			tv.setBackgroundResource(color);
		}
		tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		return tv;
	}

	protected abstract void setupRows();

	/**
	 * True only when every EditText child is blank after trimming; the check box and other
	 * children are ignored, and a row with no EditText counts as empty. Cells '' and ' 3 ' give
	 * false.
	 */
	protected boolean isRowEmpty(TableRow row)
	{
		boolean result = true;

		int count = row.getChildCount();

		for (int i = 0; i < count; i++) {
			Object nextChild = row.getChildAt(i);
			if (nextChild instanceof EditText) {
				EditText et = (EditText) nextChild;
				String value = et.getText().toString().trim();
				result = value.equalsIgnoreCase("") && result;

			}
		}

		return result;
	}

	protected void addHeaderRow()
	{
		LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TableRow row = new TableRow(getApplicationContext());
		row.setLayoutParams(rowParams);

		final TextView tv1 = createCell(R.color.app_tab_color);
		final TextView tv2 = createCell(R.color.app_tab_color);
		final TextView tv3 = createCell(R.color.app_tab_color);
		final TextView tv4 = createCell(R.color.app_tab_color);
		final TextView tv5 = createCell(R.color.app_tab_color);
		final TextView tv6 = createCell(R.color.app_tab_color);

		tv1.setText(R.string.length_header);
		tv2.setText(R.string.width_header);
		tv3.setText(R.string.quantity_header);
		tv4.setText(R.string.edge_long_header);
		tv5.setText(R.string.edge_short_header);
		tv6.setText(R.string.potholes_header);

		tv6.setBackgroundResource(R.color.app_tab_color);

		row.addView(tv1);
		row.addView(tv2);
		row.addView(tv3);
		row.addView(tv4);
		row.addView(tv5);
		row.addView(tv6);

		// The select-all box goes in the last column, the position SelectAllListener and
		// removeCheckedRows read, so header and data rows line up.
		CheckBox cb = new CheckBox(TableEntryActivity.this);
		cb.setScaleX(0.7f);
		cb.setScaleY(0.7f);
		cb.setOnCheckedChangeListener(new SelectAllListener(this));
		row.addView(cb);

		tableLayout.addView(row);
	}

	/**
	 * Builds but does not attach a row; the caller adds it to tableLayout, and the check box must
	 * stay the last child.
	 */
	protected TableRow createRow()
	{
		TableRow row = new TableRow(TableEntryActivity.this);
		row.setClickable(true);
		row.setOnClickListener(new RowClickListener(this));

		for (int i = 0; i < 6; i++) {
			EditText et1 = new EditText(TableEntryActivity.this);
			et1.setTextSize(10f);
			et1.setWidth(30);
			et1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			row.addView(et1);
		}

		CheckBox cb = new CheckBox(TableEntryActivity.this);
		cb.setScaleX(0.7f);
		cb.setScaleY(0.7f);
		cb.setOnCheckedChangeListener(new RowCheckBoxListener(this));
		row.addView(cb);

		rowCount++;

		return row;
	}

	protected abstract void saveEntries();

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.add_button) {
			TableRow row = createRow();
			tableLayout.addView(row);
		} else if (v.getId() == R.id.subtract_button) {
			if (checkedRows.size() == 0) {
				toast = Toast.makeText(getApplicationContext(), R.string.entry_not_selected_message, Toast.LENGTH_SHORT);
				toast.show();
			} else {
				rowCount--;
				removeCheckedRows();
				// Child 0 is the header row; its select-all box is unchecked so it does not stay
				// checked once the checked rows are gone.
				TableRow row = (TableRow) tableLayout.getChildAt(0);
				int columns = row.getChildCount();
				CheckBox cb = (CheckBox) row.getChildAt(columns - 1);
				cb.setChecked(false);

				// Removed boxes never fire their unchecked callback, so the list is cleared here.
				checkedRows.clear();
				selectedRowId = -1;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_table_entry_layout);
		addButton = (Button) findViewById(R.id.add_button);
		addButton.setOnClickListener(this);
		subtractButton = (Button) findViewById(R.id.subtract_button);
		subtractButton.setOnClickListener(this);
		
		Button submitButton = (Button)findViewById(R.id. submit_button);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(new ReportButtonListener(this));

		checkedRows = new ArrayList();

		setupRows();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_table_entry_layout, menu);
		return true;
	}

	@Override
	protected void onPause()
	{
		// Runs before super.onPause so entries are saved whenever the screen is left.
		saveEntries();
		super.onPause();
	}	

}

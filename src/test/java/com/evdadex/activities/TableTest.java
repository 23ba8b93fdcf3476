/*
 * Drives each table-entry screen on its own, built directly rather than through the tabs: it adds
 * rows, selects and checks them, uses the header box that checks every row, and removes the
 * checked ones. Rows are found by index in the TableLayout, where child 0 is the header and every
 * row ends in its check box. saveTypedRow checks that pausing a screen copies its filled rows into
 * MainActivity's static list for that material.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ecutting.list.mainactivity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

    private static TableRow row(TableEntryActivity screen, int index) {
        return (TableRow) screen.tableLayout.getChildAt(index);
    }

    private static CheckBox box(TableRow row) {
        // The check box is always the last cell of a row.
        return (CheckBox) row.getChildAt(row.getChildCount() - 1);
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Adds, marks, selects and removes rows the way a user would on one table screen. */
    private static void driveTable(Class<? extends TableEntryActivity> screenClass, int columns) {
        TableEntryActivity screen = Robolectric.buildActivity(screenClass).setup().get();
        TableLayout table = screen.tableLayout;
        // A new screen holds the header plus one empty entry row.
        assertEquals(2, table.getChildCount());
        // One cell per column plus the trailing check box, for example 7 cells for the six-column
        // material table.
        assertEquals(columns + 1, row(screen, 0).getChildCount());

        // With nothing checked, subtract only shows a toast and removes nothing.
        screen.findViewById(R.id.subtract_button).performClick();
        assertEquals(screen.getString(R.string.entry_not_selected_message), ShadowToast.getTextOfLatestToast());
        assertEquals(2, table.getChildCount());

        screen.findViewById(R.id.add_button).performClick();
        screen.findViewById(R.id.add_button).performClick();
        assertEquals(4, table.getChildCount());
        TableRow added = row(screen, 3);
        assertEquals(columns + 1, added.getChildCount());
        // The last data column accepts decimal numbers.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) added.getChildAt(columns - 1)).getInputType());

        added.performClick();
        assertEquals(Color.GRAY, background(added));
        // Checking the box replaces the grey selection colour with red on the row itself.
        box(added).setChecked(true);
        assertEquals(Color.RED, background(added));

        // The header box in row 0 checks, and then unchecks, every entry row.
        box(row(screen, 0)).setChecked(true);
        for (int i = 1; i < 4; i++) {
            assertTrue(box(row(screen, i)).isChecked());
        }
        box(row(screen, 0)).setChecked(false);
        for (int i = 1; i < 4; i++) {
            assertFalse(box(row(screen, i)).isChecked());
        }

        // Row 2 is the only row left unchecked, so after rows 1 and 3 are removed it must move up
        // to index 1.
        TableRow kept = row(screen, 2);
        box(row(screen, 1)).setChecked(true);
        box(row(screen, 3)).setChecked(true);
        screen.findViewById(R.id.subtract_button).performClick();
        assertEquals(2, table.getChildCount());
        assertEquals(kept, row(screen, 1));

        // Checking the header also checks the one remaining entry row, so subtract leaves only the
        // header, whose own box is then cleared.
        box(row(screen, 0)).setChecked(true);
        screen.findViewById(R.id.subtract_button).performClick();
        assertEquals(1, table.getChildCount());
        assertFalse(box(row(screen, 0)).isChecked());
    }

    @Test
    public void materialTableAddsMarksAndRemovesRows() {
        driveTable(MaterialTableEntryLayout.class, 6);
    }

    @Test
    public void masoniteTableAddsMarksAndRemovesRows() {
        driveTable(MasoniteTableEntryLayout.class, 3);
    }

    private static List<?> saveTypedRow(Class<? extends TableEntryActivity> screenClass, String... values) {
        ActivityController<? extends TableEntryActivity> controller = Robolectric.buildActivity(screenClass).setup();
        TableEntryActivity screen = controller.get();
        screen.findViewById(R.id.add_button).performClick();
        // Row 2 is the row just added; row 1 stays blank and must be left out of what is saved.
        AppDriver.type(row(screen, 2), values);
        // Pausing is what triggers the save, so the static list is only read after this call.
        controller.pause();
        return Arrays.asList(values);
    }

    @Test
    public void pausingSavesTheTypedRowsAndLeavesOutBlankOnes() {
        // Each screen fills its own static list, and that list must equal the typed strings in
        // column order, with nothing from the blank row.
        assertEquals(saveTypedRow(MaterialTableEntryLayout.class, "1200", "600", "2", "1", "1", "0"), MainActivity.material1Entries);
        assertEquals(saveTypedRow(MaterialTwoTableEntryLayout.class, "900", "450", "4", "2", "0", "1"), MainActivity.material2Entries);
        assertEquals(saveTypedRow(MasoniteTableEntryLayout.class, "2440", "1220", "1"), MainActivity.masoniteEntries);
    }
}

/*
 * Opens the tables through the app's normal path and checks the three tabs: their titles, the
 * white title text, the background of the selected tab, and how many header cells the visible
 * table has. It also checks the LAST_MATERIAL_TAB flag in the shared store, which must be true
 * only while the Masonite tab is shown.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ecutting.list.mainactivity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static int background(TabWidget tabs, int tab) {
        return ((ColorDrawable) tabs.getChildTabViewAt(tab).getBackground()).getColor();
    }

    /** Checks the selected tab's colours, its table's width in cells, and the Masonite flag. */
    private static void assertSelected(MainActivity main, int selected, int headerCells, boolean masonite) {
        TabWidget tabs = main.tabHost.getTabWidget();
        for (int tab = 0; tab < 3; tab++) {
            // The selected tab must use the alternate colour, and every other tab the plain tab
            // colour.
            int colour = tab == selected ? R.color.alternate_list_color : R.color.app_tab_color;
            assertEquals(main.getColor(colour), background(tabs, tab));
        }
        TableLayout table = main.tabHost.getCurrentView().findViewById(R.id.material_table);
        // Header cells are the data columns plus the check box: 4 for the three Masonite columns
        // and 7 for a six-column material table.
        assertEquals(headerCells, ((TableRow) table.getChildAt(0)).getChildCount());
        assertEquals(masonite, MainApp.getStore().get("LAST_MATERIAL_TAB"));
    }

    @Test
    public void threeTabsShowTheirTablesAndMarkTheMasoniteTab() throws Exception {
        MainActivity main = AppDriver.openTables();
        TabWidget tabs = main.tabHost.getTabWidget();

        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Material1", "Material2", "Masonite"};
        for (int tab = 0; tab < 3; tab++) {
            TextView title = tabs.getChildTabViewAt(tab).findViewById(android.R.id.title);
            assertEquals(titles[tab], title.getText().toString());
            assertEquals(Color.WHITE, title.getCurrentTextColor());
        }
        // Tab 0 is the one selected when the screen opens.
        assertEquals(main.getColor(R.color.alternate_list_color), background(tabs, 0));

        // Going to tab 2 and then back to tab 1 shows that tab changes both set and clear the
        // flag, not only the first display.
        main.tabHost.setCurrentTab(2);
        assertSelected(main, 2, 4, true);
        main.tabHost.setCurrentTab(1);
        assertSelected(main, 1, 7, false);
    }
}

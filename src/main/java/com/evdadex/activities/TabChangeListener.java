/*
 * Reacts to tab switches in MainActivity. It records in the shared store whether the third tab is
 * current, then resets every tab's colour and highlights the current one.
 */
package com.evdadex.activities;

import android.widget.TabHost;

import com.ecutting.list.mainactivity.R;

class TabChangeListener implements TabHost.OnTabChangeListener{
    final MainActivity activity;
    TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabChanged(String tabId) {
        // Comparing indicator views is the same as checking that the current index is 2, the
        // Masonite tab.
        if (activity.tabHost.getTabWidget().getChildAt(activity.tabHost.getCurrentTab()) == activity.tabHost.getTabWidget().getChildAt(2)) {
            MainApp.getStore().put("LAST_MATERIAL_TAB", true);
        } else {
           MainApp.getStore().put("LAST_MATERIAL_TAB", false);
        }
        activity.setTabBackgrounds();
        // The reset comes first, so only the current tab keeps the highlight.
        activity.tabHost.getTabWidget().getChildAt(activity.tabHost.getCurrentTab()).setBackgroundResource(R.color.alternate_list_color);
    }
}

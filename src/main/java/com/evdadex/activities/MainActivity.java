/*
 * Hosts three tabs in a TabHost, each running its own activity: MaterialTableEntryLayout,
 * MaterialTwoTableEntryLayout and MasoniteTableEntryLayout. The static entry lists are where those
 * tab activities write their rows when they save, each save swapping in a new list. Tab colours
 * are set at creation, and TabChangeListener resets them on every switch, giving the current tab
 * the alternate colour. The options menu's version item shows a custom toast with the app name and
 * version.
 */
package com.evdadex.activities;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.ecutting.list.mainactivity.R;
import com.evdadex.report.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TabActivity {
	/**
	 * Set to the most recently created instance in onCreate.
	 */
	private static MainActivity instance;
	/**
	 * Each list holds the cell texts of every non-empty row, in row then column order. Example:
	 * Masonite rows "2400,1200,3" and "1800,600,1" give six strings.
	 */
	public static List material1Entries = new ArrayList();
	public static List material2Entries = new ArrayList();
	public static List masoniteEntries = new ArrayList();
	
	TabHost tabHost;
	
	/**
	 * Package-private so TabChangeListener can reset every tab to the base colour before it
	 * highlights the current one.
	 */
	final void setTabBackgrounds() {
		int tabCount = tabHost.getTabWidget().getChildCount();
		for (int i = 0; i < tabCount; i++) {
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.app_tab_color));
		}
	}
	
	/**
	 * Assumes each tab indicator, built from a plain text label, has a TextView with id
	 * android.R.id.title.
	 */
	private void setTabTextWhite() {
		TabWidget tabWidget = tabHost.getTabWidget();
	    for(int i=0;i<tabWidget.getChildCount();i++)
	    {
	        TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
	        tv.setTextColor(Color
	                .WHITE);
	    }
	}

	private void showVersionToast() {
		LayoutInflater inflater = getLayoutInflater();
		 
		View layout = inflater.inflate(R.layout.version_toast_layout,
		                               (ViewGroup) findViewById(R.id.custom_toast_layout));
	
		// set the text in the view
		TextView appName = (TextView) layout.findViewById(R.id.text_app_name);
		appName.setText(getResources().getString(R.string.app_name));
		TextView textVersion = (TextView) layout.findViewById(R.id.text_version_no);    
		textVersion.setText("Version " + AppUtils.getVersion());

		Toast toast = new Toast(getApplicationContext());
		// Centres the toast vertically with no x or y offset.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		instance = this;
		tabHost = getTabHost();
		TabSpec material1Spec = tabHost.newTabSpec("Material1");
		material1Spec.setIndicator("Material1");
		Intent material1Intent = new Intent(this, MaterialTableEntryLayout.class);
		material1Spec.setContent(material1Intent);
		// Tabs are indexed in the order they are added: Material1 is 0, Material2 is 1 and
		// Masonite is 2. TabChangeListener relies on index 2.
		tabHost.addTab(material1Spec);
		TabSpec material2Spec = tabHost.newTabSpec("Material2");
		material2Spec.setIndicator("Material2");
		Intent material2Intent = new Intent(this, MaterialTwoTableEntryLayout.class);
		material2Spec.setContent(material2Intent);
		tabHost.addTab(material2Spec);
		TabSpec masoniteSpec = tabHost.newTabSpec("Masonite");
		masoniteSpec.setIndicator("Masonite");
		Intent masoniteIntent = new Intent(this, MasoniteTableEntryLayout.class);
		masoniteSpec.setContent(masoniteIntent);
		tabHost.addTab(masoniteSpec);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// All tabs first get the base colour, and then the next lines whiten labels and mark tab
		// 0.
		setTabBackgrounds();
		setTabTextWhite();
		// Tab 0 is current at start, so it is highlighted here. Later switches are handled by
		// TabChangeListener.
		tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.color.alternate_list_color);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.action_bar_menu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.action_version:
	        	showVersionToast();
	            return true;
	        default:
	            // Items other than the version item fall back to the default handling.
	            return super.onOptionsItemSelected(item);
	    }
	}
}

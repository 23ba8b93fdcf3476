/*
 * Paints a clicked row grey and stores its view id as the layout's selectedRowId, replacing any id
 * stored before.
 */
package com.evdadex.activities;

import android.graphics.Color;
import android.view.View;

class MasoniteRowClickListener implements View.OnClickListener {
    final MasoniteTableEntryLayout layout;

    MasoniteRowClickListener(MasoniteTableEntryLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        v.setBackgroundColor(Color.GRAY);
        System.out.println("Row clicked: " + v.getId());
        layout.selectedRowId = v.getId();

    }
}

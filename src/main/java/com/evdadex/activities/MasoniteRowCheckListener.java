/*
 * Colours a row red when its check box is ticked and white when cleared, and keeps the layout's
 * shared checkedRows in step, so a box is in that collection exactly while it is checked.
 */
package com.evdadex.activities;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TableRow;

class MasoniteRowCheckListener  implements CompoundButton.OnCheckedChangeListener {
    final MasoniteTableEntryLayout layout;
    MasoniteRowCheckListener(MasoniteTableEntryLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's parent is cast to TableRow, so each box must sit directly inside a row.
        if (isChecked) {
            buttonView.setBackgroundColor(Color.RED);
            ((TableRow) buttonView.getParent()).setBackgroundColor(Color.RED);
            layout.checkedRows.add(buttonView);
        } else {
            layout.checkedRows.remove(buttonView);
            buttonView.setBackgroundColor(Color.WHITE);
            ((TableRow) buttonView.getParent()).setBackgroundColor(Color.WHITE);
        }
    }

}

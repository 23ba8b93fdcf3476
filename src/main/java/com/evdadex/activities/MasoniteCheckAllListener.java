package com.evdadex.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableRow;

/**
 * Header checkbox handler: sets every row's last child, when it is a CheckBox, to match, including
 * the header's own box. Each change fires that row's MasoniteRowCheckListener, so the rows turn red or
 * white along with it.
 */
class MasoniteCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final MasoniteTableEntryLayout layout;
    MasoniteCheckAllListener(MasoniteTableEntryLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int childCount = layout.tableLayout.getChildCount();
        if (isChecked) {
            for (int i=0; i < childCount; i++) {
                View view = layout.tableLayout.getChildAt(i);
                if (view instanceof TableRow) {
                    TableRow row = (TableRow) view;
                    int cellCount = row.getChildCount();
                    // Relies on the checkbox being the last cell of each row.
                    View cell = row.getChildAt(cellCount - 1);
                    if (cell instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) cell;
                        checkBox.setChecked(true);
                    }

                }
            }
        } else {
            for (int i=0; i < childCount; i++) {
                View view = layout.tableLayout.getChildAt(i);
                if (view instanceof TableRow) {
                    TableRow row = (TableRow) view;
                    int cellCount = row.getChildCount();
                    View cell = row.getChildAt(cellCount - 1);
                    if (cell instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) cell;
                        checkBox.setChecked(false);
                    }

                }
            }
        }

    }
}

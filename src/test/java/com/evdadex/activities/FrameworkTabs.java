/*
 * Provides empty shadows that take the place of Robolectric's tab shadows, plus a Manager shadow
 * that keeps one ActivityController per tab id and remembers which controller is resumed. Each
 * time a tab is asked for, the outgoing activity is paused first, the tab's activity is created
 * only on its first request, and then it is resumed. Because of this order, switching back to a
 * tab reuses the same activity and whatever it still holds.
 */
package com.evdadex.activities;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric's own TabHost, TabSpec and TabActivity shadows keep tab specs in a list and add no
 * tab views, so the empty shadows here take their place and the framework's tab code runs. The
 * framework's LocalActivityManager needs a device's ActivityThread; Manager does its part here:
 * it runs each tab's activity through Robolectric and pauses the one that loses the tab.
 */
final class FrameworkTabs {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class Manager {
        /**
         * Entries are never removed, so a tab's activity lives until the test ends.
         */
        private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
        /**
         * The controller of the tab last shown, or null before the first request.
         */
        private ActivityController<? extends Activity> resumed;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> tab = started.get(id);
            // The outgoing tab gets its pause before the incoming one is created or resumed; if
            // the same tab is requested again, nothing is paused.
            if (resumed != null && resumed != tab) {
                resumed.pause();
            }
            if (tab == null) {
                // Created, started and post-created but not yet resumed, so that the resume below
                // is the only place where any tab is resumed.
                tab = Robolectric.buildActivity(AppDriver.screenOf(intent), intent).create().start().postCreate(null);
                started.put(id, tab);
            }
            // Skipped when the resumed tab is requested again, so it is never resumed twice in a
            // row.
            if (resumed != tab) {
                tab.resume();
            }
            resumed = tab;
            // The framework's TabHost shows this window's decor view as the tab's content.
            return tab.get().getWindow();
        }
    }

    private FrameworkTabs() {
    }
}

/*
 * Application subclass that creates one process-wide map when the app starts. Activities share
 * values such as the order and the last tab through getStore.
 */
package com.evdadex.activities;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MainApp extends Application {
    private static MainApp instance;

    public static Map getStore() {
        return store;
    }

    /**
     * Null until onCreate runs, then the same HashMap for the whole process.
     */
    private static Map store;

    private void initStore() {
        store = new HashMap();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assign the global variable
        instance = this;
        instance.initStore();
    }

}

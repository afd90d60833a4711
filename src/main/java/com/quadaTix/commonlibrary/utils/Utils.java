package com.quadatix.commonlibrary.utils;

import android.app.Application;

/**
 * Holds the Application, set once by MainApp.onCreate.
 */
public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}

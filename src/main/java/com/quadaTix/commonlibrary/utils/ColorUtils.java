/*
 * Resolves a colour resource through the Application held by Utils, so Utils.init must run first.
 */
package com.quadatix.commonlibrary.utils;

import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }
}

/*
 * Splash layout's binding type; adds nothing beyond SimpleBinding's single dirty flag, so it only
 * rebinds as a whole.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/activity_splash.xml: no variables. */
public abstract class SplashBinding extends SimpleBinding {
    protected SplashBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

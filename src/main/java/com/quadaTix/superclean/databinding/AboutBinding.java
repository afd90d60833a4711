/*
 * Holds no views or variables for the about layout; it only passes its constructor arguments up to
 * SimpleBinding.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/activity_about.xml: no variables. */
public abstract class AboutBinding extends SimpleBinding {
    protected AboutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

/*
 * Carries nothing beyond SimpleBinding for the more layout; the constructor only passes its
 * arguments up.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/fragment_more.xml: no variables. */
public abstract class MoreBinding extends SimpleBinding {
    protected MoreBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

/*
 * Has no views or variables for the mine layout; its constructor just forwards its arguments to
 * SimpleBinding.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/fragment_mine.xml: no variables. */
public abstract class MineBinding extends SimpleBinding {
    protected MineBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

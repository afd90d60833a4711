/*
 * Binds the mine layout with a local field count of 0, then tags the root and calls invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MineBindingImpl extends MineBinding {
    public MineBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

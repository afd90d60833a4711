/*
 * Builds the about layout's binding with a local field count of 0, tags the root, then calls
 * invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AboutBindingImpl extends AboutBinding {
    public AboutBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

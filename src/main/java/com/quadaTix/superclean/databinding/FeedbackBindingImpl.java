/*
 * Binds the feedback layout with a local field count of 0, tags the root, then calls
 * invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FeedbackBindingImpl extends FeedbackBinding {
    public FeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

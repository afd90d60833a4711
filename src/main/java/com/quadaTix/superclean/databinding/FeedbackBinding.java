/*
 * Carries no views or variables for the feedback layout; the constructor only forwards to
 * SimpleBinding.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/activity_feedback.xml: no variables. */
public abstract class FeedbackBinding extends SimpleBinding {
    protected FeedbackBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

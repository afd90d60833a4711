/*
 * Exposes the tvRes text view of the clean-complete layout. The view is stored once in the
 * constructor and is final, so a binding keeps that same view.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/activity_clean_complete_layout.xml. */
public abstract class ActivityCleanCompleteLayoutBinding extends SimpleBinding {
    public final TextView tvRes;

    protected ActivityCleanCompleteLayoutBinding(Object component, View root, int localFieldCount,
            TextView tvRes) {
        super(component, root, localFieldCount);
        this.tvRes = tvRes;
    }
}

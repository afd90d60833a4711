/*
 * Exposes the tvDoing text view of the cleaning layout. It is final and set only in the
 * constructor, so it cannot be swapped later.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/activity_cleaning_layout.xml. */
public abstract class ActivityCleaningLayoutBinding extends SimpleBinding {
    public final TextView tvDoing;

    protected ActivityCleaningLayoutBinding(Object component, View root, int localFieldCount,
            TextView tvDoing) {
        super(component, root, localFieldCount);
        this.tvDoing = tvDoing;
    }
}

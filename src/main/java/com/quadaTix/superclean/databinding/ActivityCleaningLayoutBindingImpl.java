/*
 * Finds tvDoing by id within the given root, so a root without that id leaves the field null; the
 * local field count is 0.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class ActivityCleaningLayoutBindingImpl extends ActivityCleaningLayoutBinding {
    public ActivityCleaningLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.tvDoing));
        setRootTag(root);
        invalidateAll();
    }
}

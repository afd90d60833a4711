/*
 * Looks tvRes up by id under the root as the super call's argument, passes a local field count of
 * 0, then tags the root and calls invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class ActivityCleanCompleteLayoutBindingImpl extends ActivityCleanCompleteLayoutBinding {
    public ActivityCleanCompleteLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.tvRes));
        setRootTag(root);
        invalidateAll();
    }
}

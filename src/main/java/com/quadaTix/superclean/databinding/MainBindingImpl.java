/*
 * Finds mainPage and mainTab by id under the given root, passes a local field count of 0, then
 * tags the root and calls invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class MainBindingImpl extends MainBinding {
    public MainBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.mainPage),
                root.findViewById(R.id.mainTab));
        setRootTag(root);
        invalidateAll();
    }
}

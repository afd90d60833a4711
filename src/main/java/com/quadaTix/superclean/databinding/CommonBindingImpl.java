/*
 * Finds suggestionList by id under the root, passes a local field count of 0, tags the root and
 * calls invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class CommonBindingImpl extends CommonBinding {
    public CommonBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.suggestionList));
        setRootTag(root);
        invalidateAll();
    }
}

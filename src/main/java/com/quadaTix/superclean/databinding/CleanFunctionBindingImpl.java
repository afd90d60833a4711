/*
 * Resolves garbageList, btClean and scanView by id under the root before handing them up, passes a
 * local field count of 0 and calls invalidateAll last.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class CleanFunctionBindingImpl extends CleanFunctionBinding {
    public CleanFunctionBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.garbageList),
                root.findViewById(R.id.btClean),
                root.findViewById(R.id.scanView));
        setRootTag(root);
        invalidateAll();
    }
}

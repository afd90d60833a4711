/*
 * Looks up all five views by id under the root; the button's id is btn_garbage_scanning, unlike
 * the camel-case ids of the others. It then tags the root and calls invalidateAll.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.R;

public class CleanBindingImpl extends CleanBinding {
    public CleanBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.functionList),
                root.findViewById(R.id.garbageCount),
                root.findViewById(R.id.btn_garbage_scanning),
                root.findViewById(R.id.garbageTitle),
                root.findViewById(R.id.scanView));
        setRootTag(root);
        invalidateAll();
    }
}

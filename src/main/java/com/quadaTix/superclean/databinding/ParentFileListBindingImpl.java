/*
 * Shows one folder row. setGroupItem watches the node in slot 0, matching the local field count of
 * 1, stores it and calls invalidateAll. bind() then writes the node's name and select state.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.BR;
import com.quadaTix.superclean.R;
import com.quadaTix.superclean.entity.ParentFileItemNode;

public class ParentFileListBindingImpl extends ParentFileListBinding {
    public ParentFileListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1,
                root.findViewById(R.id.groupName),
                root.findViewById(R.id.groupSelect));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGroupItem(ParentFileItemNode groupItem) {
        updateRegistration(0, groupItem); // follows parentSelect
        mGroupItem = groupItem;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than groupItem and position return false; a value for groupItem that is not a
        // node fails the cast.
        if (variableId == BR.groupItem) {
            setGroupItem((ParentFileItemNode) value);
        } else if (variableId != BR.position) { // position is declared but not shown
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        ParentFileItemNode node = mGroupItem;
        groupName.setText(node == null ? null : node.getName());
        // A null node clears the name and leaves the mark unselected, so a row bound to null shows
        // no earlier folder's state.
        groupSelect.setSelected(node != null && node.getParentSelect());
    }
}

/*
 * Declares the name and select-mark views of one folder row and the ParentFileItemNode they show.
 * The node is kept in a protected field that subclasses write through the abstract setGroupItem;
 * no position field is declared.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadaTix.superclean.entity.ParentFileItemNode;

/** Binding of layout/parent_file_list_item.xml: variables groupItem (a folder) and position. */
public abstract class ParentFileListBinding extends SimpleBinding {
    public final TextView groupName;
    public final ImageView groupSelect;

    protected ParentFileItemNode mGroupItem;

    protected ParentFileListBinding(Object component, View root, int localFieldCount,
            TextView groupName, ImageView groupSelect) {
        super(component, root, localFieldCount);
        this.groupName = groupName;
        this.groupSelect = groupSelect;
    }

    public abstract void setGroupItem(ParentFileItemNode groupItem);
}

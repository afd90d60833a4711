/*
 * Declares the views of one file row (name, size and select mark) and the file node they show. The
 * node sits in a protected field that subclasses write through the abstract setter.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadaTix.superclean.entity.ChildWrapperNode;

/** Binding of layout/child_file_list_item.xml: variable childNodeWrapper (one file). */
public abstract class ChildFileListBinding extends SimpleBinding {
    public final TextView fileName;
    public final TextView fileSize;
    public final ImageView childSelect;

    protected ChildWrapperNode mChildNodeWrapper;

    protected ChildFileListBinding(Object component, View root, int localFieldCount,
            TextView fileName, TextView fileSize, ImageView childSelect) {
        super(component, root, localFieldCount);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.childSelect = childSelect;
    }

    public abstract void setChildNodeWrapper(ChildWrapperNode childNodeWrapper);
}

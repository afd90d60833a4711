package com.quadaTix.superclean.databinding;

import android.text.format.Formatter;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.BR;
import com.quadaTix.superclean.R;
import com.quadaTix.superclean.entity.ChildWrapperNode;
import com.valtavik.clean.FileInfo;

import java.io.File;

/**
 * Shows one file row from a ChildWrapperNode. The setter watches the node in slot 0, matching the
 * local field count of 1, stores it and calls invalidateAll. bind() then fills the name from the
 * path's last segment, the size as readable text and the select mark from the node.
 */
public class ChildFileListBindingImpl extends ChildFileListBinding {
    public ChildFileListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1,
                root.findViewById(R.id.fileName),
                root.findViewById(R.id.fileSize),
                root.findViewById(R.id.childSelect));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChildNodeWrapper(ChildWrapperNode childNodeWrapper) {
        updateRegistration(0, childNodeWrapper); // follows childNodeSelect
        mChildNodeWrapper = childNodeWrapper;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this binding does not own it; a value of
        // the wrong type fails the cast below.
        if (variableId != BR.childNodeWrapper) {
            return false;
        }
        setChildNodeWrapper((ChildWrapperNode) value);
        return true;
    }

    @Override
    protected void bind() {
        ChildWrapperNode node = mChildNodeWrapper;
        FileInfo info = node == null ? null : node.getFileInfo();
        // Only the last path segment is shown: /sdcard/Download/a.apk gives a.apk.
        fileName.setText(info == null ? null : new File(info.getPath()).getName());
        fileSize.setText(info == null ? null
                : Formatter.formatFileSize(getRoot().getContext(), info.getSize()));
        childSelect.setSelected(node != null && node.getChildNodeSelect());
    }
}

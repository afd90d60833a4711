/*
 * Shows one media cell. The setters store the node or the flag and call invalidateAll. bind()
 * loads the picture only when the path changes, then sets the select mark and the play mark's
 * visibility. Only the node is watched, in slot 0.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.BR;
import com.quadaTix.superclean.R;
import com.quadaTix.superclean.entity.ChildWrapperNode;
import com.quadaTix.superclean.glide.ImageViewBinding;
import com.valtavik.clean.FileInfo;

public class MediaListBindingImpl extends MediaListBinding {
    /** The path last given to Glide, so a select toggle does not load the picture again. */
    private String loadedPath;

    public MediaListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1,
                root.findViewById(R.id.mediaImage),
                root.findViewById(R.id.mediaPlay),
                root.findViewById(R.id.mediaSelect));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChildItem(ChildWrapperNode childItem) {
        updateRegistration(0, childItem); // follows childNodeSelect
        mChildItem = childItem;
        invalidateAll();
    }

    @Override
    public void setShowVideoButton(boolean showVideoButton) {
        mShowVideoButton = showVideoButton;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.childItem) {
            setChildItem((ChildWrapperNode) value);
        } else if (variableId == BR.showVideoButton) {
            // Boolean.TRUE.equals turns null, or any value that is not a Boolean, into false
            // instead of throwing.
            setShowVideoButton(Boolean.TRUE.equals(value));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        ChildWrapperNode node = mChildItem;
        FileInfo info = node == null ? null : node.getFileInfo();
        // A missing node or FileInfo maps to an empty path rather than null, so the equals test
        // below needs no null check for these cases.
        String path = info == null ? "" : info.getPath();
        // loadedPath starts null, so the first bind loads. After that, only a different path
        // loads, for example when the view is reused for another file.
        if (!path.equals(loadedPath)) {
            // what the layout attributes imageSource and defaultHolder would generate
            ImageViewBinding.loadImage(mediaImage, path,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.media_holder));
            loadedPath = path;
        }
        mediaSelect.setSelected(node != null && node.getChildNodeSelect());
        mediaPlay.setVisibility(mShowVideoButton ? View.VISIBLE : View.GONE);
    }
}

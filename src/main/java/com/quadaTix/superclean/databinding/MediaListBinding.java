/*
 * Declares the picture, play-mark and select-mark views of one media grid cell, plus its two
 * variables: the node shown and whether the video mark appears. Both variables are protected
 * fields written through the abstract setters.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.ImageView;

import com.quadaTix.superclean.entity.ChildWrapperNode;

/**
 * Binding of layout/adapter_medai_grid_list_item.xml: variables childItem (one picture or video)
 * and showVideoButton.
 */
public abstract class MediaListBinding extends SimpleBinding {
    public final ImageView mediaImage;
    public final ImageView mediaPlay;
    public final ImageView mediaSelect;

    protected ChildWrapperNode mChildItem;
    /**
     * The flag is false by default, so the play mark stays GONE until a caller sets it to true.
     */
    protected boolean mShowVideoButton;

    protected MediaListBinding(Object component, View root, int localFieldCount,
            ImageView mediaImage, ImageView mediaPlay, ImageView mediaSelect) {
        super(component, root, localFieldCount);
        this.mediaImage = mediaImage;
        this.mediaPlay = mediaPlay;
        this.mediaSelect = mediaSelect;
    }

    public abstract void setChildItem(ChildWrapperNode childItem);

    public boolean getShowVideoButton() {
        return mShowVideoButton;
    }

    public abstract void setShowVideoButton(boolean showVideoButton);
}

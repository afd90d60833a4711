/*
 * Holds a suggestion row's icon and text views and the item for the implementation to show.
 * setItem is abstract, so storing the item and scheduling the rebind belong to the subclass.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadaTix.superclean.entity.SuggestionEntity;

/**
 * Binding of layout/optimization_suggestions_list_ite.xml: variables item (SuggestionEntity) and
 * position.
 */
public abstract class SuggestionsBinding extends SimpleBinding {
    public final ImageView suggestionIcon;
    public final TextView suggestionText;

    /**
     * Read only when the pending rebind runs, so a new item shows on the next frame or at
     * executePendingBindings.
     */
    protected SuggestionEntity mItem;

    protected SuggestionsBinding(Object component, View root, int localFieldCount,
            ImageView suggestionIcon, TextView suggestionText) {
        super(component, root, localFieldCount);
        this.suggestionIcon = suggestionIcon;
        this.suggestionText = suggestionText;
    }

    public abstract void setItem(SuggestionEntity item);
}

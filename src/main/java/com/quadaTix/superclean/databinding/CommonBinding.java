/*
 * Exposes the single suggestion RecyclerView of the common fragment layout. It is final, so a
 * binding keeps the view it was built with.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout/fragment_common.xml. */
public abstract class CommonBinding extends SimpleBinding {
    public final RecyclerView suggestionList;

    protected CommonBinding(Object component, View root, int localFieldCount,
            RecyclerView suggestionList) {
        super(component, root, localFieldCount);
        this.suggestionList = suggestionList;
    }
}

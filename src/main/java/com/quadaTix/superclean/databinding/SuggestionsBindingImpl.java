/*
 * Binds one SuggestionEntity to a suggestion row. setItem, or setVariable with BR.item, stores the
 * item and marks the binding dirty. bind later copies the item's drawable and text into the two
 * views.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.BR;
import com.quadaTix.superclean.R;
import com.quadaTix.superclean.entity.SuggestionEntity;

public class SuggestionsBindingImpl extends SuggestionsBinding {
    public SuggestionsBindingImpl(DataBindingComponent component, View root) {
        // Zero local fields means nothing is registered for change notices, so only setItem or
        // setVariable trigger a rebind.
        super(component, root, 0,
                root.findViewById(R.id.suggestionIcon),
                root.findViewById(R.id.suggestionText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(SuggestionEntity item) {
        mItem = item; // a plain data class: nothing to observe
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // BR.position returns true but changes nothing. Any other id returns false, so callers can
        // tell the variable was not taken.
        if (variableId == BR.item) {
            setItem((SuggestionEntity) value);
        } else if (variableId != BR.position) { // position is declared but not shown
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        SuggestionEntity item = mItem;
        // A null item clears both views, so a reused row keeps nothing from its earlier item.
        suggestionIcon.setImageDrawable(item == null ? null : item.getLeftDrawable());
        suggestionText.setText(item == null ? null : item.wrapperItem());
    }
}

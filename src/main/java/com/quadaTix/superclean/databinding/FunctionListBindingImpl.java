/*
 * Shows one FunctionEntity. setItem watches it in slot 0, stores it and calls invalidateAll.
 * bind() copies the icon, name and description into the views and hides the description when it
 * has no text.
 */
package com.quadaTix.superclean.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quadaTix.superclean.BR;
import com.quadaTix.superclean.R;
import com.quadaTix.superclean.entity.FunctionEntity;

public class FunctionListBindingImpl extends FunctionListBinding {
    public FunctionListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1,
                root.findViewById(R.id.functionIcon),
                root.findViewById(R.id.functionName),
                root.findViewById(R.id.functionDescribe));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(FunctionEntity item) {
        updateRegistration(0, item); // follows item.describe
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.item) {
            setItem((FunctionEntity) value);
        } else if (variableId != BR.position) { // position is declared but not shown
            return false;
        }
        // Reaching this line for position means the value is accepted and dropped; only unknown
        // ids return false.
        return true;
    }

    @Override
    protected void bind() {
        FunctionEntity item = mItem;
        String describe = item == null ? null : item.getDescribe();
        functionIcon.setImageDrawable(item == null ? null : item.getLeftDrawable());
        functionName.setText(item == null ? null : item.getFunctionName());
        functionDescribe.setText(describe);
        // TextUtils.isEmpty treats null and "" alike, so a null item or an empty description gives
        // GONE, while "x" gives VISIBLE.
        functionDescribe.setVisibility(TextUtils.isEmpty(describe) ? View.GONE : View.VISIBLE);
    }
}

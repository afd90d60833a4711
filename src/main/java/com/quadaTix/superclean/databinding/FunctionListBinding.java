/*
 * Declares the icon, name and description views of one function row and the FunctionEntity they
 * show. The entity sits in a protected field written only through the abstract setItem; no field
 * for position is declared.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadaTix.superclean.entity.FunctionEntity;

/** Binding of layout/function_list_item.xml: variables item (FunctionEntity) and position. */
public abstract class FunctionListBinding extends SimpleBinding {
    public final ImageView functionIcon;
    public final TextView functionName;
    public final TextView functionDescribe;

    protected FunctionEntity mItem;

    protected FunctionListBinding(Object component, View root, int localFieldCount,
            ImageView functionIcon, TextView functionName, TextView functionDescribe) {
        super(component, root, localFieldCount);
        this.functionIcon = functionIcon;
        this.functionName = functionName;
        this.functionDescribe = functionDescribe;
    }

    public abstract void setItem(FunctionEntity item);
}

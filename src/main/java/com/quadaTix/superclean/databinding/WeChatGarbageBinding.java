/*
 * Base type for the binding of the garbage list screen's layout; it only passes its arguments up
 * to SimpleBinding.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

/** Binding of layout/activity_we_chat_garbage.xml: no variables. */
public abstract class WeChatGarbageBinding extends SimpleBinding {
    protected WeChatGarbageBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the hand-written bindings (data binding's compiler is not used): one dirty flag
 * stands for the generated bit masks, so any change of a variable or of an observed @Bindable
 * property rebinds the whole view on the next frame or at executePendingBindings().
 */
public abstract class SimpleBinding extends ViewDataBinding {
    private boolean dirty;

    protected SimpleBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    /** Layouts without variables accept none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** An observable registered with updateRegistration changed: true makes the runtime rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    /** Shows the current variables on the views; layouts without variables show nothing. */
    protected void bind() {
    }
}

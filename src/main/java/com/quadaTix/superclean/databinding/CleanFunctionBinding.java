/*
 * Holds the garbage list, clean button and ScanView of the clean activity layout, each final and
 * set once by the subclass constructor. The class declares no variables, so it has no setters.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.quadaTix.superclean.ScanView;

/** Binding of layout/activity_clean.xml. */
public abstract class CleanFunctionBinding extends SimpleBinding {
    public final RecyclerView garbageList;
    public final Button btClean;
    public final ScanView scanView;

    protected CleanFunctionBinding(Object component, View root, int localFieldCount,
            RecyclerView garbageList, Button btClean, ScanView scanView) {
        super(component, root, localFieldCount);
        this.garbageList = garbageList;
        this.btClean = btClean;
        this.scanView = scanView;
    }
}

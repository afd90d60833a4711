/*
 * Holds the views of the clean fragment layout: the function list, the garbage count and title
 * texts, the scanning button and the ScanView. All five are final and assigned once by the
 * subclass constructor.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadaTix.superclean.ScanView;

/** Binding of layout/fragment_clean.xml. */
public abstract class CleanBinding extends SimpleBinding {
    public final RecyclerView functionList;
    public final TextView garbageCount;
    public final Button btnGarbageScanning;
    public final TextView garbageTitle;
    /**
     * Its startScan sets the picture turning and stopScan clears the animation, so callers pair
     * them around a scan.
     */
    public final ScanView scanView;

    protected CleanBinding(Object component, View root, int localFieldCount,
            RecyclerView functionList, TextView garbageCount, Button btnGarbageScanning,
            TextView garbageTitle, ScanView scanView) {
        super(component, root, localFieldCount);
        this.functionList = functionList;
        this.garbageCount = garbageCount;
        this.btnGarbageScanning = btnGarbageScanning;
        this.garbageTitle = garbageTitle;
        this.scanView = scanView;
    }
}

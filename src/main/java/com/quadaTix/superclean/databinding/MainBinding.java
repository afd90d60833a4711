/*
 * Holds the ViewPager2 page and the TabLayout of the main activity layout, both final and set
 * once. The class keeps no variables, and nothing here connects the tabs to the pages.
 */
package com.quadaTix.superclean.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding of layout/activity_main.xml. */
public abstract class MainBinding extends SimpleBinding {
    public final ViewPager2 mainPage;
    public final TabLayout mainTab;

    protected MainBinding(Object component, View root, int localFieldCount,
            ViewPager2 mainPage, TabLayout mainTab) {
        super(component, root, localFieldCount);
        this.mainPage = mainPage;
        this.mainTab = mainTab;
    }
}

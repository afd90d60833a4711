package com.quadatix.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base part has no binding layouts: it maps no layout and only names its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(10);

    static {
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.childItem, "childItem");
        BR_NAMES.put(BR.childNodeSelect, "childNodeSelect");
        BR_NAMES.put(BR.childNodeWrapper, "childNodeWrapper");
        BR_NAMES.put(BR.describe, "describe");
        BR_NAMES.put(BR.groupItem, "groupItem");
        BR_NAMES.put(BR.item, "item");
        BR_NAMES.put(BR.parentSelect, "parentSelect");
        BR_NAMES.put(BR.position, "position");
        BR_NAMES.put(BR.showVideoButton, "showVideoButton");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}

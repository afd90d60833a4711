/*
 * Puts a bottom line of one color and size under every item except the last, built once in the
 * constructor as a single Divider shared by all positions.
 */
package com.quadatix.base.divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平分割线
 */
public class HorizontalDivider extends BaseDividerItemDecoration {
    private int mLeftMargin;
    private int mRightMargin;
    private float mSize;
    private int dividerColor;
    private Divider mDivider;

    public HorizontalDivider(int mLeftMargin, int mRightMargin, float mSize, int dividerColor) {
        this.mLeftMargin = mLeftMargin;
        this.mRightMargin = mRightMargin;
        this.mSize = mSize;
        this.dividerColor = dividerColor;
        this.mDivider = getDivider();
    }

    @Override
    public Divider getDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Null for the last position and for a missing or empty adapter, so the final item gets
        // neither a line nor an offset.
        return adapter == null || adapter.getItemCount() == 0 || position == adapter.getItemCount() - 1 ? null : mDivider;
    }

    private Divider getDivider(){
        return new DividerBuilder()
                .setBottomSideLine(true,dividerColor,mSize,mLeftMargin,mRightMargin)
                .create();
    }

    public static HorizontalDivider getDefault(float size, int dividerColor){
        return new HorizontalDivider(0,0,size,dividerColor);
    }
    public static HorizontalDivider getTransparentDivider(float size){
        // Color 0 is fully transparent in ARGB, so this divider only adds spacing.
        return new HorizontalDivider(0,0,size,0);
    }

}

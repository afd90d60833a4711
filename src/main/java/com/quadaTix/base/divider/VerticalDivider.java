/*
 * Gives items a right line and, when showFirst is set, a left line, both with the same color and
 * size and built once into one Divider shared by all positions. Because that same Divider is
 * returned for every non-null position, showFirst puts a left line on every item, not only the
 * first.
 */
package com.quadatix.base.divider;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDivider extends BaseDividerItemDecoration {
    private int dividerColor;
    private int mSize;
    private int topMargin, bottomMargin;
    private boolean showFirst, showLast;
    private Divider mDivider;

    public VerticalDivider(int dividerColor, int mSize, int topMargin, int bottomMargin, boolean showFirst, boolean showLast) {
        this.dividerColor = dividerColor;
        this.mSize = mSize;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.showFirst = showFirst;
        this.showLast = showLast;
        mDivider = createDivider();
    }

    private Divider createDivider() {
        return new DividerBuilder()
                .setLeftSideLine(this.showFirst,dividerColor,mSize,topMargin,bottomMargin)
                .setRightSideLine(true,dividerColor,mSize,topMargin,bottomMargin)
                .create();
    }


    /**
     * No margins, no left lines, and no lines on the last item.
     */
    public static VerticalDivider getDefault(int color,int size){
        return new VerticalDivider(color,size,0,0,false,false);
    }


    @Override
    public Divider getDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Unless showLast is set, the last item gets null, which removes both of its lines and their offsets.
        return adapter == null || adapter.getItemCount() == 0 || (!showLast && position == adapter.getItemCount() - 1) ? null : mDivider;
    }
}

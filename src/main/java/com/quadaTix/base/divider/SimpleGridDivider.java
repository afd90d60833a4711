/*
 * Spaces and colors the cells of a GridLayoutManager grid so that columns keep equal widths with a
 * fixed gap between them, plus outer spacing above the first row and below the last. Per-column
 * Divider objects are derived once from the padded parent width and span count and cached in
 * mDividers, each column's left and right widths following from the previous column's. Each
 * getDivider call then adjusts the cached Divider of the position's column for its row, using
 * static position helpers that assume every item takes one span.
 */
package com.quadatix.base.divider;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.commonlibrary.utils.SizeUtils;

public class SimpleGridDivider extends BaseDividerItemDecoration {

    private int parentTopSpace,parentBottomSpace;
    private int itemLeftSpace, itemTopSpace;
    private int color;
    /**
     * One Divider per column, indexed by position % spanCount; the array and its entries come from
     * the first call and are reused afterwards.
     */
    private Divider[] mDividers;

    public SimpleGridDivider(int parentTopSpace,int parentBottomSpace,int itemLeftSpace, int itemTopSpace, int color) {
        this.parentTopSpace = parentTopSpace;
        this.parentBottomSpace = parentBottomSpace;
        this.itemLeftSpace = itemLeftSpace;
        this.itemTopSpace = itemTopSpace;
        this.color = color;
    }

    public SimpleGridDivider(int parentSpace, int itemLeftSpace, int itemTopSpace, int color) {
        this(parentSpace,parentSpace,itemLeftSpace,itemTopSpace,color);
    }
    //相同间距，透明颜色

    public static SimpleGridDivider getDefault(int parentSpace, int itemLeftSpace, int itemTopSpace) {
        return new SimpleGridDivider(parentSpace, itemLeftSpace, itemTopSpace, Color.TRANSPARENT);
    }

    @Override
    public Divider getDivider(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A view being removed reports NO_POSITION: it gets no lines.
        if (null == layoutManager || position == RecyclerView.NO_POSITION) return null;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        //真实宽度
        int realWidth = getRealItemWidth(parent, spanCount);
        // Both widths are in dp and are only used while mDividers still has empty slots, so a
        // later width change leaves the cached columns as they were.
        int maxWidth = getMaxItemWidth(parent, spanCount);

        if (mDividers == null) {
            mDividers = new Divider[spanCount];
        }
        if (mDividers[0] == null) {
            //只有第一列需要单独确定，后面的间隔都基于前一列，所以设置了第一项后只需调用一次
            mDividers[0] = createFirstColumnDivider(maxWidth, realWidth);
        }
        //填充余下的项
        fillItemDividers(maxWidth, realWidth);
        //完善最终的间距设置
        return completeDivider(parent, position, mDividers[position % spanCount]);

    }

    //完善间距
    private Divider completeDivider(RecyclerView parent, int position, Divider dividerConfig) {
        // The Divider is the column's cached object and is changed in place, so the result of
        // getDivider must be used before the next call rewrites it for another position.
        SideLine left = dividerConfig.getLeftSideLine();
        SideLine right = dividerConfig.getRightSideLine();
        SideLine top = dividerConfig.getTopSideLine();
        SideLine bottom = dividerConfig.getBottomSideLine();
        //是否为第一行
        boolean isFirstRow = isFirstRow(parent, position);
        boolean isGridLastColumn = isLastColumn(parent, position);
        boolean isGridLastRow = isLastRow(parent, position);
        boolean inSpacePosition = isSpacePosition(parent, position);
        // Only the first row gets a top line, and it is transparent, so it only adds
        // parentTopSpace above the grid.
        top.setHave(isFirstRow);
        top.setColor(Color.TRANSPARENT);
        //绘制元素最顶层间距
        top.setWidthDp(this.parentTopSpace);
        //绘制元素最底层间距
        bottom.setWidthDp(isGridLastRow?this.parentBottomSpace:itemTopSpace);
        // Between rows the bottom line shows itemTopSpace in color; under the last row it is
        // transparent parentBottomSpace.
        bottom.setColor(isGridLastRow?Color.TRANSPARENT:color);
        //非最后一列时底部分割线向右延伸，覆盖列间隔

        float bottomEndPadding = isGridLastColumn ? 0 : -itemLeftSpace - bottom.widthDp;
        //绘制间隔空间
        bottom.setEndPaddingDp(bottomEndPadding);
        // Every item keeps a bottom line. With itemLeftSpace 12 and itemTopSpace 8, a
        // non-last-column item in an inner row gets end padding -20, ending 20 dp past its right
        // margin edge; the last column gets 0.
        bottom.setHave(true);
        if (left.isHave){
            // Vertical lines likewise reach down by itemTopSpace plus their own width into the row
            // gap, except in the last row or above an empty last-row slot, where no item lies
            // below.
            float leftEndPadding = isGridLastRow || inSpacePosition ? 0 : -itemTopSpace - left.widthDp;
            left.setEndPaddingDp(leftEndPadding);
        }
        if (right.isHave){
            float rightEndPadding = inSpacePosition || isGridLastRow ?  0 : -itemTopSpace - right.widthDp;
            right.setEndPaddingDp(rightEndPadding);
        }
        return dividerConfig;
    }

    /**
     * 是不是第一行
     */
    public static boolean isFirstRow(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return false;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        return position < gridLayoutManager.getSpanCount();
    }


    /**
     * 是不是第一列
     */
    public static boolean isFirstColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return false;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        return position % spanCount == 0;

    }

    /**
     * 是不是最后一列
     */
    public static boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return false;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();

        return (position + 1) % spanCount == 0;
    }

    /**
     * 是不是最后一行
     */
    public static boolean isLastRow(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return false;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return false;
        int itemCount = adapter.getItemCount();
        int remainCount = itemCount % spanCount;
        // With 3 spans, 7 items leave remainder 1, so only position 6 is in the last row; 6 items
        // leave 0, so positions 3 to 5 are.
        return remainCount > 0 ? position >= itemCount - remainCount : position >= itemCount - spanCount;
    }


    //是不是左上角
    public static boolean isTopLeftPosition(int position) {
        return position == 0;
    }

    //是不是右上角
    public static boolean isTopRightPosition(RecyclerView parent, int position) {
        return isFirstRow(parent, position) && isLastColumn(parent, position);
    }

    //是不是左下角
    public static boolean isBottomLeftPosition(RecyclerView parent, int position) {
        return isFirstColumn(parent, position) && isLastRow(parent, position);
    }

    //是不是右下角
    public static boolean isBottomRightPosition(RecyclerView parent, int position) {
        return isLastRow(parent, position) && isLastColumn(parent, position);
    }

    //是否位于最后一行空位的正上方
    public static boolean isSpacePosition(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return false;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return false;
        int itemCount = adapter.getItemCount();
        int remainCount = itemCount % spanCount;
        //最后一行的空位数
        int spaceCount = spanCount - remainCount;
        // Example: 7 items in 3 spans leave 1 item and 2 empty slots in the last row, so positions
        // 4 and 5, above those slots, match; a full last row makes every position false.
        return remainCount > 0 && position >= itemCount - remainCount - spaceCount && position < itemCount - remainCount;
    }

    private int getRealItemWidth(RecyclerView parent, int spanCount) {
        int parentWidth = parent.getWidth() - (parent.getPaddingLeft() + parent.getPaddingRight());
        // Padded pixel width minus all gaps in pixels, split per span and returned in dp; integer
        // division drops remainders.
        return SizeUtils.px2dp((parentWidth - SizeUtils.dp2px(getTotalDividerSpace(spanCount))) / spanCount);
    }

    //最大宽度 为 parent 宽度 除以 span
    private int getMaxItemWidth(RecyclerView parent, int spanCount) {
        int parentWidth = parent.getWidth() - (parent.getPaddingLeft() + parent.getPaddingRight());
        // Full share of one span in dp, which GridLayoutManager gives each item including its
        // offsets.
        return SizeUtils.px2dp(parentWidth/ spanCount);
    }

    //总占用的间隔，间隔的个数为 列数-1
    private int getTotalDividerSpace(int spanCount) {
        return (spanCount - 1) * itemLeftSpace;
    }

    private Divider createFirstColumnDivider(int maxItemWidth, int realWidth) {
        //获得空的距离,得到的是dp
        int empty = maxItemWidth - realWidth;
        return new DividerBuilder()
                .setRightSideLine(empty > 0, color, empty, 0, -itemTopSpace - empty)
                .create();
    }

    //每次修复第i项，都是基于前一项
    private void fillItemDividers(int maxItemWidth, int realWidth) {
        if (mDividers == null) return;
        for (int i = 0; i < mDividers.length; i++) {
            // Slot 0 is set by getDivider beforehand, so i - 1 is never -1 here and each slot's
            // predecessor already exists.
            if (mDividers[i] == null) {
                mDividers[i] = createDividerByFront(mDividers[i - 1], maxItemWidth, realWidth);
            }
        }
    }

    private Divider createDividerByFront(Divider frontDividerConfig, int maxItemWidth, int realWidth) {
        if (frontDividerConfig == null) return null;
        SideLine frontCfg = frontDividerConfig.getRightSideLine();
        int emptyMax = itemLeftSpace;
        int empty = frontCfg != null && frontCfg.isHave ? (int) frontCfg.getWidthDp() : 0;
        // The left line tops the previous right line up to a full itemLeftSpace gap, and the right
        // line takes the rest of the excess. In the 3-column example, column 1 gets left 4 and
        // right 4, column 2 left 8 and right 0, so each column's offsets total 8 and each gap is
        // 12.
        int moveRightWidth = emptyMax - empty;
        int emptyRight = maxItemWidth - realWidth - moveRightWidth;
        return new DividerBuilder()
                .setLeftSideLine(true, color, moveRightWidth, 0, -itemTopSpace - moveRightWidth)
                .setRightSideLine(true,color,emptyRight,0,-itemTopSpace - emptyRight)
                .create();
    }
}

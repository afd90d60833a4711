/*
 * Draws divider rectangles around the visible items of a RecyclerView and reserves matching space
 * for them, while subclasses decide through getDivider which sides of each adapter position get a
 * line. getItemOffsets and onDraw make the same getDivider call for a position, so the offset on
 * each side equals the width of the line painted just outside the child's margin box there. A null
 * Divider gives the item neither offset nor lines. Every rectangle is drawn with the one shared
 * Paint, whose color is set right before each draw.
 */
package com.quadatix.base.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.commonlibrary.utils.SizeUtils;

public abstract class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for every line, so each draw helper sets its color first; the fill style makes a line
     * a solid block whose thickness is its width.
     */
    private Paint mPaint;

    public BaseDividerItemDecoration() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 画多个item的分割线
     * 实现:若没有找到divider信息则将其空出来
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited; onDraw paints before the item views, so any line
        // overlapping a child ends up beneath it.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A view being removed can report RecyclerView.NO_POSITION here; it is passed to
            // getDivider unchanged.
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
            Divider dividerConfig = getDivider(parent, position);
            if (dividerConfig == null) continue;
            // Each side is checked on its own; width and both paddings go through SizeUtils.dp2px,
            // and a negative end padding lengthens the line beyond the margin edge instead of
            // trimming it.
            if (dividerConfig.getLeftSideLine().isHave()) {
                int parseSize = SizeUtils.dp2px(dividerConfig.getLeftSideLine().getWidthDp());
                int sPadding = SizeUtils.dp2px(dividerConfig.getLeftSideLine().getStartPaddingDp());
                int ePadding = SizeUtils.dp2px(dividerConfig.getLeftSideLine().getEndPaddingDp());
                drawChildLeftVertical(child, canvas, parent, dividerConfig.getLeftSideLine().getColor(), parseSize, sPadding, ePadding);
            }
            if (dividerConfig.getTopSideLine().isHave()) {
                int parseSize = SizeUtils.dp2px(dividerConfig.getTopSideLine().getWidthDp());
                int sPadding = SizeUtils.dp2px(dividerConfig.getTopSideLine().getStartPaddingDp());
                int ePadding = SizeUtils.dp2px(dividerConfig.getTopSideLine().getEndPaddingDp());
                drawChildTopHorizontal(child, canvas, parent, dividerConfig.topSideLine.getColor(), parseSize, sPadding, ePadding);
            }
            if (dividerConfig.getRightSideLine().isHave()) {
                int parseSize = SizeUtils.dp2px(dividerConfig.getRightSideLine().getWidthDp());
                int sPadding = SizeUtils.dp2px(dividerConfig.getRightSideLine().getStartPaddingDp());
                int ePadding = SizeUtils.dp2px(dividerConfig.getRightSideLine().getEndPaddingDp());
                drawChildRightVertical(child, canvas, parent, dividerConfig.getRightSideLine().getColor(), parseSize, sPadding, ePadding);
            }
            if (dividerConfig.getBottomSideLine().isHave()) {
                int parseSize = SizeUtils.dp2px(dividerConfig.getBottomSideLine().getWidthDp());
                int sPadding = SizeUtils.dp2px(dividerConfig.getBottomSideLine().getStartPaddingDp());
                int ePadding = SizeUtils.dp2px(dividerConfig.getBottomSideLine().getEndPaddingDp());
                drawChildBottomHorizontal(child, canvas, parent, dividerConfig.getBottomSideLine().getColor(), parseSize, sPadding, ePadding);
            }

        }

    }

    /**
     * 在item下方画矩形分割线
     */
    private void drawChildBottomHorizontal(View child, final Canvas canvas, RecyclerView parent, int color, int height, int sPadding, int ePadding) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line follows the child's bottom margin edge, inset by sPadding from the left margin
        // edge and by ePadding from the right one. For example, a child from x 0 to 100 with no
        // margins and paddings 8 and -20 gives a rectangle from 8 to 120, height pixels tall.
        int left = child.getLeft() - params.leftMargin + sPadding;
        int right = child.getRight() + params.rightMargin - ePadding;
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + height;
        mPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    /**
     * 在item上方画矩形分割线
     */
    private void drawChildTopHorizontal(View child, final Canvas canvas, RecyclerView parent, int color, int height, int sPadding, int ePadding) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - params.leftMargin + sPadding;
        int right = child.getRight() + params.rightMargin - ePadding;
        // Mirror of the bottom line: the rectangle ends at the top margin edge and grows upward
        // into the top offset.
        int bottom = child.getTop() - params.topMargin;
        int top = bottom - height;
        mPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    /**
     * 在item左侧画矩形分割线
     */
    private void drawChildLeftVertical(View child, final Canvas canvas, RecyclerView parent, int color, int width, int sPadding, int ePadding) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // For vertical lines the paddings act along y, trimming from the top and bottom margin
        // edges, and the rectangle grows leftward by width from the left margin edge.
        int top = child.getTop() - params.topMargin + sPadding;
        int bottom = child.getBottom() + params.bottomMargin - ePadding;
        int right = child.getLeft() - params.leftMargin;
        int left = right - width;
        mPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    /**
     * 在item右侧画矩形分割线
     */
    private void drawChildRightVertical(View child, final Canvas canvas, RecyclerView parent, int color, int width, int sPadding, int ePadding) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - params.topMargin + sPadding;
        int bottom = child.getBottom() + params.bottomMargin - ePadding;
        int left = child.getRight() + params.rightMargin;
        int right = left + width;
        mPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mPaint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Paddings never affect offsets; only the width of each present side is reserved.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        Divider config = getDivider(parent, position);
        if (config == null) return;
        outRect.set(config.getLeftSideLine().isHave() ? SizeUtils.dp2px(config.getLeftSideLine().getWidthDp()) : 0,
                config.getTopSideLine().isHave() ? SizeUtils.dp2px(config.getTopSideLine().getWidthDp()) : 0,
                config.getRightSideLine().isHave() ? SizeUtils.dp2px(config.getRightSideLine().getWidthDp()) : 0,
                config.getBottomSideLine().isHave() ? SizeUtils.dp2px(config.getBottomSideLine().getWidthDp()) : 0);

    }

    /**
     * Called for every attached or laid-out view, possibly with NO_POSITION; returning null leaves
     * that item without lines or offsets.
     */
    public abstract Divider getDivider(RecyclerView parent, int position);
}

/*
 * Collects up to four side settings and turns them into a Divider. create() copies each stored
 * side, so later setter calls or edits to one Divider reach neither the builder nor other
 * Dividers.
 */
package com.quadatix.base.divider;

/**
 * Builds a Divider. Sides that are not set get a SideLine without a line. Each create() returns a
 * new Divider with its own SideLine objects.
 */
public class DividerBuilder {
    /**
     * Each side is null until its setter runs; calling the same setter again replaces the earlier
     * value.
     */
    private SideLine left, top, right, bottom;

    public DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        top = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        right = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottom = new SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Divider create() {
        return new Divider(copy(left), copy(top), copy(right), copy(bottom));
    }

    /**
     * A null side, for example a bottom never set, becomes new SideLine(), which has isHave false
     * and zero colour, width and paddings.
     */
    private static SideLine copy(SideLine s) {
        return s == null ? new SideLine() : new SideLine(s.isHave, s.color, s.widthDp, s.startPaddingDp, s.endPaddingDp);
    }
}

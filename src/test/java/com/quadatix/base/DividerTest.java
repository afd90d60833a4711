/*
 * Measures RecyclerView item decorations on real layouts. A list of fixed 50 px items is laid out
 * at 360 dp width. The space each decoration reserves around an item is then read back from the
 * layout manager and converted to dp. onDraw is run against a Canvas that only records rectangles.
 * Grid cases check how the column gap is shared and where the outer spaces go; linear cases check
 * that the last item gets no divider.
 */
package com.quadatix.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatix.base.divider.HorizontalDivider;
import com.quadatix.base.divider.SimpleGridDivider;
import com.quadatix.base.divider.VerticalDivider;
import com.quadatix.commonlibrary.utils.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DividerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A 360 dp wide list of count 50x50 px items, measured and laid out. */
    private RecyclerView layout(RecyclerView.LayoutManager lm, int count, RecyclerView.ItemDecoration deco) {
        // The exact 2000 px height leaves room for every item these tests create, so each position
        // has a laid-out view for findViewByPosition.
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(lm);
        rv.addItemDecoration(deco);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                View v = new View(ctx);
                v.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int position) { }
            @Override public int getItemCount() { return count; }
        });
        // Measuring and laying out at fixed sizes gives the list and its children final bounds
        // without attaching the list to a window.
        int w = SizeUtils.dp2px(360);
        rv.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, w, 2000);
        return rv;
    }

    /** Space reserved around the item as left, top, right, bottom in dp. */
    private int[] offsets(RecyclerView rv, int position) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        View c = lm.findViewByPosition(position);
        // Decoration sizes come back in px, and px2dp turns them back so expectations read in dp.
        // For example, 8 dp at density 2 is 16 px and returns as 8.
        return new int[]{SizeUtils.px2dp(lm.getLeftDecorationWidth(c)), SizeUtils.px2dp(lm.getTopDecorationHeight(c)),
                SizeUtils.px2dp(lm.getRightDecorationWidth(c)), SizeUtils.px2dp(lm.getBottomDecorationHeight(c))};
    }

    /** Rectangles the decoration draws. */
    private List<RectF> drawn(RecyclerView rv, RecyclerView.ItemDecoration deco) {
        List<RectF> rects = new ArrayList<>();
        // Only drawRect is recorded; any other drawing call goes to the base Canvas and is not
        // counted.
        deco.onDraw(new Canvas() {
            @Override public void drawRect(float l, float t, float r, float b, Paint p) { rects.add(new RectF(l, t, r, b)); }
        }, rv, new RecyclerView.State());
        return rects;
    }

    @Test
    public void gridSplitsColumnGapAndAddsParentSpaces() {
        // 7 items in 3 columns: rows 0-2, 3-5 and the short last row 6.
        SimpleGridDivider deco = new SimpleGridDivider(10, 20, 12, 12, Color.RED);
        RecyclerView rv = layout(new GridLayoutManager(ctx, 3), 7, deco);
        // The expected numbers share a 12 dp column gap over 3 columns. Each cell gets 8 dp in
        // total, with left = column × 4 and right = 8 − left, so the columns get 0/8, 4/4 and 8/0.
        // The first row gets 10 dp on top, inner rows 12 dp below, and the last row 20 dp below.
        assertArrayEquals(new int[]{0, 10, 8, 12}, offsets(rv, 0));
        assertArrayEquals(new int[]{4, 10, 4, 12}, offsets(rv, 1));
        assertArrayEquals(new int[]{8, 10, 0, 12}, offsets(rv, 2));
        assertArrayEquals(new int[]{4, 0, 4, 12}, offsets(rv, 4));
        // Item 6 is alone in the short last row but sits in column 0, so it takes column 0's 0/8
        // and the 20 dp bottom.
        assertArrayEquals(new int[]{0, 0, 8, 20}, offsets(rv, 6));
        // Column lines reach down into the row gap, except above the empty cells of the short row.
        assertEquals(-16f, deco.getDivider(rv, 1).getRightSideLine().getEndPaddingDp(), 0f);
        assertEquals(0f, deco.getDivider(rv, 4).getRightSideLine().getEndPaddingDp(), 0f);
        // A view being removed reports no adapter position: no lines for it.
        assertNull(deco.getDivider(rv, RecyclerView.NO_POSITION));

        // With 6 items the last row is full, and its first cell still gets the 20 dp bottom, so
        // the last-row rule does not depend on a short row.
        rv = layout(new GridLayoutManager(ctx, 3), 6, new SimpleGridDivider(10, 20, 12, 12, Color.RED));
        assertArrayEquals(new int[]{0, 0, 8, 20}, offsets(rv, 3));
    }

    @Test
    public void linearDividersSkipTheLastItem() {
        HorizontalDivider h = HorizontalDivider.getDefault(2f, Color.GRAY);
        RecyclerView rv = layout(new LinearLayoutManager(ctx), 3, h);
        // A 2 dp space sits below each item except the last. The first drawn rect spans item 0's
        // width from its bottom edge down 2 dp.
        assertArrayEquals(new int[]{0, 0, 0, 2}, offsets(rv, 0));
        assertArrayEquals(new int[]{0, 0, 0, 0}, offsets(rv, 2));
        List<RectF> lines = drawn(rv, h);
        assertEquals(2, lines.size());
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(new RectF(first.getLeft(), first.getBottom(), first.getRight(), first.getBottom() + SizeUtils.dp2px(2)), lines.get(0));

        // This getDefault takes the colour first and the size second, the reverse of
        // HorizontalDivider.getDefault.
        VerticalDivider v = VerticalDivider.getDefault(Color.GRAY, 4);
        rv = layout(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false), 3, v);
        // In a horizontal list, the 4 dp gap goes to the right of every item except the last.
        assertArrayEquals(new int[]{0, 0, 4, 0}, offsets(rv, 0));
        assertArrayEquals(new int[]{0, 0, 0, 0}, offsets(rv, 2));
        assertEquals(2, drawn(rv, v).size());
    }
}

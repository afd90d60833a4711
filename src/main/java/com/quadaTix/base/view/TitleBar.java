/*
 * Builds a title bar in code inside a FrameLayout: a back image at the start, a centred
 * single-line title and, at the end, a row holding two hidden text parts. Each click listener
 * reads the current Delegate when the click happens, so clicks before setDelegate, or after it is
 * set to null, are dropped.
 */
package com.quadatix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatix.base.R;

/**
 * Title bar built in code: a back mark on the left, a centred title and two (empty, hidden) right
 * parts. Clicks on each part go to the Delegate.
 */
public class TitleBar extends FrameLayout {
    private final ImageView mLeftIv;
    private final TextView mTitleTv;
    private final TextView mRightTv;
    private final TextView mRightSecondaryTv;
    /**
     * Null until setDelegate runs. It may be swapped at any time, because the listeners look it up
     * on every click.
     */
    private Delegate mDelegate;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);

        mLeftIv = new ImageView(context);
        mLeftIv.setImageResource(R.drawable.base_ic_back);
        mLeftIv.setPadding(pad, pad, pad, pad);
        mLeftIv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickLeftCtv(); });
        // The image is 48 dp wide and full height; with 12 dp of padding on each side, the icon
        // gets 24 dp.
        addView(mLeftIv, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setTextColor(0xFF252525);
        mTitleTv.setSingleLine(true);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickTitleCtv(); });
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // A 56 dp margin on each side keeps a long title clear of the 48 dp back image, and equal
        // margins keep it centred.
        titleLp.leftMargin = titleLp.rightMargin = dp(56);
        addView(mTitleTv, titleLp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightSecondaryTv = rightText(context);
        mRightSecondaryTv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickRightSecondaryCtv(); });
        mRightTv = rightText(context);
        mRightTv.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onClickRightCtv(); });
        // The secondary part is added first, so it sits left of the main right text in the row.
        right.addView(mRightSecondaryTv);
        right.addView(mRightTv);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private TextView rightText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF252525);
        tv.setPadding(dp(12), 0, dp(12), 0);
        // Both parts start GONE, so the right row takes no width until a caller makes one of them
        // visible.
        tv.setVisibility(View.GONE);
        return tv;
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, dp(12) is
        // 33.0 + 0.5, which gives 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setTitleText(CharSequence text) {
        mTitleTv.setText(text);
    }

    public void setTitleTextColor(int color) {
        mTitleTv.setTextColor(color);
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}

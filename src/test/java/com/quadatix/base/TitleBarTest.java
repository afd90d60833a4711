/*
 * Uses FeedbackActivity as a host for the shared TitleBar. It checks that the bar shows the page
 * title in its second child, and that clicking its first child, the back mark, finishes the
 * activity once the main looper runs.
 */
package com.quadatix.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quadaTix.superclean.activity.FeedbackActivity;
import com.quadatix.base.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    @Test
    public void titleBarShowsTitleAndBackFinishesActivity() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TitleBar bar = activity.findViewById(R.id.titleBar);
        // TitleBar builds its children in order: back mark, title, right parts.
        assertEquals("问题反馈", ((TextView) bar.getChildAt(1)).getText().toString());

        bar.getChildAt(0).performClick();
        // Idling runs anything the click posted before isFinishing is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

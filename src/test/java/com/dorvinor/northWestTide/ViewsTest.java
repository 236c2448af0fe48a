/*
 * Robolectric tests of the app's dialogs and custom views, hosted by an EmptyStateActivity. Alerts
 * are read back through ShadowDialog, and the progress ring's output is captured by a Canvas that
 * records calls instead of drawing. The float view's paint is read under two values of the static
 * CONFIG.FLOAT_VIEW_FLAG, which is restored afterwards.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.dorvinor.northWestTide.activity.EmptyStateActivity;
import com.view.floatview.FloatView;

import constant.CONFIG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import view.Alert;
import view.CircularProgressBar;

/** The alerts, the progress ring and the float views' paint. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Built anew for each test, since JUnit creates one instance per test method.
     */
    private final Activity activity = Robolectric.setupActivity(EmptyStateActivity.class);

    @Test
    public void alertsShowTheirTitleAndMessage() {
        Alert alert = new Alert(activity);
        alert.showAlert("Download", "Connection refused");
        assertShowing("Download", "Connection refused");
        alert.permissionAlert("Storage", "Allow storage");
        assertShowing("Storage", "Allow storage");
        alert.logoutPopUp();
        // logoutPopUp takes no text, so its title and message come from string resources.
        assertShowing(activity.getString(R.string.logout), activity.getString(R.string.logout_msg));
    }

    private static void assertShowing(String title, String message) {
        // The latest dialog is the one just shown, so each call checks its own alert even while
        // earlier ones stay open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void progressRingReadsItsAttributesMeasuresSquareAndDrawsItsArcInItsColor() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progressMax, "50")
                .addAttribute(R.attr.progressMin, "0")
                .addAttribute(R.attr.progressValue, "25")
                .addAttribute(R.attr.ringWidth, "8px")
                .addAttribute(R.attr.ringColor, "#ff0000")
                .addAttribute(R.attr.progressColor, "@color/white")
                .build();
        CircularProgressBar ring = new CircularProgressBar(activity, attributes);
        ring.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // With exact specs of 300 by 200, the ring takes the smaller side for both, giving 200 by
        // 200.
        assertEquals(200, ring.getMeasuredWidth());
        assertEquals(200, ring.getMeasuredHeight());

        ring.setColor(R.color.blue);
        float[] arc = new float[3];
        int[] color = new int[2];
        // The oval is taken as the ring's track and the arc as the progress; only their geometry
        // and paint are kept.
        ring.draw(new Canvas() {
            @Override
            public void drawOval(RectF oval, Paint paint) {
                color[0] = paint.getColor();
            }

            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                arc[0] = oval.left;
                arc[1] = sweepAngle;
                arc[2] = paint.getStrokeWidth();
                color[1] = paint.getColor();
            }
        });
        // 4 is half the 8 px ring width, so the stroke stays inside the bounds, and 180 degrees is
        // 25 of 50, half of 360. The track keeps the #ff0000 ring color, while the arc takes the
        // blue given by resource id after the white attribute.
        assertEquals(4f, arc[0], 0f);
        assertEquals(180f, arc[1], 0f);
        assertEquals(8f, arc[2], 0f);
        assertEquals(0xffff0000, color[0]);
        assertEquals(activity.getColor(R.color.blue), color[1]);
    }

    @Test
    public void floatViewPaintHighlightsOnlyWhenTheFlagAllowsIt() {
        // handleTap does nothing here; the test only reads the paint.
        FloatView floatView = new FloatView(activity, null) {
            @Override
            public void handleTap() {
            }
        };
        int flag = CONFIG.FLOAT_VIEW_FLAG;
        try {
            CONFIG.FLOAT_VIEW_FLAG = CONFIG.FLOAT_VIEW_DEFAULT;
            assertEquals(activity.getColor(R.color.smedia_link_highlight), floatView.getPaint().getColor());
            CONFIG.FLOAT_VIEW_FLAG = 0;
            // With the flag at 0, the paint becomes fully transparent instead of taking another
            // color.
            assertEquals(0, floatView.getPaint().getAlpha());
        } finally {
            CONFIG.FLOAT_VIEW_FLAG = flag;
        }
    }
}

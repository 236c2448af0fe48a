/*
 * An end-to-end reader test built on AppTest's start and idle helpers. It downloads an edition zip
 * with FileDownloader, unpacks it into the archive folder and opens SmediaReaderActivity on that
 * edition. It then taps an article box and a continuation link on page 1. The first tap must open
 * the article dialog with its title, and the second must scroll page 3 into view.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.activity.SmediaReaderActivity;
import com.dorvinor.northWestTide.adapter.FileDownloader;
import com.util.FileManager;
import com.util.Unzip;

import constant.CONFIG;

import org.junit.Test;

import java.io.File;

/** The reader: an edition's pages with their links; a tap on each kind of link. */
public class ReaderTest extends AppTest {

    @Test
    public void readerShowsPagesAndFollowsArticleAndContinuationLinks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(FileManager.getDownloadDir(context) + "E1.zip");
        FileDownloader.downloadFile("http://editions.newspaper.example/issues/E1.zip", zip);
        Unzip.unZipIt(zip.getPath(), FileManager.getArchiveDir(context));

        FragmentActivity reader = start(SmediaReaderActivity.class, new Intent(context, SmediaReaderActivity.class)
                .putExtra("file_key", "E1").putExtra("newsfeed_id", "E1").putExtra("article_box_enabled", true));
        idle();
        ScrollView scroll = (ScrollView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup pages = (ViewGroup) scroll.getChildAt(0);
        assertEquals(3, pages.getChildCount());
        assertEquals(CONFIG.FLOAT_VIEW_DEFAULT, CONFIG.FLOAT_VIEW_FLAG);

        // Page 1 holds article A1 at (40,60)-(650,400) and a continuation to A2, on page 3, at (40,800)-(650,880).
        View page1 = pages.getChildAt(0);
        // Box coordinates are in a 690-wide page space, and the tap at (345,230) is the centre of
        // A1's box, (40+650)/2 by (60+400)/2. On a 1380-pixel page the scale of 2 puts it at
        // (690,460).
        float scale = page1.getWidth() / 690f;
        tap(page1, 345 * scale, 230 * scale);
        idle();
        DialogFragment dialog = (DialogFragment) reader.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Harbour works begin", ((TextView) dialog.requireView().findViewById(R.id.tv_content_title)).getText().toString());
        // Dismissing first lets the next tap reach the page rather than the dialog.
        dialog.dismiss();
        idle();

        tap(page1, 345 * scale, 840 * scale);
        idle();
        Rect visible = new Rect();
        // After the continuation tap, page 3 shows at least in part and page 1 not at all, so the
        // scroll view has moved.
        assertTrue(pages.getChildAt(2).getLocalVisibleRect(visible));
        assertFalse(page1.getLocalVisibleRect(visible));
    }

    /**
     * Down and up at one time and point, sent straight to the page view, act as a click with no
     * movement.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}

/*
 * Shows one edition as a vertical scrolling column of page images, with each page's links laid
 * over it. showEdition walks the PNG files upward from PAGE_NUM_START and stops at the first
 * missing one. For each page it wraps the DatabaseHelper's links as continuation or article float
 * views and adds one PageView. Because pages are added in order, jumpToPage finds a page's view by
 * its offset from PAGE_NUM_START. DatabaseHelper.open must have run before showEdition.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.inteface.PageLink;
import com.util.DatabaseHelper;
import com.view.floatview.ArticleFloatView;
import com.view.floatview.ContinuationFloatView;
import com.view.floatview.FloatView;

import constant.CONFIG;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an edition's page images one under the other, each with its links laid over it as float
 * views.
 */
public class PdfActivity extends AppCompatActivity {

    private ScrollView scrollView;
    private LinearLayout pages;

    /**
     * Shows the pages pagepng/1.png, 2.png, ... of the unpacked edition folder, with the links that
     * the open DatabaseHelper holds for each.
     */
    protected void showEdition(String editionFolder, String newsFeedId) {
        scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);

        // The loop has no upper bound and ends at the first missing file, so numbering 1, 2, 4
        // shows only pages 1 and 2.
        for (int page = CONFIG.PAGE_NUM_START; ; page++) {
            File png = new File(editionFolder + CONFIG.PNG_FOLDER_NAME + page + ".png");
            if (!png.exists()) {
                break;
            }
            List<FloatView> floatViews = new ArrayList<>();
            for (PageLink link : DatabaseHelper.getInstance().getPageLinks(page)) {
                floatViews.add(link instanceof DatabaseHelper.PageContinuation
                        ? new ContinuationFloatView(this, (DatabaseHelper.PageContinuation) link, null, newsFeedId)
                        : new ArticleFloatView(this, (DatabaseHelper.PageArticle) link, null, newsFeedId));
            }
            PageView pageView = new PageView(this, floatViews);
            pageView.setImageBitmap(BitmapFactory.decodeFile(png.getPath()));
            pages.addView(pageView);
        }
    }

    /**
     * Scrolls the page, counted from PAGE_NUM_START, to the top of the screen.
     */
    public void jumpToPage(int page, String articleId) {
        // The child index is the page minus PAGE_NUM_START because one child was added per page
        // from there; with a start of 1, page 3 is child 2. getTop is only set once layout has
        // run.
        scrollView.scrollTo(0, pages.getChildAt(page - CONFIG.PAGE_NUM_START).getTop());
    }

    /**
     * A page image as wide as the screen; its links' boxes are scaled with it.
     */
    @SuppressLint("ViewConstructor")
    private static class PageView extends ImageView {

        private final List<FloatView> floatViews;

        PageView(Context context, List<FloatView> floatViews) {
            super(context);
            this.floatViews = floatViews;
            // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds makes the height
            // follow the image's aspect ratio, so one scale factor fits both axes in
            // onSizeChanged.
            setAdjustViewBounds(true);
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Converts image pixels to view pixels: a page 1000 pixels wide shown 500 wide gives
            // 0.5, so a box left of 300 lands at 150.
            float scale = (float) w / getDrawable().getIntrinsicWidth();
            for (FloatView floatView : floatViews) {
                Rect box = floatView.getPageLink().getBox();
                floatView.setZoomCoords(new Rect(Math.round(box.left * scale), Math.round(box.top * scale),
                        Math.round(box.right * scale), Math.round(box.bottom * scale)));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (FloatView floatView : floatViews) {
                floatView.drawView(canvas, new RectF(floatView.getZoomCoords()));
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (FloatView floatView : floatViews) {
                    // Touch points and zoom coordinates are both in view pixels; where boxes
                    // overlap, the first link in the list takes the tap.
                    if (floatView.getZoomCoords().contains((int) event.getX(), (int) event.getY())) {
                        floatView.handleTap();
                        break;
                    }
                }
            }
            // Returns true for every event so that ACTION_DOWN is consumed and the matching
            // ACTION_UP still arrives here.
            return true;
        }
    }
}

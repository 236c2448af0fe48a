/*
 * Base for link boxes drawn over a page. Each box holds its page link, the context, and zoom
 * coordinates that are set after construction. It draws itself as a rounded rectangle, and
 * subclasses supply handleTap. All instances share one static Paint, whose look follows the float
 * view flag in CONFIG.
 */
package com.view.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.inteface.PageLink;
import com.dorvinor.smedia_sdk.R;

import constant.CONFIG;

public abstract class FloatView {
	
	/**
	 * Created on the first getPaint call, and its colour or alpha is set again on every call, so
	 * each draw follows the current CONFIG flag.
	 */
	private static Paint mPaint = null;
	
	private PageLink mPageLink = null;
	private Rect mZoomCoords = null;		// zoom coordinates of this float view 
	
	protected Context mContext = null;
	
	protected FloatView(Context context, PageLink pageLink) {
		mContext = context;
		mPageLink = pageLink;
	}
	
	public void setZoomCoords(Rect coords) {
		mZoomCoords = coords;
	}
	
	public Rect getZoomCoords() {
		return mZoomCoords;
	}
	
	public PageLink getPageLink() {
		return mPageLink;
	}
	
	public Paint getPaint() {
		if(mPaint == null) {
			mPaint = new Paint();
		}
		// True when FLOAT_VIEW_FLAG shares a bit with FLOAT_VIEW_DEFAULT; otherwise alpha 0 draws
		// the link box invisibly.
		if(CONFIG.IS_FLOAT_VIEW_AVAILABLE(CONFIG.FLOAT_VIEW_DEFAULT)) {
			mPaint.setColor(mContext.getResources().getColor(R.color.smedia_link_highlight));
		}
		else {
			mPaint.setAlpha(0);
		}
		return mPaint;
	}
	
	public void drawView(Canvas canvas, RectF viewRect) {
		canvas.drawRoundRect(viewRect, 4, 4, getPaint());
	}
	
	public abstract void handleTap();

}

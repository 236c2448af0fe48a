package com.view.floatview;

import android.content.Context;

import com.activity.PdfActivity;
import com.inteface.Analytics;
import com.model.ArticleArticle;
import com.util.DatabaseHelper;

/**
 * Float view for a continuation link; a tap jumps to the page holding the linked article.
 */
public class ContinuationFloatView extends FloatView {

	private final Analytics analytics;
	private String newsFeedId = "";

	public ContinuationFloatView(Context context, DatabaseHelper.PageContinuation pageLink, Analytics analytics, String newsFeedId) {
		super(context, pageLink);

		this.analytics = analytics;
		this.newsFeedId = newsFeedId;
	}

	@Override
	public void handleTap() {
		
		// call back handler for on continuation tap.
		// default implementation is to scroll to the page view
		// jump to the page.
		DatabaseHelper.PageContinuation _pageContinuationLink = (DatabaseHelper.PageContinuation)getPageLink(); 
		// The article's page number is the jump target; mContext must be a PdfActivity.
		ArticleArticle _article = DatabaseHelper.getInstance().getArticleInfo(_pageContinuationLink.getArticleId());
		((PdfActivity)mContext).jumpToPage(_article.getPage_No(), _pageContinuationLink.getArticleId());		
	}
	
}

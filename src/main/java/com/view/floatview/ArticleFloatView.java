/*
 * Handles a tap on an article link box. It looks up the article by the link's id through the
 * DatabaseHelper instance and shows it in a ContentDialog fragment built with the view's
 * analytics.
 */
package com.view.floatview;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dialog.ContentDialog;
import com.inteface.Analytics;
import com.model.ArticleArticle;
import com.util.DatabaseHelper;

public class ArticleFloatView extends FloatView{

	private final Analytics analytics;
	private String newsFeedId = "";

	public ArticleFloatView(Context context, DatabaseHelper.PageArticle pagePageLink, Analytics analytics, String newsFeedId) {
		super(context, pagePageLink);

		this.analytics = analytics;
		this.newsFeedId = newsFeedId;
	}

	@Override
	public void handleTap() {

		// call back handler for on article tap.
		// default implementation is to popup the content dialog
		DatabaseHelper.PageArticle _currentPageArticle = (DatabaseHelper.PageArticle)getPageLink();
		ArticleArticle _article = DatabaseHelper.getInstance().getArticleInfo(_currentPageArticle.getArticleId());

		// use dialog fragment to present article.
		ContentDialog _contentDialog = ContentDialog.getInstance(analytics);
		_contentDialog.setData(_article);
		// The context given to the constructor must be a FragmentActivity, or this cast throws
		// ClassCastException.
		FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();

		// If the dialog from getInstance is already showing, it is dismissed before show() adds it
		// again.
		if(_contentDialog.isVisible()) _contentDialog.dismiss();
		_contentDialog.show(fm, "");
	}

}

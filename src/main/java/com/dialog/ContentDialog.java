/*
 * Builds its view from the article most recently passed to setData. getInstance creates the static
 * instance on its first call and returns that same one afterwards, so each setData replaces what
 * the next display shows.
 */
package com.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dorvinor.smedia_sdk.R;
import com.inteface.Analytics;
import com.model.ArticleArticle;

/**
 * Shows one article's title and text. The reader shares one instance for every article.
 */
public class ContentDialog extends DialogFragment {

    private static ContentDialog instance;

    private ArticleArticle article;

    public static ContentDialog getInstance(Analytics analytics) {
        if (instance == null) {
            instance = new ContentDialog();
        }
        return instance;
    }

    public void setData(ArticleArticle article) {
        this.article = article;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setData must already have been given a non-null article, because the title and text are
        // read from it here.
        View view = inflater.inflate(R.layout.dialog_content, container, false);
        ((TextView) view.findViewById(R.id.tv_content_title)).setText(article.getTitle());
        ((TextView) view.findViewById(R.id.tv_content_text)).setText(article.getText());
        return view;
    }
}

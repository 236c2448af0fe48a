package com.inteface;

import android.graphics.Rect;

/**
 * A link laid over a page: the article it leads to and its box in page image pixels.
 */
public interface PageLink {

    String getArticleId();

    Rect getBox();
}

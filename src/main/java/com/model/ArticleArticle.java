package com.model;

/**
 * An article of an edition: the page it starts on, its title and its text.
 */
public class ArticleArticle {

    private final int page_No;
    private final String title;
    private final String text;

    public ArticleArticle(int page_No, String title, String text) {
        this.page_No = page_No;
        this.title = title;
        this.text = text;
    }

    public int getPage_No() {
        return page_No;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}

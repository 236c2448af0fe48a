package com.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;

import com.inteface.PageLink;
import com.model.ArticleArticle;

import java.util.ArrayList;
import java.util.List;

/**
 * The open edition's database: its articles, table article(id, page, title, body), and the links
 * on its pages, table link(page, article_id, kind, x1, y1, x2, y2), kind being "article" or
 * "continuation" and the box in page image pixels.
 */
public class DatabaseHelper {

    private static DatabaseHelper instance;

    private final SQLiteDatabase db;

    private DatabaseHelper(String path) {
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Opens the edition database at the path, closing the one open before.
     */
    public static DatabaseHelper open(String path) {
        if (instance != null) {
            instance.db.close();
        }
        instance = new DatabaseHelper(path);
        return instance;
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    public ArticleArticle getArticleInfo(String articleId) {
        try (Cursor cursor = db.rawQuery("SELECT page, title, body FROM article WHERE id = ?",
                new String[]{articleId})) {
            return cursor.moveToFirst()
                    ? new ArticleArticle(cursor.getInt(0), cursor.getString(1), cursor.getString(2))
                    : null;
        }
    }

    public List<PageLink> getPageLinks(int page) {
        List<PageLink> links = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT article_id, kind, x1, y1, x2, y2 FROM link WHERE page = ?",
                new String[]{String.valueOf(page)})) {
            while (cursor.moveToNext()) {
                Rect box = new Rect(cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
                links.add("continuation".equals(cursor.getString(1))
                        ? new PageContinuation(cursor.getString(0), box)
                        : new PageArticle(cursor.getString(0), box));
            }
        }
        return links;
    }

    private abstract static class Link implements PageLink {
        private final String articleId;
        private final Rect box;

        Link(String articleId, Rect box) {
            this.articleId = articleId;
            this.box = box;
        }

        @Override
        public String getArticleId() {
            return articleId;
        }

        @Override
        public Rect getBox() {
            return box;
        }
    }

    /** A link that opens its article. */
    public static class PageArticle extends Link {
        PageArticle(String articleId, Rect box) {
            super(articleId, box);
        }
    }

    /** A link to the page where its article goes on. */
    public static class PageContinuation extends Link {
        PageContinuation(String articleId, Rect box) {
            super(articleId, box);
        }
    }
}

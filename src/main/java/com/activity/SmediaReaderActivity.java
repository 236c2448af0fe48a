package com.activity;

import android.os.Bundle;

import com.util.DatabaseHelper;
import com.util.FileManager;

import constant.CONFIG;

/**
 * The reader the app starts for an unpacked edition: file_key names the edition, newsfeed_id goes
 * to the link views, article_box_enabled shows the link boxes.
 */
public class SmediaReaderActivity extends PdfActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String fileKey = extras.getString("file_key");
        CONFIG.FLOAT_VIEW_FLAG = extras.getBoolean("article_box_enabled") ? CONFIG.FLOAT_VIEW_DEFAULT : 0;
        DatabaseHelper.open(FileManager.getDatabasePath(this, fileKey));
        showEdition(FileManager.getArchiveDir(this) + fileKey + "/", extras.getString("newsfeed_id"));
    }
}

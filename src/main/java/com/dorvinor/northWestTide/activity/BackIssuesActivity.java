/*
 * Shows the back editions of one publication in a three-column grid, for the publication code
 * passed in the launching intent's "publicationCode" extra. The view model's back-edition data is
 * observed, and each emission replaces the grid's adapter with a new one built from the latest
 * list. Every adapter shares this screen's Fetch download client and view model. The client is
 * created in onCreate and closed in onDestroy.
 */
package com.dorvinor.northWestTide.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinor.northWestTide.R;
import com.dorvinor.northWestTide.adapter.BackIssuesAdapter;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import view.Alert;

public class BackIssuesActivity extends AppCompatActivity {

    private EditionViewModel editionViewModel;
    private Fetch fetch;
    private Alert alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_issues);

        // Up to three downloads run at once, with logging enabled.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(3)
                .enableLogging(true)
                .build();

        fetch=Fetch.Impl.getInstance(fetchConfiguration);

        alert=new Alert(this);

        editionViewModel = new ViewModelProvider(this).get(EditionViewModel.class);

        RecyclerView recyclerView=findViewById(R.id.rv_back_issue);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        // If the extra is absent, getStringExtra returns null and that null is passed on to the
        // view model as is.
        editionViewModel.getBackEditions(getIntent().getStringExtra("publicationCode"))
                .observe(this, editions -> recyclerView.setAdapter(new BackIssuesAdapter(this,
                        fetch,editionViewModel,editions)));

        onClicks();

    }

    /**
     * Adapts the shared toolbar: it hides the library icon and select label, and makes the back
     * label close this screen.
     */
    private void onClicks() {

        findViewById(R.id.iv_tool_lib).setVisibility(View.GONE);
        findViewById(R.id.tv_tool_lib_select).setVisibility(View.GONE);
        findViewById(R.id.tv_tool_lib_back).setOnClickListener(v->finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fetch.close();
    }
}

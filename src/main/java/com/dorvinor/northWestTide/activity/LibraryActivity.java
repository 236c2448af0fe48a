/*
 * Lists in a three-column grid only the editions whose state is READ, refreshed each time the view
 * model's edition list changes. A toolbar toggle flips a flag that the adapter's tap handler
 * checks. With the flag off, a tap opens the edition through HomeActivity. With it on, a tap
 * deletes the edition's files, sets it to ENTITLED and stores it, so the next update drops it from
 * this list.
 */
package com.dorvinor.northWestTide.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinor.northWestTide.R;
import com.dorvinor.northWestTide.adapter.HomeRecyclerAdapter;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.util.FileManager;

import constant.Enums.EditionStateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded editions. A tap reads one; in select mode a tap deletes its unpacked files and
 * makes it downloadable again.
 */
public class LibraryActivity extends AppCompatActivity {

    /**
     * The select text toggles this flag and the adapter's onTap reads it when each tap happens, so
     * a mode change applies from the next tap.
     */
    private boolean selecting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_issues);

        EditionViewModel editionViewModel = new ViewModelProvider(this).get(EditionViewModel.class);

        HomeRecyclerAdapter adapter = new HomeRecyclerAdapter() {
            @Override
            protected void onTap(Edition edition) {
                if (!selecting) {
                    HomeActivity.readEdition(LibraryActivity.this, edition);
                    return;
                }
                FileManager.deleteEdition(LibraryActivity.this, edition.getEditionID());
                edition.setEditionState(EditionStateEnum.ENTITLED);
                // viewModel is the adapter's field, set by setEditions in the observer. The update
                // makes the LiveData emit again, and the READ filter then leaves this edition out.
                viewModel.update(edition);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.rv_back_issue);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        editionViewModel.getAllEditions().observe(this, editions -> {
            List<Edition> read = new ArrayList<>();
            for (Edition edition : editions) {
                if (edition.getEditionState() == EditionStateEnum.READ) {
                    read.add(edition);
                }
            }
            // The view model is handed over on every emission, so the tap handler's viewModel is
            // set once the first list arrives.
            adapter.setEditions(read, editionViewModel);
        });

        TextView tvSelect = findViewById(R.id.tv_tool_lib_select);
        tvSelect.setOnClickListener(v -> {
            selecting = !selecting;
            tvSelect.setText(selecting ? R.string.done : R.string.select);
        });
        findViewById(R.id.tv_tool_lib_back).setOnClickListener(v -> finish());
    }
}

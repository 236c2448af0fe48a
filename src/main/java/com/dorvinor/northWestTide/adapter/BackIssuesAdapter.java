/*
 * Extends the home adapter to show each edition's state name and to download instead of select. A
 * tap on an edition not yet READ starts a RetrieveData issue request using the Fetch instance the
 * screen passed in; a tap on a READ edition does nothing.
 */
package com.dorvinor.northWestTide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.network.RetrieveData;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.tonyodev.fetch2.Fetch;

import constant.Enums;

import java.util.List;

/**
 * Back issues with their state; a tap on one that is not read downloads it through the screen's
 * Fetch.
 */
public class BackIssuesAdapter extends HomeRecyclerAdapter {

    private final Activity activity;
    private final Fetch fetch;

    public BackIssuesAdapter(Context context, Fetch fetch, EditionViewModel viewModel, List<Edition> editions) {
        // The context must be an Activity, because RetrieveData posts its callbacks onto that
        // activity's main thread.
        this.activity = (Activity) context;
        this.fetch = fetch;
        setEditions(editions, viewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull EditionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.state.setVisibility(View.VISIBLE);
        // Shows the enum constant's name exactly as declared, for example READ.
        holder.state.setText(editions.get(position).getEditionState().name());
    }

    @Override
    protected void onTap(Edition edition) {
        if (edition.getEditionState() != Enums.EditionStateEnum.READ) {
            new RetrieveData(activity, viewModel).retrieveIssue(edition, fetch);
        }
    }
}

/*
 * Passes the screens' requests to Retrieve and posts each of its callbacks onto the activity's
 * main thread. Each latest edition received becomes a new Edition, unselected, NOT_ENTITLED, with
 * no request or progress, and is inserted. When the latest call completes, the screen moves to
 * HomeActivity if any edition arrived and to EmptyStateActivity if none did; a failure goes to
 * EmptyStateActivity with the network flag. Issue downloads either record their Fetch request id
 * on the edition or show an alert.
 */
package com.dorvinor.northWestTide.network;

import android.app.Activity;
import android.content.Intent;

import com.dorvinor.northWestTide.R;
import com.dorvinor.northWestTide.activity.EmptyStateActivity;
import com.dorvinor.northWestTide.activity.HomeActivity;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;

import constant.Enums;

import entity.BaseEdition;

import interfaces.RetrieveInterface;

import network.Retrieve;

import view.Alert;

/**
 * Hands the screens' calls to Retrieve and acts on its answers on the main thread: editions are
 * stored through the view model, and the latest-editions call moves on to the next screen.
 */
public class RetrieveData implements RetrieveInterface {

    private final Activity activity;
    private final EditionViewModel viewModel;
    private final Retrieve retrieve;
    /**
     * Changed and read only on the main thread; onRetrieveLatestComplete uses it to choose the
     * next screen.
     */
    private int received;

    public RetrieveData(Activity activity, EditionViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.retrieve = new Retrieve(activity, this);
    }

    public void retrieveLatest() {
        retrieve.retrieveLatest();
    }

    public void retrieveIssue(Edition edition, Fetch fetch) {
        retrieve.retrieveIssue(edition, fetch);
    }

    @Override
    public void onRetrieveLatestSuccess(BaseEdition base) {
        Edition edition = new Edition(base.getEditionID(), base.getEditionName(), base.getEditionType(),
                base.getPublicationCode(), base.getPublicationName(), base.getVersion(), base.getCoverURL(),
                base.getDescription(), base.isSpecialEdition(), base.isSubscriptionContent(), base.isFree(),
                base.getPageCount(), base.getFileSize(), base.getIapIosID(), base.getIapAndroidID(),
                base.getIapAmazonID(), base.getPublicationDate(), base.getReleaseDate(), false,
                Enums.EditionStateEnum.NOT_ENTITLED, 0, 0);
        activity.runOnUiThread(() -> {
            received++;
            viewModel.insert(edition);
        });
    }

    @Override
    public void onRetrieveLatestFail(String error) {
        activity.runOnUiThread(() -> moveOn(new Intent(activity, EmptyStateActivity.class)
                .putExtra(activity.getString(R.string.isNetwork), true)));
    }

    @Override
    public void onRetrieveLatestComplete() {
        activity.runOnUiThread(() -> moveOn(new Intent(activity,
                received > 0 ? HomeActivity.class : EmptyStateActivity.class)));
    }

    @Override
    public void onRetrieveIssueFail(String error) {
        activity.runOnUiThread(() -> new Alert(activity).showAlert(activity.getString(R.string.download), error));
    }

    @Override
    public void onRetrieveIssueStarted(Edition edition, Request request) {
        activity.runOnUiThread(() -> {
            // Storing the request id lets the DAO's request-id queries update this row's progress
            // and state while the download runs.
            edition.setRequestId(request.getId());
            viewModel.update(edition);
        });
    }

    /**
     * Finishes the current activity so that pressing back does not return to it.
     */
    private void moveOn(Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }
}

package com.dorvinor.northWestTide.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorvinor.northWestTide.network.RetrieveData;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;

/**
 * The start: asks the server for the latest editions; RetrieveData moves on from there.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RetrieveData(this, new ViewModelProvider(this).get(EditionViewModel.class)).retrieveLatest();
    }
}

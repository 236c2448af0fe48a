/*
 * Drives the main screen. It observes the full edition list from the view model, shows the
 * selected edition as a hero with a button whose label and enabled state follow that edition's
 * state, and lists the edition with the latest release date for each publication code in a
 * recycler. One Fetch client is shared by two paths. The download button hands it to
 * RetrieveData.retrieveIssue, and a listener writes most download events back into the view model
 * as state or progress changes, which reach the screen again whenever the observed list emits.
 * Downloads are paused whenever the screen pauses and resumed when it returns. A side drawer links
 * to the library, the terms PDF, the privacy page and support email.
 */
package com.dorvinor.northWestTide.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.SmediaReaderActivity;
import com.fragment.FragmentHandler;
import com.dorvinor.northWestTide.R;
import com.dorvinor.northWestTide.adapter.FileDownloader;
import com.dorvinor.northWestTide.adapter.HomeRecyclerAdapter;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.network.RetrieveData;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import constant.CONFIG;
import constant.Enums.EditionStateEnum;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.Alert;
import view.CircularProgressBar;

public class HomeActivity extends AppCompatActivity {

    private TextView tvToolbarBack, tvHomeDesc, tvNavVersion, tvHomeDate;
    private LinearLayout llNavToLib, llNavRestore, llNavTerms, llNavPrivacy, llNavSupport, llHome;
    private LinearLayoutManager layoutManager;
    private DrawerLayout drawerLayout;
    private ImageView ivToolbarMenu, ivHomeHero, ivNavClose, ivHomeTitle;
    private Button btnDownloadIssue, btnHomeBackIssues;
    private RecyclerView recyclerView;
    private CircularProgressBar circularProgressBar;
    private EditionViewModel editionViewModel;
    private Fetch fetch;
    private RetrieveData retrieveData;
    /**
     * Holds the list from the latest observer emission; it starts empty and is replaced on each
     * emission.
     */
    private List<Edition> editions;
    private HomeRecyclerAdapter homeRecyclerAdapter;
    /**
     * Holds the edition flagged as selected in the latest observer pass. It stays null until an
     * emission contains a selected edition. The download and back-issues click handlers both read
     * it.
     */
    private Edition edition;
    private Alert alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while devices whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);

        // Allows at most three concurrent downloads. The client built from this configuration is
        // closed in onDestroy.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(3)
                .enableLogging(true)
                .build();

        fetch = Fetch.Impl.getInstance(fetchConfiguration);

        editionViewModel = new ViewModelProvider(this).get(EditionViewModel.class);

        // The download button later passes the selected edition and this screen's Fetch client to
        // this helper.
        retrieveData = new RetrieveData(this, editionViewModel);

        editions = new ArrayList<>();

        alert=new Alert(this);

        tvToolbarBack = findViewById(R.id.tv_toolbar_back);
        tvHomeDate = findViewById(R.id.tv_home_date);
        tvNavVersion = findViewById(R.id.tv_nav_version);
        llNavToLib = findViewById(R.id.ll_nav_to_lib);
        llNavRestore = findViewById(R.id.ll_nav_restore_in_app);
        llNavTerms = findViewById(R.id.ll_nav_terms);
        llNavPrivacy = findViewById(R.id.ll_nav_privacy);
        llNavSupport = findViewById(R.id.ll_nav_support);
        tvHomeDesc = findViewById(R.id.tv_home_desc);
        ivToolbarMenu = findViewById(R.id.iv_toolbar_menu);
        ivHomeHero = findViewById(R.id.iv_home_hero);
        ivNavClose = findViewById(R.id.iv_nav_close);
        ivHomeTitle = findViewById(R.id.iv_home_title);
        btnDownloadIssue = findViewById(R.id.btn_home_buy);
        btnHomeBackIssues = findViewById(R.id.btn_home_back_issues);
        drawerLayout = findViewById(R.id.drawer_layout);
        recyclerView = findViewById(R.id.rv_home);
        circularProgressBar = findViewById(R.id.cpb_home);
        llHome = findViewById(R.id.ll_home4);

        // Adds the listener to fetch, so fetch must already be assigned above.
        fetchListener();
        onNavItemSelected();

        homeRecyclerAdapter = new HomeRecyclerAdapter();

        // Landscape lists the editions vertically and portrait lists them horizontally.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }

        // Stable ids must be set before the adapter is attached, because RecyclerView refuses the
        // change once the adapter has observers.
        homeRecyclerAdapter.setHasStableIds(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeRecyclerAdapter);

        // If the package info cannot be found, the version label is left unset and the exception
        // is only logged.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvNavVersion.setText(getString(R.string.app_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs on every emission of the full list. One pass fills the hero from the selected
        // edition and, for each publication code, keeps the edition with the latest release date
        // for the recycler.
        editionViewModel.getAllEditions().observe(this, editions -> {

            this.editions = editions;

            // newest edition per publication code
            Map<String, Edition> currentEd = new HashMap<>();

            for (Edition ed:editions) {

                // If several editions are selected, the last one in list order wins, because each
                // match overwrites the hero views and the edition field.
                if (ed.isSelected()) {

                        // The title image is chosen by publication code, compared without regard
                        // to case. Any other code gets the generic masthead.
                        if (ed.getPublicationCode().equalsIgnoreCase("NWTBBA")) {
                            Picasso.get().load(R.drawable.nw_tbba).into(ivHomeTitle);
                        } else if (ed.getPublicationCode().equalsIgnoreCase("NWTBNT")) {
                            Picasso.get().load(R.drawable.nw_tbbc).into(ivHomeTitle);
                        } else {
                            Picasso.get().load(R.drawable.nw_mast).into(ivHomeTitle);
                        }

                    edition = ed;
                    Picasso.get().load(edition.getCoverURL()).into(ivHomeHero);

                    tvHomeDesc.setText(ed.getDescription());

                    tvHomeDate.setText(ed.getEditionName());
                    btnHomeBackIssues.setText(R.string.back_issues);

                    // Sets the button for the selected edition's state. Downloadable states reset
                    // the ring and enable the button, and DOWNLOADING shows live progress and
                    // disables it. READ shows the read icon, while DOWNLOADED and PROCESSING
                    // disable the button. QUEUED has no case, so the button keeps whatever an
                    // earlier pass left.
                    switch (ed.getEditionState()) {
                        case NOT_ENTITLED:
                        case ENTITLED:
                        case PAUSE:
                        case ERROR:
                            updateHero(true);
                            btnDownloadIssue.setText(getString(R.string.download));
                            break;

                        case DOWNLOADING:
                            circularProgressBar.setColor(R.color.blue);
                            circularProgressBar.setBackgroundResource(R.drawable.ic_file_download);
                            circularProgressBar.setProgress(ed.getProgress());
                            btnDownloadIssue.setEnabled(false);
                            btnDownloadIssue.setText(getString(R.string.downloading));
                            break;

                        case READ:
                            updateHero(true);
                            circularProgressBar.setBackgroundResource(R.drawable.ic_read);
                            btnDownloadIssue.setText(getString(R.string.read));
                            break;

                        case DOWNLOADED:
                        case PROCESSING:
                            updateHero(false);
                            btnDownloadIssue.setText(getString(R.string.process));
                            break;
                    }
                }

                // The first edition seen seeds the map; continue skips the comparison because
                // there is no rival yet.
                if (currentEd.isEmpty()){
                    currentEd.put(ed.getPublicationCode(),ed);
                    continue;
                }

                if (currentEd.containsKey(ed.getPublicationCode())){
                    Edition edition=currentEd.get(ed.getPublicationCode());
                    // Only the part before the first "T" is compared, so two editions of the same
                    // code released on the same day at different times count as equal, and the one
                    // stored first stays.
                    String[] lstDate = ed.getReleaseDate().split("T");
                    String[] oldDate=edition.getReleaseDate().split("T");
                    if(compareDate(lstDate[0],oldDate[0])){
                        currentEd.put(ed.getPublicationCode(),ed);
                    }
                } else {
                    currentEd.put(ed.getPublicationCode(),ed);
                }
            }

            // The home content is revealed once data arrives and stays visible on later emissions.
            llHome.setVisibility(View.VISIBLE);
            // A fresh list is passed on each emission. Its order follows HashMap iteration, not
            // release date.
            homeRecyclerAdapter.setEditions(new ArrayList<>(currentEd.values()), editionViewModel);

        });

        tvToolbarBack.setVisibility(View.GONE);

        // Acts on the edition chosen by the latest observer pass. Queued, paused, failed and
        // in-progress downloads are handed back to retrieveIssue. DOWNLOADED and PROCESSING do
        // nothing.
        btnDownloadIssue.setOnClickListener(v -> {

            switch (edition.getEditionState()) {

                case NOT_ENTITLED:
                case QUEUED:
                case DOWNLOADING:
                case PAUSE:
                case ENTITLED:
                case ERROR:
                    retrieveData.retrieveIssue(edition, fetch);
                    break;

                case READ:
                    readEdition(this, edition);
                    break;
            }
        });

        // The selected edition's code becomes the "publicationCode" extra that BackIssuesActivity
        // reads to query back editions.
        btnHomeBackIssues.setOnClickListener(v ->
                startActivity(new Intent(this, BackIssuesActivity.class)
                        .putExtra("publicationCode", edition.getPublicationCode())));

        ivNavClose.setOnClickListener(v -> drawerLayout.closeDrawer(Gravity.END));

        // Opens the end-side drawer only when it is closed.
        ivToolbarMenu.setOnClickListener(v -> {
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });
    }

    /**
     * Returns true only when lstDate is a strictly later day than oldDate, with both parsed as
     * yyyy-MM-dd. If either string fails to parse, the error is logged and false is returned, so
     * the caller keeps the edition it already stored.
     */
    private boolean compareDate(String lstDate, String oldDate) {

        try {
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
            Date date1=dateFormat.parse(lstDate);
            Date date2=dateFormat.parse(oldDate);

            return date1.after(date2);

        } catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Resets the progress ring to an empty white download icon and sets whether the main button
     * can be pressed.
     */
    private void updateHero(boolean enable) {
        circularProgressBar.setColor(R.color.white);
        circularProgressBar.setProgress(0);
        circularProgressBar.setBackgroundResource(R.drawable.ic_file_download);
        btnDownloadIssue.setEnabled(enable);
    }

    /**
     * Opens the reader for an edition. The edition id is used as both the file key and the
     * newsfeed id, and the remaining extras come from fixed configuration constants.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    static void readEdition(Context context, Edition edition) {

        Intent readerIntent = new Intent(context, SmediaReaderActivity.class);
        Bundle extras = new Bundle();
        String fileKey = edition.getEditionID();
        extras.putString("file_key", fileKey);
        extras.putString("newsfeed_id", fileKey);
        extras.putString("date_info", edition.getPublicationDate());
        extras.putString("publisher", CONFIG.MAIN_FOLDER);
        extras.putString("publication", FragmentHandler.ARTICLENAME);
        extras.putString("folder_name", CONFIG.MAIN_FOLDER);
        extras.putString("copy_right_new", CONFIG.COPYRIGHT_STR);
        extras.putBoolean("article_box_enabled", CONFIG.SHOW_ARTICLE_BOX);
        extras.putString("isMagazine", "true");
        readerIntent.putExtras(extras);
        readerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(readerIntent);
    }

    /**
     * Maps Fetch callbacks onto edition states keyed by the download's id. Added, started and
     * resumed become DOWNLOADING, queued becomes QUEUED, paused becomes PAUSE, completed becomes
     * DOWNLOADED and error becomes ERROR. Cancelled, removed and deleted all return to ENTITLED.
     * Progress updates only the percentage, and waiting-for-network and block updates change
     * nothing.
     */
    private void fetchListener() {

        fetch.addListener(new FetchListener() {

            @Override
            public void onAdded(@NonNull Download download) {
                editionViewModel.updateState(download.getId(), EditionStateEnum.DOWNLOADING);
                Log.e("URL 4", download.getFile());
            }
            @Override
            public void onQueued(@NonNull Download download, boolean b) {
                Log.e("URL 5", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.QUEUED);
            }
            @Override
            public void onWaitingNetwork(@NonNull Download download) {

                Log.e("URL 6", download.getFile());
            }
            @Override
            public void onCompleted(@NonNull Download download) {
                Log.e("URL 7", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.DOWNLOADED);
            }
            @Override
            public void onError(@NonNull Download download, @NonNull Error error, @Nullable Throwable throwable) {
                Log.e("URL ERROR", error.name());
               editionViewModel.updateState(download.getId(), EditionStateEnum.ERROR);
            }
            @Override
            public void onDownloadBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int i) {
            }
            @Override
            public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {
                Log.e("URL 8", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.DOWNLOADING);
            }
            @Override
            public void onProgress(@NonNull Download download, long l, long l1) {
                Log.e("URL COM", String.valueOf(download.getProgress()));
                editionViewModel.updateProgress(download.getId(), download.getProgress());
            }
            @Override
            public void onPaused(@NonNull Download download) {
                Log.e("URL 9", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.PAUSE);
            }
            @Override
            public void onResumed(@NonNull Download download) {
                Log.e("URL 10", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.DOWNLOADING);
            }
            @Override
            public void onCancelled(@NonNull Download download) {
                Log.e("URL 11", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.ENTITLED);
            }
            @Override
            public void onRemoved(@NonNull Download download) {
                Log.e("URL 12", download.getFile());
                editionViewModel.updateState(download.getId(), EditionStateEnum.ENTITLED);
            }

            @Override
            public void onDeleted(@NonNull Download download) {
                editionViewModel.updateState(download.getId(), EditionStateEnum.ENTITLED);
                Log.e("URL", "DELETED");
            }
        });
    }

    /**
     * Wires the library, terms, privacy and support items, and each closes the drawer before
     * acting.
     */
    private void onNavItemSelected() {

        llNavToLib.setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.END);
            startActivity(new Intent(this, LibraryActivity.class));
            drawerLayout.closeDrawer(Gravity.END);
        });

        llNavTerms.setOnClickListener(v ->{
            drawerLayout.closeDrawer(Gravity.END);
            // Downloads the terms PDF off the main thread into app-private storage and then opens
            // it. The file name passed here must match the name onPostExecute rebuilds.
            new DownloadFile(this).execute(getString(R.string.terms_link), "NWTide_terms.pdf");
        });

        llNavPrivacy.setOnClickListener(v ->{
            drawerLayout.closeDrawer(Gravity.END);
            startActivity(new Intent(this, WebActivity.class)
                    .putExtra("url",getString(R.string.privacy_link)));
        });

        llNavSupport.setOnClickListener(v ->{
            drawerLayout.closeDrawer(Gravity.END);
            // ACTION_SENDTO with a mailto URI targets email apps. If none is installed, a toast is
            // shown instead.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("text/plain");
            emailIntent.setData(Uri.parse("mailto:"+getString(R.string.support_link)));
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to send email", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Back first closes an open drawer, and only a press with the drawer closed leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(drawerLayout.isDrawerOpen(Gravity.END)){
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Downloads are paused while state is saved. onRestoreInstanceState resumes them when a
     * recreated screen restores that state.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        fetch.pauseAll();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fetch.resumeAll();
    }

    /**
     * Paired with onResume, so downloads progress only while this screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        fetch.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetch.resumeAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unless the screen is only being recreated for a configuration change, every download is
        // cancelled and deleted. The Fetch instance is closed and must not be used again.
        if (!isChangingConfigurations()) {
            fetch.cancelAll();
            fetch.deleteAll();
        }
        fetch.close();
    }

    /**
     * Downloads a file into filesDir/NWTide_terms and then opens it in a PDF viewer. It expects
     * two strings: the URL first, then the file name.
     */
    private static class DownloadFile extends AsyncTask<String, Void, Void> {

        private Activity activity;

        DownloadFile(Activity activity){
            this.activity=activity;
        }

        @Override
        protected Void doInBackground(String... strings) {

            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = activity.getFilesDir().getAbsolutePath();
            File folder = new File(extStorageDirectory, "NWTide_terms");
            // The result of mkdir is ignored, and an existing folder is simply reused.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                // createNewFile leaves an existing file in place. A failure here is only logged,
                // and the download is still attempted.
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The path is rebuilt from fixed names instead of the file-name argument, so it
            // matches only a download named NWTide_terms.pdf, which is the name the terms item
            // passes.
            File file = new File(activity.getFilesDir().getAbsolutePath() + "/" + "NWTide_terms"+ "/" + "NWTide_terms.pdf");

            // The content URI comes from the app's FileProvider authority. The read grant lets the
            // external viewer open the private file.
            Uri path = FileProvider.getUriForFile(activity, "com.dorvinor.northWestTide.provider", file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try
            {
                activity.startActivity(pdfIntent);
            }
            catch(ActivityNotFoundException e)
            {
                // Shown when no installed app can open a PDF, instead of letting the missing
                // activity end the task.
                Toast.makeText(activity, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

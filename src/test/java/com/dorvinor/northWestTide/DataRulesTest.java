/*
 * Drives EditionRepository, the edition DAO, the file downloader and the latest-list parser
 * directly, with no activity, and checks the stored rows through LiveData. Each test builds rows
 * with the edition helper and watches a LiveData with observe. It then calls waitFor so the main
 * looper delivers the repository's background writes before anything is asserted.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.dorvinor.northWestTide.adapter.FileDownloader;
import com.dorvinor.northWestTide.database.EditionDatabase;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.repository.EditionRepository;
import com.tonyodev.fetch2.Request;
import com.util.FileManager;

import constant.Enums.EditionStateEnum;

import entity.BaseEdition;

import interfaces.RetrieveInterface;

import network.Retrieve;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the stored editions follow, and the parsing of the server's list. */
public class DataRulesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserting E1 again with another code and state leaves the first row intact. Only the first
     * insert comes back selected, although the helper builds every edition unselected.
     */
    @Test
    public void firstInsertIsSelectedAndAnInsertOfAStoredIdKeepsTheRow() throws Exception {
        EditionRepository repository = new EditionRepository(app);
        AtomicReference<List<Edition>> rows = observe(repository.getAllEditions());
        repository.insert(edition("E1", "NWTBBA", 1));
        repository.insert(edition("E2", "NWTBBA", 2));
        Edition again = edition("E1", "NWTBNT", 3);
        again.setEditionState(EditionStateEnum.READ);
        repository.insert(again);
        repository.insert(edition("E3", "NWTBNT", 4));
        // Three rows, not four, because the second E1 insert adds none.
        waitFor(() -> rows.get() != null && rows.get().size() == 3);

        Edition first = find(rows.get(), "E1");
        assertTrue(first.isSelected());
        assertEquals(EditionStateEnum.NOT_ENTITLED, first.getEditionState());
        assertEquals("NWTBBA", first.getPublicationCode());
        assertFalse(find(rows.get(), "E2").isSelected());
        assertFalse(find(rows.get(), "E3").isSelected());
    }

    /**
     * Updates address rows by request ID, not edition ID. Request 11 belongs to E1, so E2 keeps
     * its initial state and zero progress.
     */
    @Test
    public void stateAndProgressFollowTheRequestIdAndBackEditionsTheCode() throws Exception {
        EditionRepository repository = new EditionRepository(app);
        AtomicReference<List<Edition>> rows = observe(repository.getAllEditions());
        repository.insert(edition("E1", "NWTBBA", 11));
        repository.insert(edition("E2", "NWTBNT", 22));
        repository.updateState(11, EditionStateEnum.DOWNLOADING.name());
        repository.updateProgress(11, 40);
        // Waiting on the progress as well ensures both updates have landed before the state is
        // checked.
        waitFor(() -> rows.get() != null && rows.get().size() == 2 && find(rows.get(), "E1").getProgress() == 40);

        assertEquals(EditionStateEnum.DOWNLOADING, find(rows.get(), "E1").getEditionState());
        assertEquals(EditionStateEnum.NOT_ENTITLED, find(rows.get(), "E2").getEditionState());
        assertEquals(0, find(rows.get(), "E2").getProgress());

        // Back editions are filtered by publication code, and only E2 has NWTBNT.
        AtomicReference<List<Edition>> back = observe(repository.getBackEditions("NWTBNT"));
        waitFor(() -> back.get() != null);
        assertEquals(1, back.get().size());
        assertEquals("E2", back.get().get(0).getEditionID());
    }

    /**
     * Sets every field, including selected, state PAUSE, request ID 7 and progress 5, and expects
     * all 22 values back unchanged when read straight from the DAO.
     */
    @Test
    public void allEditionsMapsEveryColumn() throws Exception {
        EditionRepository repository = new EditionRepository(app);
        AtomicReference<List<Edition>> rows = observe(EditionDatabase.getInstance(app).editionDao().getAllEditions());
        Edition stored = new Edition("E9", "Name", "Type", "Code", "Publication", 3, "Cover", "Description", true,
                false, true, 12, 3456, "Ios", "Android", "Amazon", "PublicationDate", "ReleaseDate", true,
                EditionStateEnum.PAUSE, 7, 5);
        repository.insert(stored);
        waitFor(() -> rows.get() != null && rows.get().size() == 1);
        // Comparing the two value lists catches any field the database drops or swaps.
        assertEquals(columns(stored), columns(rows.get().get(0)));
    }

    /**
     * Places a zip where downloads go, then marks its row DOWNLOADED. The repository is expected
     * to unpack it, move the row to READ and reset its request ID to -1.
     */
    @Test
    public void downloadedEditionIsUnzippedAndRead() throws Exception {
        File zip = new File(FileManager.getDownloadDir(app) + "E1.zip");
        // The request goes through the HTTP proxy that AppTest pointed at the test server.
        FileDownloader.downloadFile("http://editions.newspaper.example/issues/E1.zip", zip);
        EditionRepository repository = new EditionRepository(app);
        AtomicReference<List<Edition>> rows = observe(repository.getAllEditions());
        repository.insert(edition("E1", "NWTBBA", 7));
        repository.updateState(7, EditionStateEnum.DOWNLOADED.name());
        waitFor(() -> rows.get() != null && rows.get().size() == 1
                && rows.get().get(0).getEditionState() == EditionStateEnum.READ);

        assertEquals(-1, rows.get().get(0).getRequestId());
        assertTrue(new File(FileManager.getDatabasePath(app, "E1")).isFile());
    }

    /**
     * Removes the first entry's version and turns the next one into 1.5. The parser must then
     * report the listed IDs and complete, and never call fail, so bad entries are skipped rather
     * than ending the list.
     */
    @Test
    public void latestListSkipsABadEntryAndStillCompletes() throws Exception {
        String editions = new String(Files.readAllBytes(Paths.get("stubs/server/data/editions.json")));
        List<String> reported = new ArrayList<>();
        // replaceFirst reads its first argument as a regular expression, but these patterns hold
        // no special characters, so each edits only the first literal match.
        proxy(serverWith(editions.replaceFirst("\"version\": \"1\",", "")
                .replaceFirst("\"version\": \"1\"", "\"version\": \"1.5\"")));
        new Retrieve(app, new RetrieveInterface() {
            public void onRetrieveLatestSuccess(BaseEdition baseEdition) {
                reported.add(baseEdition.getEditionID());
            }

            public void onRetrieveLatestComplete() {
                reported.add("complete");
            }

            public void onRetrieveLatestFail(String error) {
                reported.add("fail");
            }

            public void onRetrieveIssueFail(String error) {
            }

            public void onRetrieveIssueStarted(Edition edition, Request request) {
            }
        }).retrieveLatest();
        waitFor(() -> reported.contains("complete"));
        // Because the list is ordered, this also proves each success callback arrives before
        // complete.
        assertEquals(Arrays.asList("NWTBNT-20211027", "NWTBNT-20211103", "NWTBBA-20211018", "complete"), reported);
    }

    /**
     * observeForever needs no lifecycle owner. The reference holds the latest list delivered on
     * the main looper and stays null until the first delivery.
     */
    private static AtomicReference<List<Edition>> observe(LiveData<List<Edition>> data) {
        AtomicReference<List<Edition>> rows = new AtomicReference<>();
        data.observeForever(rows::set);
        return rows;
    }

    /**
     * Optional.get throws when no row has the ID, which fails the test at that point.
     */
    private static Edition find(List<Edition> editions, String id) {
        return editions.stream().filter(edition -> edition.getEditionID().equals(id)).findFirst().get();
    }

    /**
     * Besides ID and code, only the request ID varies. Every row starts unselected and
     * NOT_ENTITLED, with progress 0.
     */
    private static Edition edition(String id, String code, int requestId) {
        return new Edition(id, id, "newspaper", code, code, 1, "", "", false, false, true, 3, 100, "", "", "",
                "2021-11-01T00:00:00Z", "2021-11-01T06:00:00Z", false, EditionStateEnum.NOT_ENTITLED, requestId, 0);
    }

    private static List<Object> columns(Edition e) {
        return Arrays.asList(e.isSelected(), e.getRequestId(), e.getProgress(), e.getEditionState(), e.getEditionID(),
                e.getEditionName(), e.getEditionType(), e.getPublicationCode(), e.getPublicationName(), e.getVersion(),
                e.getCoverURL(), e.getDescription(), e.isSpecialEdition(), e.isSubscriptionContent(), e.isFree(),
                e.getPageCount(), e.getFileSize(), e.getIapIosID(), e.getIapAndroidID(), e.getIapAmazonID(),
                e.getPublicationDate(), e.getReleaseDate());
    }
}

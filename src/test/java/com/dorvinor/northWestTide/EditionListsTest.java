/*
 * Checks the three edition lists: the home list that picks the hero, the back issues grid of one
 * publication, and the library of downloaded editions. Items are bound through AppTest's item
 * helper, so clicks reach freshly bound views. Each check waits on the adapter or on the view
 * model's list.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.SmediaReaderActivity;
import com.dorvinor.northWestTide.activity.BackIssuesActivity;
import com.dorvinor.northWestTide.activity.LibraryActivity;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.util.FileManager;

import constant.Enums.EditionStateEnum;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/** The home list, the back issues and the library. */
public class EditionListsTest extends AppTest {

    @Test
    public void tapOnHomeListSelectsThatEditionForTheHero() throws Exception {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_home);
        // The home list starts with two editions from the test data.
        waitFor(() -> names(list).size() == 2);

        // Picking the item by name, not by position, keeps the test free of the list's order.
        item(list, names(list).indexOf("North Times 3 November 2021")).performClick();
        waitFor(() -> "North Times 3 November 2021".equals(text(home, R.id.tv_home_date)));
        // After a new pick, exactly one edition is expected to be selected.
        long selected = editions(home).stream().filter(Edition::isSelected).count();
        assertEquals(1, selected);
    }

    @Test
    public void backIssuesListThePublicationAndDownloadOnTap() throws Exception {
        Activity home = home();
        home.findViewById(R.id.btn_home_back_issues).performClick();
        Activity backIssues = next(home);
        assertEquals(BackIssuesActivity.class, backIssues.getClass());
        // The select toggle is hidden here; in this class only the library uses it to delete.
        assertEquals(View.GONE, backIssues.findViewById(R.id.tv_tool_lib_select).getVisibility());

        RecyclerView grid = backIssues.findViewById(R.id.rv_back_issue);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Only the three names are checked, not the grid's order.
        assertEquals(new HashSet<>(Arrays.asList("Bay Advocate 1 November 2021", "Bay Advocate 25 October 2021",
                "Bay Advocate 18 October 2021")), new HashSet<>(names(grid)));

        int position = names(grid).indexOf("Bay Advocate 25 October 2021");
        item(grid, position).performClick();
        // Each check binds the item again, so the label shows the edition's current state until it
        // reads READ.
        waitFor(() -> "READ".equals(((TextView) item(grid, position).findViewById(R.id.tv_edition_state)).getText().toString()));
        assertTrue(new File(FileManager.getDatabasePath(home, "NWTBBA-20211025")).isFile());

        backIssues.findViewById(R.id.tv_tool_lib_back).performClick();
        assertTrue(backIssues.isFinishing());
    }

    @Test
    public void libraryReadsAndDeletesDownloadedEditions() throws Exception {
        Activity home = home();
        // Marks the hero READ and creates its pagepng folder directly, so the library holds one
        // downloaded edition without a real download. mkdirs returns false if the folder already
        // existed, which fails the test.
        Edition hero = editions(home).stream().filter(Edition::isSelected).findFirst().get();
        hero.setEditionState(EditionStateEnum.READ);
        new ViewModelProvider((FragmentActivity) home).get(EditionViewModel.class).update(hero);
        File folder = new File(FileManager.getArchiveDir(home) + hero.getEditionID() + "/pagepng");
        assertTrue(folder.mkdirs());

        home.findViewById(R.id.ll_nav_to_lib).performClick();
        Activity library = next(home);
        assertEquals(LibraryActivity.class, library.getClass());
        RecyclerView grid = library.findViewById(R.id.rv_back_issue);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        // In normal mode a tap opens the reader.
        item(grid, 0).performClick();
        assertEquals(SmediaReaderActivity.class.getName(),
                shadowOf(library).getNextStartedActivity().getComponent().getClassName());

        // After the select toggle, a tap deletes instead: the item leaves the grid, the edition's
        // archive folder is removed and its state falls back to ENTITLED.
        library.findViewById(R.id.tv_tool_lib_select).performClick();
        item(grid, 0).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertFalse(folder.getParentFile().exists());
        assertEquals(EditionStateEnum.ENTITLED, editions(home).stream().filter(Edition::isSelected).findFirst().get().getEditionState());

        library.findViewById(R.id.tv_tool_lib_back).performClick();
        assertTrue(library.isFinishing());
    }
}

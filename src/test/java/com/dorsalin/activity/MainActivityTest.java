/*
 * Exercises MainActivity under Robolectric: its start-up screen and counters, drawer navigation,
 * the home button toggling the drawer, the options menu, the version-history dialog shown once per
 * version, exit on a double back press, and search. The public static helpers build the activity,
 * advance the main looper and read the drawer and content views. Each test moves the looper clock
 * only through idle, so timed behaviour is deterministic. DrawerLayout here is the class under
 * stubs, where the static isDrawerOpen means the drawer view is VISIBLE. Shared preferences
 * persist across start calls within one test, so the order of starts matters.
 */
package com.dorsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dorsalin.UUD1945.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds and sets up a fresh MainActivity, then idles so posted start-up work has run; with
     * fresh preferences this shows the version history dialog.
     */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Advances the paused main looper's clock by millis and runs what falls due; idle(0) runs only
     * what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static View content(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildAt(0);
    }

    /**
     * Returns the counter text of the given drawer entry, or null when its counter view is not
     * VISIBLE; the row is inflated fresh through the adapter.
     */
    public static String counter(MainActivity activity, int entry) {
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        TextView counter = drawer.getAdapter().getView(entry, null, drawer).findViewById(R.id.counter);
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : null;
    }

    /**
     * Clicks the drawer row at entry, using entry as both the position and the id, then idles so
     * the resulting page change has run.
     */
    public static void select(MainActivity activity, int entry) {
        ((ListView) activity.findViewById(R.id.list_slidermenu)).performItemClick(null, entry, entry);
        idle(0);
    }

    private static String dialogTitle() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Null unless the latest dialog is still showing, so a dismissed dialog reads as null.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }

    /**
     * Builds a new menu on each call, created and prepared against the activity's current state,
     * so item visibility reflects whether the drawer is open.
     */
    private static RoboMenu menu(MainActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    @Test
    public void startsOnAllArticlesWithDatabaseCounters() {
        MainActivity activity = start();
        assertEquals("Semua Pasal", activity.getActionBar().getTitle());
        assertEquals(5, ((ListView) content(activity)).getCount());
        // Entry 0's counter matches the 5 rows on screen, and entry 2's matches the 3 chapters
        // shown when that entry is picked; entry 3 shows no counter.
        assertEquals("5", counter(activity, 0));
        assertEquals("0", counter(activity, 1));
        assertEquals("3", counter(activity, 2));
        assertNull(counter(activity, 3));
        assertFalse(DrawerLayout.isDrawerOpen(activity.findViewById(R.id.list_slidermenu)));
    }

    @Test
    public void drawerEntriesShowTheirPagesAndDialogs() {
        MainActivity activity = start();
        // Dismisses the version history dialog that start shows, so dialogTitle below reads only
        // dialogs that the drawer opens.
        ShadowAlertDialog.getLatestDialog().dismiss();
        select(activity, 2);
        assertEquals("Daftar Bab", activity.getActionBar().getTitle());
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_slidermenu)).getCheckedItemPosition());
        ListView chapters = (ListView) content(activity);
        assertEquals(3, chapters.getCount());
        // Passes the adapter's own id for position 1, as a real click would.
        chapters.performItemClick(null, 1, chapters.getItemIdAtPosition(1));
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("_id"));

        select(activity, 3);
        assertTrue(((TextView) ((ViewGroup) content(activity)).getChildAt(0)).getText().toString().contains("1945"));
        select(activity, 4);
        assertEquals("Bantuan", dialogTitle());
        // Entry 4 shows the Bantuan dialog and leaves the action bar title as Sejarah.
        assertEquals("Sejarah", activity.getActionBar().getTitle());
        select(activity, 5);
        assertEquals("Riwayat Versi", dialogTitle());
        select(activity, 6);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.akhbarul.islami", store.getDataString());
        assertFalse(DrawerLayout.isDrawerOpen(activity.findViewById(R.id.list_slidermenu)));
    }

    @Test
    public void homeButtonTogglesDrawerAndMenuHidesWhileOpen() {
        MainActivity activity = start();
        View drawer = activity.findViewById(R.id.list_slidermenu);
        // The home item opens the drawer, which switches the title to the app name and hides help
        // in a menu prepared while the drawer is open.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        assertEquals("UUD 1945", activity.getActionBar().getTitle());
        assertFalse(menu(activity).findItem(R.id.action_help).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertEquals("Semua Pasal", activity.getActionBar().getTitle());
        RoboMenu menu = menu(activity);
        // With the drawer closed, the all-articles title returns and the menu items are visible
        // again.
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_help));
        assertEquals("Bantuan", dialogTitle());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_about));
        assertEquals("Tentang", dialogTitle());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_history_version));
        assertEquals("Riwayat Versi", dialogTitle());
    }

    @Test
    public void versionHistoryShowsOncePerVersion() {
        start();
        assertEquals("Riwayat Versi", dialogTitle());
        ShadowAlertDialog.getLatestDialog().dismiss();
        // The second start finds the current version already stored and shows nothing; storing an
        // older version string under setting/version makes the third start show the dialog again.
        start();
        assertNull(dialogTitle());
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("version", "0.9").commit();
        start();
        assertEquals("Riwayat Versi", dialogTitle());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = start();
        // Timeline: the first back shows a toast at 0. The second back comes at 2100 ms, outside
        // the two-second window, so it only shows a toast again. The third comes 1500 ms later,
        // inside the window, and finishes the activity.
        activity.onBackPressed();
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        idle(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersAllArticlesInPlaceAndOpensResultsElsewhere() {
        MainActivity activity = start();
        SearchView search = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();
        // On all articles the query filters the list in place, without being submitted: presiden
        // leaves 2 rows, the first with id 4, and an empty query restores all 5.
        search.setQuery("presiden", false);
        ListView list = (ListView) content(activity);
        assertEquals(2, list.getCount());
        assertEquals(4, list.getItemIdAtPosition(0));
        search.setQuery("", false);
        assertEquals(5, list.getCount());

        select(activity, 2);
        // Changing page rebuilds the menu, so the search view is fetched again; on the chapter
        // page a submitted query starts PencarianActivity instead of filtering.
        search = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();
        search.setQuery("MPR", true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PencarianActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEARCH, intent.getAction());
        assertEquals("MPR", intent.getStringExtra(SearchManager.QUERY));
    }
}

/*
 * Sends a submitted query to PencarianActivity as an ACTION_SEARCH intent with the query in
 * SearchManager.QUERY, and leaves typing alone.
 */
package valbetia;

import android.app.SearchManager;
import android.content.Intent;
import android.widget.SearchView;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.activity.PencarianActivity;

/** Opens the search results screen for a submitted query. */
public final class SearchableQueryListener implements SearchView.OnQueryTextListener {

    private final MainActivity activity;

    public SearchableQueryListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.startActivity(new Intent(activity, PencarianActivity.class)
                .setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, query));
        // Returning true marks the submit as handled, so the SearchView does not start its own
        // search.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false lets the SearchView handle text changes its default way.
        return false;
    }
}

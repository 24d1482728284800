package valbetia;

import android.widget.SearchView;

import com.dorsalin.activity.MainActivity;

/** Filters the list of all articles in place as the query is typed. */
public final class PlainQueryListener implements SearchView.OnQueryTextListener {

    private final MainActivity activity;

    public PlainQueryListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ((ValbetiaFragment) MainActivity.getCurrentFragment(activity)).filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}

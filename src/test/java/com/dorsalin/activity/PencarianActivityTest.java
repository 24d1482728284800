/*
 * Starts PencarianActivity with an ACTION_SEARCH intent carrying the query, then checks the result
 * list, the toast, a row click and the not-found layout. Each call to search builds a separate
 * activity from its own intent.
 */
package com.dorsalin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalin.UUD1945.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.valbetia.DetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PencarianActivityTest {

    private static PencarianActivity search(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        return Robolectric.buildActivity(PencarianActivity.class, intent).setup().get();
    }

    @Test
    public void listsExactlyTheMatchesAndOpensOne() {
        // mpr matches articles 2 and 3, listed in id order, and the match count is also reported
        // in a toast.
        PencarianActivity activity = search("mpr");
        ListView list = activity.findViewById(R.id.listValbetia);
        assertEquals(2, list.getCount());
        assertEquals(2, list.getItemIdAtPosition(0));
        assertEquals(3, list.getItemIdAtPosition(1));
        assertEquals("2 pasal ditemukan", ShadowToast.getTextOfLatestToast());
        // The row is inflated fresh from the adapter so its title can be read.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Pasal 3", ((TextView) row.findViewById(R.id.txtValbetia)).getText());

        // Clicks position 1 with id 3; the detail activity receives that id as the string extra
        // _id.
        list.performItemClick(null, 1, 3);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("_id"));

        // The query Pasal 1 must match exactly one article.
        assertEquals(1, search("Pasal 1").<ListView>findViewById(R.id.listValbetia).getCount());
    }

    @Test
    public void noMatchHidesTheListAndSaysNotFound() {
        // With no match the list is hidden, and the second child of the drawer_layout LinearLayout
        // carries the not-found text.
        PencarianActivity activity = search("tidak ada");
        assertEquals(View.GONE, activity.findViewById(R.id.listValbetia).getVisibility());
        LinearLayout layout = activity.findViewById(R.id.drawer_layout);
        assertEquals("Pasal tidak ditemukan", ((TextView) layout.getChildAt(1)).getText());
    }
}

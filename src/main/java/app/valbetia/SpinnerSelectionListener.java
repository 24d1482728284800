/*
 * Handles a spinner choice in DetailActivity by moving the activity's list cursor to that row,
 * storing its _id and position, and showing or hiding prev and next by the row's index_valbetia.
 * It then queries that entry, fills the title and content views, resets bookmarked and shareText,
 * and invalidates the options menu.
 */
package app.valbetia;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.google.ads.mediation.customevent.CustomEventAdapter;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    private DetailActivity activity;

    SpinnerSelectionListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
        // The activity's list cursor backs the spinner's adapter, so the spinner position is its
        // row number.
        activity.cursor.moveToPosition(position);
        activity.position = position;
        activity.valbetiaId = activity.cursor
                .getString(activity.cursor.getColumnIndex("_id"));

        // Prev hides on the row whose index_valbetia equals firstIndex, and next hides on the row
        // equal to lastIndex.
        if (activity.cursor.getInt(activity.cursor.getColumnIndex("index_valbetia")) == DetailActivity.firstIndex) {
            activity.prevButton.setVisibility(View.GONE);
        } else {
            activity.prevButton.setVisibility(View.VISIBLE);
        }

        if (activity.cursor.getInt(activity.cursor.getColumnIndex("index_valbetia")) == DetailActivity.lastIndex) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
        }

        // A separate single-entry query supplies the text; it is closed once its fields are read.
        final Cursor data = CustomEventAdapter.Queries.getValbetia(activity, activity.valbetiaId);
        data.moveToFirst();
        final String titleText = data.getString(data.getColumnIndex("nama_bab"));
        final String valbetiaText = data.getString(data.getColumnIndex("nama_valbetia"));
        final String contentText = data.getString(data.getColumnIndex("isi"));

        activity.titleView.setText(titleText);
        activity.valbetiaName = valbetiaText;
        activity.contentView.setText(contentText);
        // bookmarked is reloaded here so the menu rebuilt below matches the new entry.
        activity.bookmarked = 1 == data.getInt(data.getColumnIndex("bookmark"));
        data.close();
        // Built the same way as in DetailActivity.onCreate, so copy and share follow the
        // selection.
        activity.shareText = activity.titleView.getText() + "\n"
                + activity.valbetiaName + "\n"
                + activity.contentView.getText() + " \n\n\n"
                + AppUtils.footer(activity);
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing at the moment
    }
}

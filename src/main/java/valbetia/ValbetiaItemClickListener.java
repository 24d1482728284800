/*
 * Opens the tapped search result by reading its _id from the cursor that PencarianActivity holds.
 */
package valbetia;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.activity.PencarianActivity;

import app.valbetia.AppUtils;

/** A tap on a search result opens that article. */
public final class ValbetiaItemClickListener implements AdapterView.OnItemClickListener {

    private final PencarianActivity activity;

    public ValbetiaItemClickListener(PencarianActivity pencarianActivity) {
        activity = pencarianActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = PencarianActivity.getCursor(activity);
        // The cursor may sit on any row, so it is moved to the tapped position before _id is read.
        cursor.moveToPosition(position);
        AppUtils.openDetail(activity, cursor.getString(cursor.getColumnIndex("_id")));
    }
}

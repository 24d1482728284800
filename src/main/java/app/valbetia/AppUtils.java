package app.valbetia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SimpleCursorAdapter;

import com.dorsalin.UUD1945.R;

import valbetia.NavItem;

/** Helpers that the screens share: dialogs, the app's version, and what copy and share add. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The versionName of the manifest. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static void showDialog(Context context, int title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showHistory(BaseActivity activity) {
        showDialog(activity, R.string.riwayatVersi, activity.getString(R.string.isiRiwayatVersi));
    }

    public static void showHelp(BaseActivity activity) {
        showDialog(activity, R.string.bantuan, activity.getString(R.string.isiBantuan));
    }

    public static void showAbout(BaseActivity activity) {
        showDialog(activity, R.string.tentang, activity.getString(R.string.app_name) + " "
                + getAppVersion(activity) + "\n" + activity.getString(R.string.isiTentang));
    }

    /** Opens that app's page in the store. */
    public static void openApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Opens the article with that _id. */
    public static void openDetail(Context context, String id) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("_id", id));
    }

    public static NavItem createNavItem(String title, int icon, String count) {
        return new NavItem(title, icon, count);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** The adapter row of the cursor's row with that _id, or 0 when there is none. */
    public static int findPosition(Cursor cursor, SimpleCursorAdapter adapter, String id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            cursor.moveToPosition(i);
            if (cursor.getString(cursor.getColumnIndex("_id")).equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /** The line that ends what is copied and shared. */
    public static String footer(Context context) {
        return context.getString(R.string.footer);
    }

    /** The distance between the first two pointers. */
    public static int spacing(MotionEvent event) {
        return (int) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

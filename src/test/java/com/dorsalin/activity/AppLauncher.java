/*
 * Starts whichever activity the manifest's launcher intent names, under Robolectric. It prints the
 * action bar title, any dialog that is showing, the drawer entries and the rows of the first
 * screen's list, and asserts nothing. It needs the package to declare a launcher activity. It also
 * needs the first screen's content to be a ListView whose rows have text1 and text2 views.
 */
package com.dorsalin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalin.UUD1945.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric through the manifest's launcher intent and prints what its
 * first screen shows. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start, post-create, resume and visible, so the
        // layout and adapters exist before anything is read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs whatever the activity posted to the main looper during start-up before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + activity.getActionBar().getTitle() + " ==");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
        System.out.println("Drawer:");
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new row for each position, so rows can be
            // read without the list being laid out.
            View row = drawer.getAdapter().getView(i, null, drawer);
            TextView counter = row.findViewById(R.id.counter);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText()
                    + (counter.getVisibility() == View.VISIBLE ? " (" + counter.getText() + ")" : ""));
        }
        System.out.println("List:");
        // The first screen's content is taken as the first child of frame_container.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText()
                    + " - " + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
    }
}

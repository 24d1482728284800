package valbetia;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dorsalin.UUD1945.R;
import com.dorsalin.activity.MainActivity;

/**
 * MainActivity's drawer toggle: an open drawer shows the app's original title, a closed one the
 * current title, and either change refreshes the options menu.
 */
public class DrawerToggle extends DrawerToggleBase {

    private final MainActivity mainActivity;

    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.drawable.ic_drawer);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        MainActivity.getActionBarRef(mainActivity).setTitle(MainActivity.getOriginalTitle(mainActivity));
        mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        MainActivity.getActionBarRef(mainActivity).setTitle(MainActivity.getCurrentTitle(mainActivity));
        mainActivity.invalidateOptionsMenu();
    }
}

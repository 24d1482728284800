/*
 * Stand-in for the support library's action-bar drawer toggle, whose fields MainActivity reads
 * and sets directly (the served toggle keeps them private). It listens to the drawer and shows the
 * drawer image, or the theme's up indicator, on the action bar's home button.
 */
package valbetia;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class DrawerToggleBase implements DrawerLayout.DrawerListener {

    /** An activity that supplies its own up indicator. */
    public interface Delegate {
        Drawable getThemeUpIndicator();
    }

    public static class Impl {
        public Drawable getThemeUpIndicator(Activity activity) {
            TypedArray a = activity.obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
            Drawable indicator = a.getDrawable(0);
            a.recycle();
            return indicator;
        }
    }

    public static final Impl IMPL = new Impl();

    public final Activity activity;
    public final Delegate activityDelegate;
    public final DrawerLayout drawerLayout;
    public boolean drawerIndicatorEnabled = true;
    public Drawable homeAsUpIndicator;
    public Drawable drawerImage;

    public DrawerToggleBase(Activity activity, DrawerLayout drawerLayout, int drawerImageRes) {
        this.activity = activity;
        this.activityDelegate = activity instanceof Delegate ? (Delegate) activity : null;
        this.drawerLayout = drawerLayout;
        homeAsUpIndicator = activityDelegate != null
                ? activityDelegate.getThemeUpIndicator()
                : IMPL.getThemeUpIndicator(activity);
        drawerImage = activity.getResources().getDrawable(drawerImageRes);
    }

    public void syncState() {
        activity.getActionBar().setHomeAsUpIndicator(drawerIndicatorEnabled ? drawerImage : homeAsUpIndicator);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}

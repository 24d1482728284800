/*
 * Hosts the app's navigation drawer and swaps the page fragment shown in R.id.frame_container.
 * onCreate checks the stored app version, builds seven drawer entries, wires the drawer toggle,
 * shows position 0 on a fresh start and loads a fullscreen ad. Drawer clicks go to selectItem,
 * which either replaces the fragment and updates the static currentItem, checked row and title, or
 * runs a one-off action. onPrepareOptionsMenu reads currentItem and currentFragment to choose how
 * the search view handles queries. Back needs two presses, tracked by exitPending.
 */
package com.dorsalin.activity;

import android.app.ActionBar;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.dorsalin.UUD1945.R;

import java.util.ArrayList;

import valbetia.AdEventListener;
import valbetia.AdRequestConfig;
import app.valbetia.AppUtils;
import app.valbetia.BaseActivity;
import valbetia.ContentFragment;
import valbetia.DrawerToggle;
import valbetia.DrawerToggleBase;
import valbetia.ExitRunnable;
import valbetia.FullscreenAd;
import valbetia.HistoryFragment;
import valbetia.NavAdapter;
import valbetia.NavItem;
import app.valbetia.BaseFragment;
import valbetia.ValbetiaFragment;
import valbetia.PlainQueryListener;
import valbetia.SearchableQueryListener;

public class MainActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private DrawerToggle drawerToggle;

    private CharSequence originalTitle;
    private CharSequence currentTitle;

    private String[] navTitles;
    private TypedArray navIcons;

    /**
     * Set by selectItem, or found again in the fragment manager after a restore;
     * onPrepareOptionsMenu checks its type.
     */
    private BaseFragment currentFragment;

    private ArrayList<NavItem> navItems;
    private NavAdapter navAdapter;

    private ActionBar actionBarRef;

    /**
     * Static, so the last page shown outlives this activity instance and is read again by onResume
     * and onPrepareOptionsMenu.
     */
    private static int currentItem = 0;
    /**
     * True between the first back press and whatever clears it; while true, the next back press
     * finishes the activity.
     */
    private boolean exitPending = false;

    /**
     * These static accessors let other classes that hold the activity read its private state.
     */
    public static CharSequence getCurrentTitle(MainActivity activity) {
        return activity.currentTitle;
    }

    public static ActionBar getActionBarRef(MainActivity activity) {
        return activity.actionBarRef;
    }

    public static CharSequence getOriginalTitle(MainActivity activity) {
        return activity.originalTitle;
    }

    public static BaseFragment getCurrentFragment(MainActivity activity) {
        return activity.currentFragment;
    }

    /**
     * Clears the pending-exit flag and always returns false.
     */
    public static boolean resetExitPending(MainActivity activity) {
        activity.exitPending = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.head_fragment);

        // Shows the history dialog once on first launch (no stored version) and again whenever the
        // installed version differs from the stored one, storing the new version first.
        SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
        String version = settings.getString("version", null);

        if (version == null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("version", AppUtils.getAppVersion(this));
            editor.commit();
            AppUtils.showHistory(this);
        } else {
            if (!AppUtils.getAppVersion(this).equals(version)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("version", AppUtils.getAppVersion(this));
                editor.commit();
                AppUtils.showHistory(this);
            }
        }

        actionBarRef = getActionBar();

        // originalTitle is captured once here; later setTitle calls change only currentTitle.
        currentTitle = originalTitle = getTitle();
        navTitles = getResources().getStringArray(R.array.nav_drawer_items);
        // navTitles must hold at least seven entries, since indices 0 to 6 are read below; a
        // missing icon yields -1.
        navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.list_slidermenu);

        navItems = new ArrayList<NavItem>();
        // Only the first three entries carry a count label, taken from database queries when the
        // activity is created.
        navItems.add(new NavItem(navTitles[0], navIcons.getResourceId(0, -1), String.valueOf(CustomEventAdapter.Queries.countRows(this, "Valbetia"))));
        navItems.add(AppUtils.createNavItem(navTitles[1], navIcons.getResourceId(1, -1), String.valueOf(CustomEventAdapter.Queries.countBookmarks(this))));
        navItems.add(new NavItem(navTitles[2], navIcons.getResourceId(2, -1), String.valueOf(CustomEventAdapter.Queries.countRows(this, "Bab"))));
        navItems.add(new NavItem(navTitles[3], navIcons.getResourceId(3, -1)));
        navItems.add(new NavItem(navTitles[4], navIcons.getResourceId(4, -1)));
        navItems.add(new NavItem(navTitles[5], navIcons.getResourceId(5, -1)));
        navItems.add(new NavItem(navTitles[6], navIcons.getResourceId(6, -1)));

        // The icon array is released after its ids are copied, so it must not be read again.
        navIcons.recycle();

        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        navAdapter = new NavAdapter(getApplicationContext(), navItems);

        drawerList.setAdapter(navAdapter);

        actionBarRef.setDisplayHomeAsUpEnabled(true);

        drawerToggle = new DrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // Menuliskan otomatis Pilihan ke-1 Ketika Aplikasi dibuka pertama kali
        if (savedInstanceState == null) {
            // On a fresh start position 0 is shown; after a restore the fragment manager already
            // holds the fragment, so it is only looked up.
            selectItem(0);
        } else {
            currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.frame_container);
        }

        interstitialAd = new FullscreenAd(this);
        // The ad starts loading now; showing it is left to other code.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.setAdListener(new AdEventListener());

        AdRequestConfig adRequest = new AdRequestConfig.Builder()
                .addTestDevice(AdRequestConfig.TEST_DEVICE_ID)
                .build();
        interstitialAd.loadAd(adRequest);

    }

    //pengendali klik
    final class DrawerItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the start drawer
        DrawerToggleBase toggle = this.drawerToggle;
        boolean handled;
        // Only the home button with the drawer indicator enabled is handled here: it closes the
        // start drawer when visible and opens it otherwise.
        if (item != null && item.getItemId() == android.R.id.home && toggle.drawerIndicatorEnabled) {
            View startDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
            if (startDrawer != null && DrawerLayout.isDrawerVisible(startDrawer)) {
                DrawerLayout layout = toggle.drawerLayout;
                View drawerView = layout.findDrawerWithGravity(Gravity.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }
                layout.closeDrawer(drawerView);
            } else {
                DrawerLayout layout = toggle.drawerLayout;
                View drawerView = layout.findDrawerWithGravity(Gravity.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }
                layout.openDrawer(drawerView);
            }
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Handle your other action bar items...
        switch (item.getItemId()) {
            case R.id.action_help:
                AppUtils.showHelp(this);
                return true;
            case R.id.action_about:
                AppUtils.showAbout(this);
                return true;
            case R.id.action_history_version:
                AppUtils.showHistory(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the drawer is open, every action item including search is hidden.
        boolean drawerOpen = DrawerLayout.isDrawerOpen(drawerList);
        menu.findItem(R.id.action_help).setVisible(!drawerOpen);
        menu.findItem(R.id.action_about).setVisible(!drawerOpen);
        menu.findItem(R.id.action_history_version).setVisible(!drawerOpen);
        menu.findItem(R.id.action_search).setVisible(!drawerOpen);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();
        // Position 0 showing a ValbetiaFragment filters in place through PlainQueryListener, with no
        // searchable info. Every other case routes the query through this activity's searchable
        // configuration.
        if (currentItem == 0
                && this.currentFragment instanceof ValbetiaFragment) {
            searchView.setSearchableInfo(null);
            searchView.setOnQueryTextListener(new PlainQueryListener(this));
        } else {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // Assumes current activity is the searchable activity
            SearchableInfo searchableInfo = searchManager
                    .getSearchableInfo(getComponentName());
            searchView.setSearchableInfo(searchableInfo);
            searchView
                    .setOnQueryTextListener(new SearchableQueryListener(this));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Switches the page for a drawer position; positions 0 to 3 build a fragment, 4 to 6 open
     * help, history or another app.
     */
    public final void selectItem(int position) {

        BaseFragment fragment = null;

        // Positions 0 and 1 share ValbetiaFragment. The static showAllValbetia flag picks the variant
        // and is set here, before the transaction commits.
        switch (position) {
            case 0 :
                fragment = new ValbetiaFragment();
                ValbetiaFragment.showAllValbetia = true;
                break;
            case 1 :
                fragment = new ValbetiaFragment();
                ValbetiaFragment.showAllValbetia = false;
                break;
            case 2 :
                fragment = new ContentFragment();
                break;
            case 3 :
                fragment = new HistoryFragment();
                break;
            case 4 :
                AppUtils.showHelp(this);
                break;
            case 5 :
                AppUtils.showHistory(this);
                break;
            case 6 :
                AppUtils.openApp(this, "com.akhbarul.islami");
                break;
        }

        // Forces the menu to be prepared again so search wiring and item visibility follow the new
        // page.
        invalidateOptionsMenu();

        // Only positions 0 to 3 change currentItem, the checked row and the title. Positions 4 to
        // 6, and any other value, end in the else branch and only log.
        if (fragment != null) {
            // The fragment is replaced and remembered before currentItem changes, so
            // onPrepareOptionsMenu sees both together.
            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            currentFragment = fragment;
            currentItem = position;

            drawerList.setItemChecked(position, true);
            drawerList.setSelection(position);
            // For example position 2 sets the title to navTitles[2] through the overridden
            // setTitle below.
            setTitle(navTitles[position]);
            drawerLayout.closeDrawer(drawerList);
        } else {
            // item without a fragment
            drawerLayout.closeDrawer(drawerList);
            // The drawer still closes so the action leaves the screen in its normal state.
            Log.e("MainActivity", "Tidak menggunakan Fragment");
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the action bar rather than the window title, and keeps the value for
        // getCurrentTitle.
        this.currentTitle = title;
        actionBarRef.setTitle(this.currentTitle);
    }

    /**
     * The drawer toggle is synced during onPostCreate() and
     * onConfigurationChanged().
     **/

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reload the drawer toggle's indicators for the new configuration
        DrawerToggleBase toggle = this.drawerToggle;
        // The up indicator comes from the toggle's activity delegate if one exists, otherwise from
        // its default implementation, then the drawer image is reloaded and the toggle redrawn.
        toggle.homeAsUpIndicator = toggle.activityDelegate != null
                ? toggle.activityDelegate.getThemeUpIndicator()
                : DrawerToggleBase.IMPL.getThemeUpIndicator(toggle.activity);
        toggle.drawerImage = toggle.activity.getResources().getDrawable(R.drawable.ic_drawer);
        toggle.syncState();
    }

    // akan memungkinkan untuk klik ganda untuk keluar dari aplikasi
    @Override
    public void onBackPressed() {
        // The first press sets exitPending, shows a toast and posts ExitRunnable after 2000 ms; a
        // second press while the flag is still set finishes the activity.
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, R.string.closeApp, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ExitRunnable(this), 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Position 1 is rebuilt through selectItem with a fresh ValbetiaFragment, so its list
        // reloads; any other page only restores the checked row, title and closed drawer.
        if (currentItem != 1) {
            drawerList.setItemChecked(currentItem, true);
            drawerList.setSelection(currentItem);
            setTitle(navTitles[currentItem]);
            drawerLayout.closeDrawer(drawerList);
        } else {
            selectItem(currentItem);
        }
    }

}

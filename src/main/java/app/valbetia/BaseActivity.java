package app.valbetia;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorsalin.UUD1945.R;

import valbetia.AdEventListener;
import valbetia.AdRequestConfig;
import valbetia.AdSession;
import valbetia.FullscreenAd;

/**
 * The base of the app's screens: their fragment manager, their ads, and the article menu whose
 * items stay hidden until a screen shows them.
 */
public class BaseActivity extends Activity {

    /** The ad session that init sets up, shared by all screens. */
    protected static AdSession session;

    protected FragmentManager fragmentManager;
    protected FullscreenAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getFragmentManager();
    }

    public static void init(Activity activity) {
        if (session == null) {
            session = new AdSession();
        }
    }

    public void initAds(Activity activity) {
        interstitialAd = new FullscreenAd(activity);
        interstitialAd.setAdListener(new AdEventListener());
        interstitialAd.loadAd(new AdRequestConfig.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

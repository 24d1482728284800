/*
 * Robolectric tests that drive DetailActivity against the seeded database. They check article
 * display and stepping with prev and next, the text that copy and share produce, and bookmarks
 * being stored, counted in MainActivity's drawer and listed there. They also check pinch zoom of
 * the text. Each test opens articles by their _id, which follows the seed order from 1 to 5.
 */
package app.valbetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorsalin.UUD1945.R;
import com.dorsalin.activity.MainActivity;
import com.dorsalin.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * setup runs the lifecycle through resume, and idling the main looper runs any work posted
     * there, such as spinner selection callbacks, before the assertions.
     */
    private static DetailActivity open(String id) {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("_id", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Only ACTION_DOWN is sent because StepTouchListener acts on that alone; idling then lets the
     * spinner's selection load the new row.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fake menu filled by the activity's own onCreateOptionsMenu, so real item ids can be found
     * and passed back to onOptionsItemSelected.
     */
    private static RoboMenu menu(DetailActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Pointer 0 stays at (0, 0) and pointer 1 sits at (spread, 0), so AppUtils.spacing returns
     * spread; for example, 300 gives 300.
     */
    private static MotionEvent twoFingers(int action, float spread) {
        MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        at[1].x = spread;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsArticleAndStepsWithPrevAndNext() {
        DetailActivity activity = open("1");
        assertEquals("Bab I Bentuk dan Kedaulatan", activity.titleView.getText());
        assertTrue(activity.contentView.getText().toString().startsWith("Negara Indonesia"));
        // The first article has nothing before it, so prev is hidden.
        assertEquals(View.GONE, activity.prevButton.getVisibility());
        touch(activity.nextButton);
        assertEquals("Pasal 2", activity.valbetiaName);
        assertEquals("Bab II Majelis Permusyawaratan Rakyat", activity.titleView.getText());
        assertEquals(View.VISIBLE, activity.prevButton.getVisibility());
        touch(activity.prevButton);
        assertEquals("Pasal 1", activity.valbetiaName);

        // Article 5 is the last of five, so the spinner sits on position 4 and next is hidden.
        activity = open("5");
        assertEquals(4, activity.valbetiaSpinner.getSelectedItemPosition());
        assertEquals(View.GONE, activity.nextButton.getVisibility());
        assertEquals(View.VISIBLE, activity.prevButton.getVisibility());
    }

    @Test
    public void copyAndShareCarryTheArticleAndFooter() {
        DetailActivity activity = open("4");
        RoboMenu menu = menu(activity);
        // The copied and shared text puts the chapter, name and text on separate lines, then a
        // space, three newlines and the footer.
        String expected = "Bab III Kekuasaan Pemerintahan Negara\nPasal 4\n"
                + "Presiden memegang kekuasaan pemerintahan menurut Undang-Undang Dasar. \n\n\n"
                + "Aplikasi UUD 1945 untuk Android";
        activity.onOptionsItemSelected(menu.findItem(R.id.itemSalinTeks));
        assertEquals(expected, ((ClipboardManager) activity.getSystemService(DetailActivity.CLIPBOARD_SERVICE)).getText().toString());
        activity.onOptionsItemSelected(menu.findItem(R.id.itemBagikan));
        // Sharing starts a chooser that wraps the send intent, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(expected, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookmarkIsStoredCountedAndListed() {
        DetailActivity activity = open("2");
        RoboMenu menu = menu(activity);
        // While the article is unbookmarked, only the add item shows; onPrepareOptionsMenu swaps
        // the two after the bookmark is set.
        assertTrue(menu.findItem(R.id.itemBookmark).isVisible());
        activity.onOptionsItemSelected(menu.findItem(R.id.itemBookmark));
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.itemBookmark).isVisible());
        assertTrue(menu.findItem(R.id.itemRemoveBookmark).isVisible());
        // A fresh activity reads the stored flag, which shows the bookmark reached the database.
        assertTrue(open("2").bookmarked);

        MainActivity main = MainActivityTest.start();
        // Drawer row 1 carries the bookmark count, and selecting it lists only bookmarked
        // articles, here just article 2.
        assertEquals("1", MainActivityTest.counter(main, 1));
        MainActivityTest.select(main, 1);
        ListView bookmarks = (ListView) MainActivityTest.content(main);
        assertEquals(1, bookmarks.getCount());
        assertEquals(2, bookmarks.getItemIdAtPosition(0));

        activity.onOptionsItemSelected(menu.findItem(R.id.itemRemoveBookmark));
        assertFalse(open("2").bookmarked);
    }

    @Test
    public void spreadEnlargesTextAndPinchShrinksIt() {
        DetailActivity activity = open("1");
        float start = activity.contentView.getTextSize();
        // The second pointer going down at a gap of 100 sets the starting spacing; a move to 300
        // widens it and a move to 20 narrows it below where it started.
        activity.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        activity.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 300));
        assertTrue(activity.contentView.getTextSize() > start);
        activity.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 20));
        assertTrue(activity.contentView.getTextSize() < start);
    }
}

/*
 * Shows one valbetia entry chosen by the _id intent extra: its chapter title, name and body text
 * from CustomEventAdapter.Queries, with a spinner over all entries for switching. onCreate loads
 * the entry, opens a list cursor kept for the activity's lifetime, and gives the spinner and the
 * prev and next buttons to their listener classes, which read and write this activity's
 * package-private fields. The options menu copies or shares shareText and toggles the bookmark,
 * and the bookmarked flag decides which bookmark item shows. A two-finger pinch on the content
 * view rescales its text.
 */
package app.valbetia;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.dorsalin.UUD1945.R;

@TargetApi(15)
public class DetailActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Added to 15 to give the content text size in sp, so the starting 1.0 gives 16 sp; pinching
     * keeps it between 0.1 and 1024.
     */
    private float textScale = 1.0f;
    /**
     * Finger spacing from AppUtils.spacing at the moment the second pointer went down.
     */
    private int pinchStartDistance;
    /**
     * Holds textScale as it was when the pinch began, not a text size; each move scales from this
     * baseline.
     */
    private float startTextSize;
    TextView contentView;
    TextView titleView;
    Spinner valbetiaSpinner;
    Button prevButton;
    Button nextButton;
    Cursor cursor;
    String valbetiaId;
    String valbetiaName;
    int position;
    String shareText;
    private ActionBar actionBar;
    /**
     * Decides which of the two bookmark menu items is visible; the menu handlers and
     * SpinnerSelectionListener keep it in step with the database.
     */
    boolean bookmarked;
    /**
     * Static, so the values set by the most recent onCreate are the ones SpinnerSelectionListener
     * compares against.
     */
    static int firstIndex;
    static int lastIndex;
    private SimpleCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail);

        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        BaseActivity.init(this);
        if (session != null && session.isExpired()) {
            session.refresh();
        }

        Bundle reqExtras = getIntent().getExtras();
        // The launching intent must carry extras with an _id string; it selects the row loaded
        // below.
        valbetiaId = reqExtras.getString("_id");

        titleView = (TextView) findViewById(R.id.txtJudul);
        valbetiaSpinner = (Spinner) findViewById(R.id.spinnerValbetia);
        contentView = (TextView) findViewById(R.id.txtIsi);

        contentView.setTextSize(textScale + 15);
        contentView.setOnTouchListener(this);

        prevButton = (Button) findViewById(R.id.btnPrev);
        nextButton = (Button) findViewById(R.id.btnNext);

        // try-with-resources closes this query cursor; if the row is missing, the reads throw, the
        // error is logged, the views stay unfilled and bookmarked stays false.
        try (Cursor data = CustomEventAdapter.Queries.getValbetia(this, valbetiaId)) {
            data.moveToFirst();
            titleView.setText(data.getString(data.getColumnIndex("nama_bab")));
            valbetiaName = data.getString(data.getColumnIndex("nama_valbetia"));
            contentView.setText(data.getString(data.getColumnIndex("isi")));
            bookmarked = 1 == data.getInt(data.getColumnIndex("bookmark"));
        } catch (Exception e) {
            AppUtils.logError("ERROR", e.getMessage());
        }

        // This cursor stays open until onDestroy as the spinner's data source, and
        // SpinnerSelectionListener repositions it.
        this.cursor = CustomEventAdapter.Queries.listValbetia(this, false);
        // This assumes index_valbetia runs from 1 to the row count, so these two values mark the rows
        // that hide prev and next.
        lastIndex = cursor.getCount();
        firstIndex = 1;

        adapter = new SimpleCursorAdapter(
                this,
                android.R.layout.simple_spinner_item,
                cursor,
                new String[] { "nama_valbetia" },
                new int[] { android.R.id.text1 }, 0);

        valbetiaSpinner.setAdapter(adapter);
        position = AppUtils.findPosition(cursor, adapter, valbetiaId);
        valbetiaSpinner.setSelection(position);
        valbetiaSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        prevButton.setOnTouchListener(new PrevTouchListener(this));
        nextButton.setOnTouchListener(new NextTouchListener(this));

        // Built once here from the loaded views plus the footer; SpinnerSelectionListener rebuilds
        // it after each selection.
        shareText = titleView.getText() + "\n" + valbetiaName + "\n"
                + contentView.getText() + " \n\n\n"
                + AppUtils.footer(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.itemBagikan).setVisible(true);
        menu.findItem(R.id.itemSalinTeks).setVisible(true);
        // Exactly one of the two bookmark items shows, depending on bookmarked.
        menu.findItem(R.id.itemBookmark).setVisible(!bookmarked);
        menu.findItem(R.id.itemRemoveBookmark).setVisible(bookmarked);
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.itemSalinTeks) {
            // Before Honeycomb the clipboard service is the older android.text.ClipboardManager,
            // so the cast has to match the platform level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(shareText);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(shareText);
            }
            Toast.makeText(this, R.string.salinClipboard, Toast.LENGTH_SHORT)
                    .show();
            return true;
        } else if (item.getItemId() == R.id.itemBagikan) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()
                    .getString(R.string.oleh));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.bagikan)));
            return true;
        } else if (item.getItemId() == R.id.itemBookmark) {
            // The flag is set before invalidateOptionsMenu so the rebuilt menu swaps to the remove
            // item.
            bookmarked = true;
            CustomEventAdapter.Queries.setBookmark(this, valbetiaId,
                    1);
            Toast.makeText(this, R.string.simpanBookmark, Toast.LENGTH_SHORT)
                    .show();
            // Invalidating makes the system call onPrepareOptionsMenu again, which applies the new
            // flag.
            this.invalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.itemRemoveBookmark) {
            bookmarked = false;
            CustomEventAdapter.Queries.setBookmark(this, valbetiaId,
                    0);
            Toast.makeText(this, R.string.hapusBookmark, Toast.LENGTH_SHORT)
                    .show();
            this.invalidateOptionsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.itemBagikan).setVisible(true);
        menu.findItem(R.id.itemBookmark).setVisible(!bookmarked);
        menu.findItem(R.id.itemRemoveBookmark).setVisible(bookmarked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Closes the spinner's cursor opened in onCreate; the adapter reads from it until then.
        cursor.close();
        super.onDestroy();
    }

    // Two-finger pinch scales the content text size.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only events with exactly two pointers take part; one-finger touches pass through
        // unchanged.
        if (ev.getPointerCount() == 2) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                // The second finger going down records the baseline spacing and scale.
                case MotionEvent.ACTION_POINTER_DOWN:
                    pinchStartDistance = AppUtils.spacing(ev);
                    this.startTextSize = textScale;
                    break;
                default:
                    // Each 200 units of spacing change doubles or halves the scale: from 1.0,
                    // spreading by 200 gives 2 to the power 1, so 2.0 and 17 sp, and closing by
                    // 200 gives 0.5 and 15.5 sp.
                    float pinchScale = (AppUtils.spacing(ev) - pinchStartDistance) / 200f;
                    this.textScale = Math.min(1024.0f, Math.max(0.1f, this.startTextSize * (float) Math.pow(2.0, pinchScale)));
                    contentView.setTextSize(textScale + 15);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The content view's touch listener forwards here, so pinches on the text reach the same
        // scaling code.
        return this.onTouchEvent(ev);
    }
}

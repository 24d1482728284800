/*
 * Shows search results for a query handed over by a search intent. onCreate reads the query, sets
 * the title, runs the database search and binds three columns of the returned cursor to list rows.
 * With no rows the list is hidden and a centered not-found message replaces it; otherwise a toast
 * reports the count. getCursor exposes the cursor to other classes.
 */
package com.dorsalin.activity;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.dorsalin.UUD1945.R;

import app.valbetia.BaseActivity;
import valbetia.DatabaseHelper;
import valbetia.ValbetiaItemClickListener;

public class PencarianActivity extends BaseActivity {

    /**
     * Public reference to this same instance, assigned in onCreate.
     */
    public PencarianActivity activityRef;

    private ListView valbetiaList;

    private DatabaseHelper dbHelper;
    private Cursor cursor;

    private SimpleCursorAdapter cursorAdapter;

    private String query;

    private ActionBar actionBar;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list);

        initAds(this);

        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        dbHelper = DatabaseHelper.getInstance(this);

        valbetiaList	= (ListView)findViewById(R.id.listValbetia);

        getSharedPreferences("setting", MODE_PRIVATE);

        //menerima query dari activity head
        Intent intent = getIntent();
        // Only an ACTION_SEARCH intent sets query; any other intent leaves it null and null is
        // passed to the search.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            setTitle("Mencari " + query);
        }

        activityRef = this;

        // The cursor must be ready before the adapter and the row count below use it.
        cursor = CustomEventAdapter.Queries.searchValbetia(activityRef, query);

        valbetiaList.setSelected(true);
        valbetiaList.setOnItemClickListener(new ValbetiaItemClickListener(this));

        String[] cols = new String[]{"nama_bab", "nama_valbetia", "isi"};
        int[] views = new int[] {R.id.txtJudul, R.id.txtValbetia, R.id.txtIsi};
        // Columns nama_bab, nama_valbetia and isi fill txtJudul, txtValbetia and txtIsi in order;
        // flag 0 asks for neither auto-requery nor a content observer.
        cursorAdapter = new SimpleCursorAdapter(this, R.layout.view2, cursor, cols, views, 0);

        valbetiaList.setAdapter(cursorAdapter);
        // For example three rows give a toast of "3 " followed by the dataFound text.
        int itemCount	= cursor.getCount();
        if (itemCount == 0) {
            valbetiaList.setVisibility(View.GONE);
            LinearLayout myLayout	= (LinearLayout)findViewById(R.id.drawer_layout);
            TextView myText	= new TextView(this);
            LayoutParams params	= new LayoutParams(LayoutParams
                    .MATCH_PARENT, LayoutParams.MATCH_PARENT);
            myText.setLayoutParams(params);
            myText.setGravity(Gravity.CENTER);
            // Padding values are raw pixels: 5 on each side and 20 below.
            myText.setPadding(5, 0, 5, 20);
            myText.setText(R.string.dataNotFound);
            myLayout.addView(myText);
        } else {
            Toast.makeText(getApplicationContext()
                    , itemCount+" "+getResources().getString(R.string.dataFound)
                    , Toast.LENGTH_SHORT
            ).show();
        }

    }


    //getter
    public static Cursor getCursor(PencarianActivity activityRef) {
        // Returns the cursor built in onCreate, or null if onCreate has not run.
        return activityRef.cursor;
    }

}

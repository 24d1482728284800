/*
 * Shows the history text from the string resources in a scrollable page, built in code without a
 * layout file.
 */
package valbetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorsalin.UUD1945.R;

import app.valbetia.BaseFragment;

/** A page with the history of the constitution. */
public class HistoryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        // setPadding takes pixels, so the margin does not scale with screen density.
        text.setPadding(24, 24, 24, 24);
        text.setText(R.string.sejarah);
        ScrollView page = new ScrollView(getActivity());
        page.addView(text);
        return page;
    }
}

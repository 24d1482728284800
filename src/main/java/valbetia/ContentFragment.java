/*
 * Lists every chapter by name from a cursor over Bab and opens an article when one is tapped. The
 * row id that the list hands to the tap handler is the chapter's _id, which is used to look up
 * that chapter's first article in reading order.
 */
package valbetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import app.valbetia.AppUtils;
import app.valbetia.BaseFragment;

/** The chapters by name. A tap opens the chapter's first article. */
public class ContentFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // SimpleCursorAdapter needs an _id column, and listBab selects one, so the id passed to
        // onItemClick is the Bab row's _id.
        list.setAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1,
                CustomEventAdapter.Queries.listBab(getActivity()),
                new String[] { "nama_bab" }, new int[] { android.R.id.text1 }, 0));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A chapter with no articles makes firstValbetiaOfBab return null, which then goes to
        // DetailActivity as the _id extra.
        AppUtils.openDetail(getActivity(), CustomEventAdapter.Queries.firstValbetiaOfBab(getActivity(), id));
    }
}

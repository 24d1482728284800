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

/** The list of articles: all of them, or only the bookmarked ones. A tap opens the article. */
public class ValbetiaFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /** Set by MainActivity before the fragment is shown: all articles, or the bookmarked ones. */
    public static boolean showAllValbetia = true;

    private SimpleCursorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2,
                CustomEventAdapter.Queries.listValbetia(getActivity(), !showAllValbetia),
                new String[] { "nama_valbetia", "nama_bab" },
                new int[] { android.R.id.text1, android.R.id.text2 }, 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    /** Shows only the articles whose name or text contains the text; all of them when it is empty. */
    public void filter(String text) {
        adapter.changeCursor(text == null || text.isEmpty()
                ? CustomEventAdapter.Queries.listValbetia(getActivity(), false)
                : CustomEventAdapter.Queries.searchValbetia(getActivity(), text));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.openDetail(getActivity(), String.valueOf(id));
    }
}

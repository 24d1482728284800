/*
 * Feeds the drawer's ListView from a list of NavItem that it holds without copying, so changes to
 * that list show up once the adapter is refreshed.
 */
package valbetia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalin.UUD1945.R;

import java.util.ArrayList;

/** The drawer rows: icon, title, and the counter only for items that have one. */
public class NavAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<NavItem> items;

    public NavAdapter(Context context, ArrayList<NavItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position stands in for its id, since NavItem has no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below is set again, including the
        // counter's visibility.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        NavItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
        TextView counter = (TextView) convertView.findViewById(R.id.counter);
        counter.setText(item.count);
        // A null count hides the badge entirely, while a NavItem made with any count string, even
        // "0", shows it.
        counter.setVisibility(item.count != null ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

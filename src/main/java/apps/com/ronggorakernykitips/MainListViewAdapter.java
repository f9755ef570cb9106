/*
 * Feeds a list view with one row per int in listitem, and each row's text is appName, a colon and
 * that number. getCount follows the array length. getItem returns null and getItemId returns 0 for
 * every position, so rows cannot be looked up through them.
 */
package apps.com.ronggorakernykitips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MainListViewAdapter extends BaseAdapter {
    Context context;
    int[] listitem;
    int listLength;
    String appName;
    private LayoutInflater inflater = null;

    int counter=1;


    MainListViewAdapter(Context context, int[] listitem, String appName) {
        this.listitem = listitem;
        this.context = context;
        listLength = listLength;
        this.appName = appName;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return listitem.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call; for example, appName "Tips" and listitem[2] = 7 give
        // the row "Tips:7".
        View rowView = inflater.inflate(R.layout.main_list_view_item, null);
        TextView mainListViewItem = rowView.findViewById(R.id.main_list_view_item);
        mainListViewItem.setText(appName + ":" + listitem[position]);
        return rowView;
    }
}

/*
 * Feeds FriendsMenuDialog's ListView. The count and each row's text are read from the dialog's
 * menuTitles at the moment of each call, so onCreate must have restored that list first. Each row
 * is inflated from select_dialog_item, and its text1 view gets the title at its position.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavik.comms.R;

public final class FriendsMenuAdapter extends BaseAdapter {
    final FriendsMenuDialog owner;
    public Context context;
    private int layoutId;
    private LayoutInflater inflater;

    public FriendsMenuAdapter(FriendsMenuDialog owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
        this.layoutId = R.layout.select_dialog_item;
        // The inflater is fetched once from the context and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return owner.menuTitles.size();
    }

    public final Object getItem(int position) {
        Object newObject = null;
        // A position outside 0 to size-1 returns null instead of throwing.
        if (position >= 0 && position < owner.menuTitles.size()) {
            newObject = owner.menuTitles.get(position);
        }

        return newObject;
    }

    public final long getItemId(int position) {
        // The id is simply the position; FriendsMenuDialog.onItemClick picks the menu id by
        // position and ignores this value.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is and only its text is replaced. A new one is inflated with
        // attachToRoot false, so the ListView adds it itself.
        if (view == null) {
            view = this.inflater.inflate(this.layoutId, parent, false);
        }

        if (view != null) {
            TextView title = (TextView) view.findViewById(android.R.id.text1);
            title.setText((CharSequence) owner.menuTitles.get(position));
        }

        return view;
    }
}

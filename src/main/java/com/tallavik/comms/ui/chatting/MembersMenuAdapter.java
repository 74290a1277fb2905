/*
 * Lists the member menu's titles inside a dialog. It reads them live from the owning dialog's
 * menuTitles, so the rows match whatever list that dialog holds when the list view asks. Each row
 * shows one title in the standard text1 view of the select_dialog_item layout, and the row id is
 * simply its position.
 */
package com.tallavik.comms.ui.chatting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavik.comms.R;

public final class MembersMenuAdapter
    extends BaseAdapter
{
    final MembersMenuDialog owner;
    public Context context;
    private LayoutInflater inflater;
    private int layoutId;

    public MembersMenuAdapter(MembersMenuDialog owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
        this.layoutId = R.layout.select_dialog_item;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return this.owner.menuTitles.size();
    }

    @Override
    public final Object getItem(int position)
    {
        if (position >= 0 && position < this.owner.menuTitles.size())
        {
            return this.owner.menuTitles.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final long getItemId(int position)
    {
        return (long) position;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }
        // The title is looked up by position on every bind, so a recycled row always shows the
        // current entry. The layout must contain a TextView with the id text1.
        if (convertView != null)
        {
            ((TextView) convertView.findViewById(android.R.id.text1)).setText((CharSequence) this.owner.menuTitles.get(pos));
        }
        return convertView;
    }
}

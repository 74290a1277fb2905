/*
 * Row holder for a group header in the group list. Its viewType 0 is distinct from
 * ChannelViewHolder's 1; the icon, name and count views start null.
 */
package com.tallavik.comms.ui.mainUI;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GroupViewHolder extends ChannelBaseViewHolder {
    final GroupListAdapter owner4;

    public ImageView iconView;
    public LinearLayout container;
    public TextView nameView;
    public TextView countView;

    public GroupViewHolder(GroupListAdapter owner) {
        super(owner);
        this.owner4 = owner;
        this.viewType = 0;
    }
}

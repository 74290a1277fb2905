/*
 * Row holder for a channel in the group list, with icon, container, name and count views that stay
 * null until assigned. The constructor sets viewType to 1, a value distinct from GroupViewHolder's
 * 0.
 */
package com.tallavik.comms.ui.mainUI;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChannelViewHolder extends ChannelBaseViewHolder {
    final GroupListAdapter owner5;

    public ImageView iconView;
    public LinearLayout container;
    public TextView nameView;
    public TextView countView;

    public ChannelViewHolder(GroupListAdapter owner) {
        super(owner);
        this.owner5 = owner;
        this.viewType = 1;
    }
}

/*
 * Row holder for one friend: avatar, name and status text, plus online, arrow and block icons. The
 * constructor sets viewType to 10, a value distinct from SeparatorViewHolder's 0 or 1.
 */
package com.tallavik.comms.ui.mainUI;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FriendViewHolder extends BaseViewHolder {
    final FriendListAdapter owner2;
    public ImageView avatarView;
    public LinearLayout container;
    public TextView nameView;
    public ImageView onlineIcon;
    public ImageView arrowIcon;
    public ImageView blockIcon;
    public TextView statusView;

    public FriendViewHolder(FriendListAdapter owner) {
        super(owner);
        this.owner2 = owner;
        this.viewType = 10;
    }
}

/*
 * Separator row holder with one title view. The one-argument constructor sets viewType 0; the byte
 * overload sets 1 and ignores the byte's value.
 */
package com.tallavik.comms.ui.mainUI;

import android.widget.TextView;

public final class SeparatorViewHolder extends BaseViewHolder {
    final FriendListAdapter owner3;
    public TextView titleView;

    public SeparatorViewHolder(FriendListAdapter owner) {
        super(owner);
        this.owner3 = owner;
        this.viewType = 0;
    }

    public SeparatorViewHolder(FriendListAdapter owner, byte sub) {
        super(owner);
        this.owner3 = owner;
        this.viewType = 1;
    }
}

/*
 * Ties a friend-list row holder to its adapter and carries a view-type code that each subclass
 * sets in its constructor.
 */
package com.tallavik.comms.ui.mainUI;

public class BaseViewHolder {
    final FriendListAdapter owner;
    public int viewType;
    public BaseViewHolder(FriendListAdapter owner) {
        super();
        this.owner = owner;
    }
}

/*
 * Pairs an expandable group header with an untyped list of friends; both stay null until a caller
 * sets them.
 */
package com.tallavik.comms.ui.mainUI;

import java.util.ArrayList;

public final class FriendGroupSection {
    final FriendListAdapter owner;
    public ExpandableGroup group;
    public ArrayList friends;

    public FriendGroupSection(FriendListAdapter owner) {
        super();
        this.owner = owner;
    }
}

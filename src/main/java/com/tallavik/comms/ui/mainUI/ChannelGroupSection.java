/*
 * Pairs one group-list item with an untyped list of entries; both fields start null until a caller
 * assigns them.
 */
package com.tallavik.comms.ui.mainUI;

import java.util.ArrayList;

public final class ChannelGroupSection {
    final GroupListAdapter owner;
    public GroupItem item;
    public ArrayList items;

    public ChannelGroupSection(GroupListAdapter owner) {
        super();
        this.owner = owner;
    }
}

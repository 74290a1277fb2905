/*
 * One group-list item that holds a cached group record, a cached channel key-value and a label,
 * plus expanded, highlighted and selected flags. The constructor takes the three data values and
 * sets all flags to false, the same as their defaults.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.CacheKeyValue;
import com.tallavik.comms.proto.CacheRecord;

public final class GroupItemData implements GroupItem {
    final GroupListAdapter owner;
    public boolean expanded;
    public boolean highlighted;
    public boolean selected;
    public CacheRecord groupData;
    public CacheKeyValue channelData;
    public String label;

    public GroupItemData(GroupListAdapter owner, CacheRecord group, CacheKeyValue channel, String lb) {
        super();
        this.owner = owner;
        this.selected = false;
        this.expanded = false;
        this.highlighted = false;
        this.groupData = group;
        this.channelData = channel;
        this.label = lb;
    }
}

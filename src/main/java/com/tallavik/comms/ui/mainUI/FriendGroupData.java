package com.tallavik.comms.ui.mainUI;

import java.util.ArrayList;

/**
 * A friend group together with the entries listed under it.
 */
public final class FriendGroupData {
    final FriendListAdapter owner;
    public com.tallavik.comms.proto.Tag groupData;
    public ArrayList entries;

    /**
     * entries always starts as an empty list, never null. The group is stored as passed.
     */
    FriendGroupData(FriendListAdapter owner, com.tallavik.comms.proto.Tag groupInformationFetcher) {
        super();
        this.owner = owner;
        this.groupData = groupInformationFetcher;
        this.entries = new ArrayList();
    }
}

/*
 * Holds one friend row: its envelope, display name, avatar, status, and its sort, section and row
 * positions. The package-private constructor sets the three indexes to -1 and name and avatar to
 * empty strings. A fresh entry therefore has non-null text, indexes of -1 until assigned, and a
 * null status.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.Envelope;

public final class FriendEntryData implements FriendEntry {
    final FriendListAdapter owner;
    public int sortIndex;
    public Envelope friend;
    public String name;
    public String avatar;
    FriendStatus status;
    public int sectionIndex;
    public int rowIndex;

    FriendEntryData(FriendListAdapter owner) {
        super();
        this.owner = owner;
        this.sortIndex = -1;
        this.name = "";
        this.avatar = "";
        this.sectionIndex = -1;
        this.rowIndex = -1;
    }

}

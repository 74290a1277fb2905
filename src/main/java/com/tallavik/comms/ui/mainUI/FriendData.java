/*
 * Bundles one friend record with an int flag and raw avatar bytes; the fields start as null and 0
 * and are filled in by callers.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.rzcomms.RzCommsType$Friend;

public final class FriendData {
    final FriendListAdapter owner;
    public RzCommsType$Friend friend;
    public int flag;
    public byte[] avatarBytes;

    public FriendData(FriendListAdapter owner) {
        super();
        this.owner = owner;
    }
}

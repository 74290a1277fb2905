/*
 * Holds one row's state for a MemberListAdapter: the DeviceEntry starts null, presence starts at
 * PresenceInfo's reset values, and expanded starts false.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.DeviceEntry;

public final class ChatUiState
{
    public DeviceEntry account;
    public PresenceInfo presence;
    public boolean expanded;
    final MemberListAdapter owner;

    ChatUiState(MemberListAdapter adapter)
    {
        owner = adapter;
        account = null;
        presence = new PresenceInfo();
        expanded = false;
    }
}

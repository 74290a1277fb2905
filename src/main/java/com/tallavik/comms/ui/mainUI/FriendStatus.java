/*
 * Declares three status values that FriendEntryData keeps in its package-private status field.
 */
package com.tallavik.comms.ui.mainUI;

public enum FriendStatus {
    NORMAL,
    BLOCKED,
    LAST_CHILD
}

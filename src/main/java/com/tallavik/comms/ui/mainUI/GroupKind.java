/*
 * Declares ONLYONE_GROUP, NORMAL and TOTALGROUPS, the same constants as ChannelGroupKind.
 */
package com.tallavik.comms.ui.mainUI;

public enum GroupKind {
    ONLYONE_GROUP,
    NORMAL,
    TOTALGROUPS
}

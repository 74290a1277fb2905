/*
 * Declares three constants, ONLYONE_GROUP, NORMAL and TOTALGROUPS, with no fields or behaviour.
 */
package com.tallavik.comms.ui.mainUI;

public enum ChannelGroupKind {
    ONLYONE_GROUP,
    NORMAL,
    TOTALGROUPS
}

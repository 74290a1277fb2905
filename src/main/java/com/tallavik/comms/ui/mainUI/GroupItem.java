package com.tallavik.comms.ui.mainUI;

/**
 * Empty marker interface; GroupItemData implements it and ChannelGroupSection stores it.
 */
public interface GroupItem {
}

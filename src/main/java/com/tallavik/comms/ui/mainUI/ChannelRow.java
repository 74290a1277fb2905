/*
 * Wraps a device entry as a list row with expanded and checked flags, both false by default.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.DeviceEntry;

public final class ChannelRow implements RowItem {
    public DeviceEntry channelEntry;
    public boolean expanded;
    public boolean checked;
}

/*
 * Empty marker interface implemented by ChannelRow and ContactRow.
 */
package com.tallavik.comms.ui.mainUI;

public interface RowItem {
}

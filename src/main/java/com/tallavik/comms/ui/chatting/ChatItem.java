/*
 * Marker type for chat list entries; it declares no methods.
 */
package com.tallavik.comms.ui.chatting;

public interface ChatItem
{
}

/*
 * Lets the host activity learn ChatsFragment's chat mode and tag.
 */
package com.tallavik.comms.ui.mainUI;

public interface ChatsFragmentListener {
    void onChatChanged(int chatmode, String title);
}

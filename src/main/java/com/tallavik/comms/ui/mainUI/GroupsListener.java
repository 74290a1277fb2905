/*
 * Callback the host activity implements, so GroupsFragment can report its chat mode and tag when
 * its view is created.
 */
package com.tallavik.comms.ui.mainUI;

public interface GroupsListener {
	public void onChatChanged(int chatMode, String chatId);
}

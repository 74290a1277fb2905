/*
 * Host-activity callbacks: onDataChanged after the notification list applies updates, and
 * onChatChanged when the tab's view is created.
 */
package com.tallavik.comms.ui.mainUI;

public interface NotificationsListener {
	public void onDataChanged();
	public void onChatChanged(int chatMode, String chatId);
}

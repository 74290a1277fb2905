package com.tallavik.comms.ui.chatting;

/**
 * Posted from onPortraitKeyboardHeightChange. It shows the picker at the given height.
 */
final class ShowPickerHeightRunnable implements Runnable {
	private final int height;
	final ChattingFragment fragment;
	ShowPickerHeightRunnable(ChattingFragment f, int h) {
		fragment = f;
		height = h;
	}
	
	public void run() {
		fragment.showEmojiPicker(height);
	}
}

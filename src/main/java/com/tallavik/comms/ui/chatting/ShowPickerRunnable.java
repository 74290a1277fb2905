package com.tallavik.comms.ui.chatting;

/**
 * Posted from onPortraitKeyboardOpen. It shows the picker at the given height.
 */
final class ShowPickerRunnable implements Runnable {
	private final int height;
	final ChattingFragment fragment;
	ShowPickerRunnable(ChattingFragment f, int h) {
		fragment = f;
		height = h;
	}
	
	public void run() {
		fragment.showEmojiPicker(height);
	}
}

package com.tallavik.comms.ui.chatting;

/**
 * Posted from onPortraitKeyboardClose. It resizes the picker only while it is hidden.
 */
final class ResizePickerRunnable implements Runnable {
	private final int height;
	final ChattingFragment fragment;
	ResizePickerRunnable(ChattingFragment f, int h) {
		fragment = f;
		height = h;
	}

	public void run() {
		fragment.resizeEmojiPicker(height);
	}
}

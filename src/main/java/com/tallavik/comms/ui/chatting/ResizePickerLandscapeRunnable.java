package com.tallavik.comms.ui.chatting;

/**
 * Posted from onLandscapeKeyboardClose. It resizes the picker only while it is hidden.
 */
final class ResizePickerLandscapeRunnable implements Runnable {
	private final int height;
	final ChattingFragment fragment;
	ResizePickerLandscapeRunnable(ChattingFragment f, int h) {
		fragment = f;
		height = h;
	}

	public void run() {
		fragment.resizeEmojiPicker(height);
	}
}

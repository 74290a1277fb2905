package com.tallavik.comms.ui.chatting;

/**
 * Posted from onLandscapeKeyboardOpen. It shows the picker at the landscape height.
 */
final class ShowPickerLandscapeRunnable implements Runnable {
	private final int height;
	final ChattingFragment fragment;
	ShowPickerLandscapeRunnable(ChattingFragment f, int h) {
		fragment = f;
		height = h;
	}
	
	public void run() {
		fragment.showEmojiPicker(height);
	}
}

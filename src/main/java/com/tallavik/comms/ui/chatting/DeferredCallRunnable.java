/*
 * A Runnable that calls showEmojiPicker on the given ChattingFragment with the stored int, so the
 * call can be posted and run later.
 */
package com.tallavik.comms.ui.chatting;

final class DeferredCallRunnable implements Runnable
{
	final ChattingFragment target;
	private final int argument;

	DeferredCallRunnable(ChattingFragment target, int argument)
	{
		this.target = target;

		this.argument = argument;
	}

	@Override
	public final void run()
	{
		this.target.showEmojiPicker(this.argument);
	}
}

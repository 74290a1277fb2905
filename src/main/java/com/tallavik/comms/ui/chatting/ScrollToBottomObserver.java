/*
 * Scrolls the fragment's message list to its last row whenever the chat adapter reports a change;
 * registered in onCreateView, unregistered in onDestroyView.
 */
package com.tallavik.comms.ui.chatting;

import android.database.DataSetObserver;
import android.util.Log;

final class ScrollToBottomObserver extends DataSetObserver {
	final ChattingFragment fragment;
	ScrollToBottomObserver(ChattingFragment f)
	{
		fragment = f;
	}
	
    @Override
    public void onChanged() {
            super.onChanged();
            Log.e("chatting", "onChanged");
            if (fragment.messageList != null) {
                    fragment.messageList.setSelection(fragment.chatAdapter.getCount() - 1);
            }
    }
}

/*
 * Runs on its Looper's thread and drives the Find_Friends screen from posted messages. 100 swaps
 * in the pending search results and hides the progress layout, 101 only redraws the current rows,
 * 1000 navigates up from the screen, and other codes are ignored.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class FindFriendsHandler extends Handler {
	final Find_Friends fragment;

	FindFriendsHandler(Find_Friends fragment) {
		this.fragment = fragment;
	}

	public final void handleMessage(Message msg) {
		Log.d(fragment.tag, "IncomingHandler msg.what = " + msg.what);

		switch (msg.what) {
			case 100: {
				Log.e(fragment.tag, "notifyDataSetChanged with changing to latest");
				fragment.adapter.swapPendingUsers();
				fragment.searchProgressLayout.setVisibility(View.GONE);
				break;
			}
			case 101: {
				Log.e(fragment.tag, "notifyDataSetChanged without changing to latest");
				fragment.adapter.notifyDataSetChanged();
				break;
			}
			case 1000: {
				Log.e(fragment.tag, "add friend is clicked at postion" + msg.arg1);
				android.support.v4.app.NavUtils.navigateUpFromSameTask(fragment);
				break;
			}
			default: {
				break;
			}
		}
	}
}

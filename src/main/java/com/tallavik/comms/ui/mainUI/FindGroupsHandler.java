/*
 * Runs on its Looper's thread and drives the Find_Groups screen from posted messages. 100 shows
 * the pending groups and hides the progress layout, 101 only redraws the current rows, 900 opens
 * the join dialog, 1000 navigates up, and other codes are ignored.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class FindGroupsHandler extends Handler {
	final Find_Groups fragment;

	FindGroupsHandler(Find_Groups fragment) {
		this.fragment = fragment;
	}

	public final void handleMessage(Message msg) {
		Log.d(fragment.tag, "IncomingHandler msg.what = " + msg.what);

		switch (msg.what) {
			case 100: {
				Log.e(fragment.tag, "notifyDataSetChanged with changing to latest");
				fragment.adapter.showPendingGroups();
				fragment.searchProgressLayout.setVisibility(View.GONE);
				break;
			}
			case 101: {
				Log.e(fragment.tag, "notifyDataSetChanged without changing to latest");
				fragment.adapter.notifyDataSetChanged();
				break;
			}
			case 900: {
				// The group id and name come from the message data under the keys GROUPID and
				// GROUPNAME; a missing key yields null.
				Bundle data = msg.getData();
				String groupId = data.getString("GROUPID");
				String groupName = data.getString("GROUPNAME");

				Find_Groups.showJoinGroupDialog(fragment, groupId, groupName);

				break;
			}
			case 1000: {
				Log.e(fragment.tag, "add group is clicked at postion" + msg.arg1);
				android.support.v4.app.NavUtils.navigateUpFromSameTask(fragment);
				break;
			}
			default: {
				break;
			}
		}
	}
}

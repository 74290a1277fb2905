/*
 * Runs the messages that the shared group adapter sends through GroupsFragment's Messenger: codes
 * 800 to 802 refresh or redraw RzCacheService.groupListAdapter, and 804 can show a wrong-password
 * alert.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;

final class GroupsHandler extends Handler {
	/**
	 * Used for its log tag and, for alerts, for its activity's fragment manager and resources.
	 */
	final GroupsFragment fragment;

	GroupsHandler(GroupsFragment twoFragment) {
		fragment = twoFragment;

	}

	@Override
	public final void handleMessage(Message msg) {
		Log.d(fragment.logTag, "IncomingHandler msg.what = " + msg.what);
		// Each case acts on the static shared adapter, not on the fragment's own adapter field;
		// unknown codes are ignored.
		switch (msg.what) {
		case 800: {
			Log.e(fragment.logTag, "UIHANDLER_SWITCH_DATASET");
			RzCacheService.groupListAdapter.refreshGroupList();
		}
			break;
		case 801: {
			Log.e(fragment.logTag, "UIHANDLER_SWITCH_SEARCHED_DATASET");
			RzCacheService.groupListAdapter.refreshFilteredList();
		}
			break;
		case 802: {
			Log.e(fragment.logTag, "UIHANDLER_UPDATE_DATASET");
			RzCacheService.groupListAdapter.notifyDataSetChanged();
		}
			break;

		case 804: {
			Bundle data = msg.getData();
			// A missing ALERTTYPE reads as 0 and, like any type other than 1034 and 1054, shows
			// nothing.
			int alertType = data.getInt("ALERTTYPE");
			// Type 1034 titles the alert with the group name alone.
			if (alertType == 1034) {
				String groupName = data.getString("GROUPNAME");
				Log.e(fragment.logTag,
						"wrong password for join group" + " groupName "
								+ groupName);
				android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
				AlertDialogFragment password = new AlertDialogFragment(groupName, fragment
						.getActivity().getResources().getString(R.string.wrong_password));
				password.show(fm, "fragment_alert_dialog");
			} else if (alertType == 1054) {
				String groupName = data.getString("GROUPNAME");
				String channelName = data
						.getString("CHANNELNAME");
				Log.e(fragment.logTag,
						"wrong password for join channel" + " groupName "
								+ groupName);
				Log.e(fragment.logTag,
						"wrong password for join channel" + " channelName "
								+ channelName);
				android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
				// For type 1054 the title joins both names; for example, channel Ops in group Team
				// gives "Ops in Team".
				AlertDialogFragment password = new AlertDialogFragment(channelName
						+ " in " + groupName, fragment.getActivity().getResources()
						.getString(R.string.wrong_password));
				password.show(fm, "fragment_alert_dialog");
			}
		}
			break;
		default:
			break;
		}
	}
}

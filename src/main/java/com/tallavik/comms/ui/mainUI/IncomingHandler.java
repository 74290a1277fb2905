/*
 * Receives the messages sent to FriendsFragment's Messenger and applies them to the adapter held
 * in RzCacheService. It is built with Handler's no-argument constructor during the fragment's
 * field initialization, so it is bound to the Looper of the thread that constructs the fragment,
 * and the adapter is changed on that thread. The owner is used only for its log tag.
 */
package com.tallavik.comms.ui.mainUI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class IncomingHandler extends Handler {
  final FriendsFragment owner;
  IncomingHandler(FriendsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    Log.d(owner.tag, "IncomingHandler msg.what = " + msg.what);

    // Per the log labels: 800 switches to normal data, 801 to search results, and 802 refreshes.
    // friendListAdapter must be non-null.
    switch (msg.what) {
    case 800: {
      Log.e(owner.tag, "UIHANDLER_SWITCH_DATASET");
      RzCacheService.friendListAdapter.refreshNormalView();
    } break;
    case 801: {
      Log.e(owner.tag, "UIHANDLER_SWITCH_SEARCHED_DATASET");
      RzCacheService.friendListAdapter.refreshSearchView();
    } break;
    case 802: {
      Log.e(owner.tag, "UIHANDLER_UPDATE_DATASET");
      RzCacheService.friendListAdapter.notifyDataSetChanged();
    } break;
    // Any other message code is ignored.
    default:
      break;
    }

  }

}

/*
 * Keeps every group of the friends list expanded by expanding each one again whenever the shared
 * adapter reports a data change.
 */
package com.tallavik.comms.ui.mainUI;

import android.database.DataSetObserver;
import android.util.Log;

final class GroupExpandObserver extends DataSetObserver {
  final FriendsFragment owner;
  GroupExpandObserver(FriendsFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged() {
    super.onChanged();
    Log.e(owner.tag, "onChanged");
    // Skips the work before the view or adapter exists.
    if (owner.friendsList != null && owner.adapter != null) {
      for (int i = 0; i < owner.adapter.getGroupCount(); i++) {
        owner.friendsList.expandGroup(i);
      }
    } 
  }
}

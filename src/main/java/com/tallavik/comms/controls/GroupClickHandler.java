/*
 * Consumes group clicks on rows whose first child is a group view flagged alwaysShow, so those
 * groups cannot be collapsed or expanded by a tap; returning false lets the list apply its normal
 * expand and collapse handling.
 */
package com.tallavik.comms.controls;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
	final rzExpListView list;

	GroupClickHandler(rzExpListView rzList) {
		list = rzList;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
	                                  long id) {
		// Consume clicks on groups that are always shown
		if (v instanceof GravityViewGroup) {
			GravityViewGroup gvg = (GravityViewGroup) v;
			// The group row is expected to wrap the actual group view as its first child, so the
			// flag is read from child 0 rather than from the row itself.
			View view = gvg.getChildAt(0);

			if (view instanceof rzExpListView_GroupView) {
				if (((rzExpListView_GroupView) view).alwaysShow)
					return true;
			}
		}
		return false;
	}
}

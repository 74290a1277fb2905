/*
 * Callbacks reporting a group moved between positions, or a child moved between group and child
 * positions.
 */
package com.tallavik.comms.controls;

public interface SizeListener {

	void onGroupMoved(int from, int to);

	void onChildMoved(int fromGroup, int fromChild, int toGroup, int toChild);
}

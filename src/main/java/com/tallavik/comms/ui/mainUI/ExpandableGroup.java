/*
 * Read-only view of a group header: its expansion state and its display name.
 */
package com.tallavik.comms.ui.mainUI;

public interface ExpandableGroup {
    ExpandState getExpandState();

    String getName();
}

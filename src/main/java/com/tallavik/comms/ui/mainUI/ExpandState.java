/*
 * Lists the five expansion states that ExpandableGroup.getExpandState can report for a group
 * header.
 */
package com.tallavik.comms.ui.mainUI;

public enum ExpandState {
    ALWAYS_SHOW,
    EXPANDED,
    EXPANDED_EMPTY,
    COLLAPSED,
    COLLAPSED_EMPTY
}

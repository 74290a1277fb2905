package com.tallavik.comms.ui.mainUI;

/**
 * A group header in the list of friends that can be expanded.
 */
public final class ExpandableGroupData implements ExpandableGroup {
    final FriendListAdapter owner;
    String name;
    ExpandState expandState;

    /**
     * name and expandState stay null until set, so both getters may return null.
     */
    public ExpandableGroupData(FriendListAdapter owner) {
        super();
        this.owner = owner;
    }

    public ExpandState getExpandState() {
        return this.expandState;
    }

    public String getName() {
        return this.name;
    }
}

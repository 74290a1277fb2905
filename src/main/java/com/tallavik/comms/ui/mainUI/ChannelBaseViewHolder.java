/*
 * Base row holder for the group list: it keeps its adapter, a view-type code set by subclasses,
 * and name and subtitle strings that start null.
 */
package com.tallavik.comms.ui.mainUI;

public class ChannelBaseViewHolder {
    final GroupListAdapter owner;
    public int viewType;
    public String name;
    public String subtitle;
    public ChannelBaseViewHolder(GroupListAdapter owner) {
        super();
        this.owner = owner;
    }
}

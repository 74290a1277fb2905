/*
 * Stores a name and a log tag taken from the runtime class name; it has no other state or
 * behaviour.
 */
package com.tallavik.comms.ui.mainUI;

public final class ListAdapter {
    private String logTag = this.getClass().getSimpleName();
    private String name;
    public ListAdapter(String name) {
        this.name = name;
    }
}

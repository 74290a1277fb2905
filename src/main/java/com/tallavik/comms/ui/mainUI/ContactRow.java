/*
 * Wraps a metrics message as a list row with expanded, checked and highlighted flags, all false by
 * default.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.MetricsMessage;

public final class ContactRow implements RowItem {
    public MetricsMessage contact;
    public boolean expanded;
    public boolean checked;
    public boolean highlighted;

}

package com.tallavik.comms.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The friends' and groups' expandable list. A click on a group row whose header is always shown
 * does not collapse it (GroupClickHandler), unless the owner sets its own group listener.
 */
public class rzExpListView extends ExpandableListView
{
    /** Read by ViewScaler. */
    float scaleFactor = 1.0F;

    public rzExpListView(Context context)
    {
        super(context);
        setOnGroupClickListener(new GroupClickHandler(this));
    }

    public rzExpListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnGroupClickListener(new GroupClickHandler(this));
    }

    public rzExpListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOnGroupClickListener(new GroupClickHandler(this));
    }
}

/*
 * Forwards a tapped menu row's position to the fragment's click listener, passing the fragment's
 * dialog, then dismisses the fragment; the listener runs first, while the dialog is still showing.
 */
package com.tallavik.comms.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for dispatching a menu selection event.
 * 
 * 
 */
final class SelectionClickListener implements AdapterView.OnItemClickListener
{
    final MenuDialogFragment outer;

    SelectionClickListener(MenuDialogFragment fragment)
    {
        outer = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        outer.clickListener.onClick(outer.getDialog(), position);
        outer.dismiss();
    }
}

/*
 * An alert dialog fragment that, when its OK button is clicked, dismisses itself and then finishes
 * the ProfileActivity it was built with; clicks on any other view are ignored.
 */
package com.tallavik.comms.ui.settings;

import android.view.View;

import com.tallavik.comms.R;
import com.tallavik.comms.ui.mainUI.AlertDialogFragment;

public final class DialogOkListener extends AlertDialogFragment
{
    final ProfileActivity owner;

    public DialogOkListener(ProfileActivity activity, String title, String message)
    {
        super(title, message);
        owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == R.id.dialog_ok)
        {
        	dismiss();
            owner.finish();
        }
    }
}

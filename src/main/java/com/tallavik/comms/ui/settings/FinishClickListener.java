/*
 * Dialog click listener that ends the activity reached through the given SaveAvatarTask when
 * pressed.
 */
package com.tallavik.comms.ui.settings;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final SaveAvatarTask owner;
    FinishClickListener(SaveAvatarTask avatartask)
    {
        owner = avatartask;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so every button finishes the activity.
        owner.activity.finish();
    }
}

/*
 * Dialog click listener whose onClick ignores the press, so its button runs no action of its own.
 */
package com.tallavik.comms.ui.settings;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final SaveAvatarTask owner;
    NoOpClickListener(SaveAvatarTask avatartask)
    {
        owner = avatartask;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}

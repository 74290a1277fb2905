/*
 * Closes the feedback form without sending anything when the cancel button is clicked.
 */
package com.tallavik.comms.ui.settings;

import android.view.View;

/**
 * Listener for finishing when the user cancels.
 * 
 */
final class FeedbackCancelListener implements View.OnClickListener
{
    final FeedbackActivity feedbackActivity;

    FeedbackCancelListener(FeedbackActivity a)
    {
        feedbackActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        feedbackActivity.finish();
    }
}

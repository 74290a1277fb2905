/*
 * Starts a FeedbackSubmitTask with the subject, description and send-logs flag, then finishes the
 * form at once without waiting for the result.
 */
package com.tallavik.comms.ui.settings;

import android.view.View;

/**
 * Listener for submitting feedback.
 * 
 */
final class FeedbackSubmitListener implements View.OnClickListener
{
    final FeedbackActivity feedbackActivity;

    FeedbackSubmitListener(FeedbackActivity a)
    {
        feedbackActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        String description = feedbackActivity.descriptionEdit.getText().toString();
        // The flag travels as the string True or False, which the task turns back into a boolean.
        String sendLogs = feedbackActivity.sendLogsCheckBox.isChecked() ? "True" : "False";
        new FeedbackSubmitTask(feedbackActivity, (byte)0).execute(new String [] {
            feedbackActivity.subject, description, sendLogs
        });
        feedbackActivity.finish();
    }
}

package com.tallavik.comms.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for updating the subject and send logs fields.
 * 
 */
final class FeedbackSubjectListener implements AdapterView.OnItemSelectedListener
{
    final FeedbackActivity feedbackActivity;

    FeedbackSubjectListener(FeedbackActivity a)
    {
        feedbackActivity = a;
    }

    /**
     * Runs on every selection change, so a manual change to the send-logs box is overwritten
     * whenever the subject changes.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The chosen item's text becomes the report subject on submit.
        feedbackActivity.subject = parent.getItemAtPosition(position).toString();
        // send logs is only checked for the first subject
        feedbackActivity.sendLogsCheckBox.setChecked(position == 0);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}

/*
 * Sends feedback in the background as a bug report built from three strings, then shows a long
 * toast saying whether it succeeded.
 */
package com.tallavik.comms.ui.settings;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallavik.comms.R;
import com.tallavik.net.FeedbackReport;
import com.tallavik.net.FeedbackType;

final class FeedbackSubmitTask extends AsyncTask{
    final FeedbackActivity feedbackActivity;

    private FeedbackSubmitTask(FeedbackActivity a){
        feedbackActivity = a;
    }

    FeedbackSubmitTask(FeedbackActivity fa, byte unused){
        this(fa);
    }

    @Override
    protected final Object doInBackground(Object params[]){
        // The cast only works because the caller passes a real String array to execute; the order
        // is subject, description, send-logs flag.
        String args[] = (String[])params;
        FeedbackReport fb = new FeedbackReport();
        fb.type = FeedbackType.BUG_REPORT;
        fb.subject = args[0];
        fb.description = args[1];
        fb.sendLogs = args[2].equalsIgnoreCase("True");
        
        return fb.submit();
    }

    @Override
    protected final void onPostExecute(Object result){
        String txtMsg = null;
        // The result of submit is read as a Long, and 0 counts as failure; any other value counts
        // as success.
        if(((Long)result).longValue() == 0)
        	txtMsg = feedbackActivity.getString(R.string.feedback_fail);
        else
        	txtMsg = feedbackActivity.getString(R.string.feedback_succeed);
        
        
        
        Toast tst = Toast.makeText(feedbackActivity,txtMsg, Toast.LENGTH_LONG);
        tst.show();
    }
}

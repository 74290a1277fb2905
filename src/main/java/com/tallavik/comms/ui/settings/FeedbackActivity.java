/*
 * Shows a feedback form with a subject spinner, a description box, a send-logs check box, and
 * submit and cancel buttons, each wired to its own listener. Choosing a subject stores its text in
 * subject and checks send logs only for the first entry. Submit reads the fields and hands them to
 * a background task, while cancel or the home button finishes the activity.
 */
package com.tallavik.comms.ui.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallavik.comms.R;

/**
 * Provides a simple feedback form for users to submit general comments or issues.
 * 
 */
public class FeedbackActivity extends Activity
{
    private Spinner subjectSpinner;
    /**
     * Left package-visible, along with sendLogsCheckBox and subject, because the subject and
     * submit listeners read and write them directly.
     */
    EditText descriptionEdit;
    CheckBox sendLogsCheckBox;
    private TextView submitView;
    private TextView cancelView;
    
    String subject;

    @Override    
    protected void onCreate(Bundle savedInstance) 
    {          
        super.onCreate(savedInstance);          
        setContentView(R.layout.activity_feedback);   
        
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        subjectSpinner = (Spinner) findViewById(R.id.feedback_subject);
        subjectSpinner.setOnItemSelectedListener(new FeedbackSubjectListener(this));

        descriptionEdit = ((EditText) findViewById(R.id.feedback_description));

        sendLogsCheckBox = ((CheckBox) findViewById(R.id.feedback_send_logs));

        submitView = ((TextView) findViewById(R.id.feedback_submit));
        submitView.setOnClickListener(new FeedbackSubmitListener(this));
        
        cancelView = ((TextView) findViewById(R.id.feedback_cancel));
        cancelView.setOnClickListener(new FeedbackCancelListener(this));
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
		switch (item.getItemId()) 
		{
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
		}
	}
    
}

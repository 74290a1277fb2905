/*
 * Collects an email, a password typed twice, an ID, a nickname and agreement to the linked
 * policies for a new account. It uses the logo bytes and service code forwarded by LoginActivity.
 * Create starts a CreateAccountTask bound to this activity only when the agreement box is ticked;
 * otherwise it shows a warning and turns the box red until the activity pauses. The running task
 * survives rotation through onRetainNonConfigurationInstance and is reattached in onCreate. Cancel
 * returns RESULT_CANCELED, which LoginActivity only logs.
 */
package com.tallavik.authenticator;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavik.comms.R;

/**
 * Activity which handles creating a new account.
 * 
 * @see CreateAccountTask
 * 
 */
public class RegisterActivity extends Activity {

	EditText emailField;
	EditText passwordField;
	EditText confirmPasswordField;
	EditText razerIdField;
	EditText nicknameField;
	CheckBox agreeCheckBox;
	Button createButton;
	TextView errorText;
	ProgressBar progressBar;
	/**
	 * Current creation task, null until the first accepted click, handed to the next instance on a
	 * configuration change.
	 */
	CreateAccountTask createTask;
	View waitScreen;
	private ImageView logoView;
	TextView policyText;
	/**
	 * Read from the launching intent, with 192 as the default.
	 */
	int serviceCode;
	
	private void showWaitScreen() {
		waitScreen.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Package-private so other classes in this package can clear the wait state.
	 */
	void hideWaitScreen() {
		progressBar.setVisibility(View.GONE);
		waitScreen.setVisibility(View.GONE);
	}
	
	/**
	 * Callback when the user hits the Cancel button.
	 * @param view The Button that was clicked.
	 */
	public void onCancelClicked(View view) {
		Log.i("RegisterActivity", "Account creation canceled by user");
		setResult(Activity.RESULT_CANCELED, new Intent());
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, since window features cannot be
		// added after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_create_account);
		
		errorText = (TextView) this.findViewById(Ids.tvError);
		policyText = (TextView) this.findViewById(Ids.lblAgreePolicy);
		emailField = (EditText) this.findViewById(Ids.txtEmail);
		passwordField = (EditText) this.findViewById(Ids.txtPassword);
		confirmPasswordField = (EditText) this.findViewById(Ids.txtPassword2);
		razerIdField = (EditText) this.findViewById(Ids.txtRazerId);
		nicknameField = (EditText) this.findViewById(Ids.txtNickname);
		agreeCheckBox = (CheckBox) this.findViewById(Ids.chkAgreePolicy);
		createButton = (Button) this.findViewById(Ids.btnCreate);
		logoView = (ImageView) this.findViewById(Ids.ivLogo);
		progressBar = (ProgressBar) this.findViewById(Ids.progressBar);
		waitScreen = this.findViewById(Ids.waitScreen);
		
		// Without LinkMovementMethod, the anchors that Html.fromHtml turns into spans would
		// display but not respond to taps.
		policyText.setMovementMethod(LinkMovementMethod.getInstance());
		policyText.setText(Html.fromHtml(getResources().getString(R.string.policies)));
		
		if(getIntent().hasExtra("com.tallavik.authenticator.icon")) {
			// The empty array LoginActivity sends when it has no logo decodes to null, so the
			// layout's default logo stays.
			Bitmap icon = BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("com.tallavik.authenticator.icon"), 0, getIntent().getByteArrayExtra("com.tallavik.authenticator.icon").length);
			if(icon != null) {
				logoView.setImageBitmap(icon);
			}
		}
		
		serviceCode = getIntent().getIntExtra("ServiceCode", 192);
		
		passwordField.setTypeface(Typeface.DEFAULT);
		passwordField.setTransformationMethod(new PasswordTransformationMethod());

		confirmPasswordField.setTypeface(Typeface.DEFAULT);
		confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
		
		// Views are looked up first because a retained task is reattached and immediately shows
		// the wait screen.
		Object retained = getLastNonConfigurationInstance();
		
		if (retained != null) {
			createTask = (CreateAccountTask) retained;
			createTask.setActivity(this);
			showWaitScreen();
		}
	}
	
	/**
	 * Callback when the user hits the Create button.
	 * @param view The Button that was clicked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreateClicked(View view) {
		// Only the policy box gates the task here; no other field is checked before the task
		// starts.
		if(agreeCheckBox.isChecked() == true) {
			showWaitScreen();
			
			createTask = new CreateAccountTask(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    		// From Honeycomb on, plain execute() would queue behind other AsyncTasks on a
	    		// single thread.
	    		createTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	    	} else {
	    		createTask.execute();
	    	}
		}
		else {
			Toast.makeText(this, R.string.you_must_agree_to_the_terms_of_service_and_privacy_policy_to_proceed_, Toast.LENGTH_SHORT).show();
			// The red box stays until onPause swaps the normal drawable back.
			agreeCheckBox.setButtonDrawable(Drawables.authenticator_checkbox_red);
		}
	}
	
	@Override
	protected void onPause() {
		// Resets the warning look so the box is not red when the user comes back.
		agreeCheckBox.setButtonDrawable(Drawables.authenticator_checkbox);
		super.onPause();
	}
	
	@Override
    public Object onRetainNonConfigurationInstance() {
		// If we currently have a task running, we should let it keep running
		// after our activity has been destroyed. For this we clear its
		// activity reference, such that the activity that is recreated on
		// screen rotate can set its own reference instead.
        if (createTask != null) {
        	createTask.setActivity(null);
        }
        // Null when nothing was started, which makes the next onCreate skip reattaching.
        return createTask;
    }
}

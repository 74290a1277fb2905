package com.tallavik.authenticator;

import android.accounts.AccountAuthenticatorActivity;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Handles prompting the user for a new password and performing the password
 * change request.
 */
public class ChangePasswordActivity extends AccountAuthenticatorActivity {
	EditText oldPasswordField;
	EditText newPasswordField;
	EditText confirmPasswordField;
	TextView errorText;
	Button cancelButton;
	Button changeButton;
	View waitScreen;
	ProgressBar progressBar;
	private ImageView logoView;
	ChangePasswordTask changeTask;
	int serviceCode;
	
	private void showWaitScreen() {
		waitScreen.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	void hideWaitScreen() {
		progressBar.setVisibility(View.GONE);
		waitScreen.setVisibility(View.GONE);
	}
	
	/**
	 * Callback when the user hits the Cancel button.
	 * @param view The Button that was clicked.
	 */
	public void onCancelClicked(View view) {
		Log.i("ChangePasswordActivity", "Password change canceled");
		setResult(Activity.RESULT_CANCELED, new Intent());
		finish();
	}
	
	/**
	 * Callback when the user hits the Change Password button.
	 * @param view The Button that was clicked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onChangePasswordClicked(View view) {
		showWaitScreen();
		
		changeTask = new ChangePasswordTask(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		changeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    	} else {
    		changeTask.execute();
    	}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_change_password);
		
		oldPasswordField = (EditText) this.findViewById(Ids.txtOldPassword);
		newPasswordField = (EditText) this.findViewById(Ids.txtPasswordNew1);
		confirmPasswordField = (EditText) this.findViewById(Ids.txtPasswordNew2);
		errorText = (TextView) this.findViewById(Ids.tvError);
		cancelButton = (Button) this.findViewById(Ids.btnCancel);
		changeButton = (Button) this.findViewById(Ids.btnChangePassword);
		progressBar = (ProgressBar) this.findViewById(Ids.progressBar);
		waitScreen = this.findViewById(Ids.waitScreen);
		logoView = (ImageView) this.findViewById(Ids.ivLogo);
		
		Object retained = getLastNonConfigurationInstance();
		
		if (retained != null) {
			changeTask = (ChangePasswordTask) retained;
			changeTask.setActivity(this);
			showWaitScreen();
		}
		
		if(getIntent().hasExtra("com.tallavik.authenticator.icon")) {
			Bitmap logo = BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("com.tallavik.authenticator.icon"), 0, getIntent().getByteArrayExtra("com.tallavik.authenticator.icon").length);
			if(logo != null) {
				logoView.setImageBitmap(logo);
			}
		}
		
		newPasswordField.setTypeface(Typeface.DEFAULT);
		newPasswordField.setTransformationMethod(new PasswordTransformationMethod());

		confirmPasswordField.setTypeface(Typeface.DEFAULT);
		confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());

		serviceCode = getIntent().getIntExtra("ServiceCode", 192);
	}
	
	@Override
    public Object onRetainNonConfigurationInstance() {
		// If we currently have a task running, we should let it keep running
		// after our activity has been destroyed. For this we clear its
		// activity reference, such that the activity that is recreated on
		// screen rotate can set its own reference instead.
        if (changeTask != null) {
        	changeTask.setActivity(null);
        }
        return changeTask;
    }
	
	@Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int w1 = cancelButton.getWidth();
            int w2 = changeButton.getWidth();
            if (w1 > w2) {changeButton.setWidth(w1);} else {cancelButton.setWidth(w2);}
        }
    }
}

/*
 * Shows the sign-in form that the account authenticator opens. The form may be prefilled with an
 * existing account name, tagged with a service code, and branded with a logo sent as PNG bytes.
 * Login runs in a LoginTask that is given this activity plus the typed username and password. The
 * task is handed over through onRetainNonConfigurationInstance and reattached in onCreate, so a
 * rotation does not lose it. Create Account opens RegisterActivity for a result and copies a
 * returned email into the username field. Forgot Password opens a reset page whose language is
 * chosen from the default locale.
 */
package com.tallavik.authenticator;

import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Activity which displays login screen to the user.
 *
 */
public class LoginActivity extends AccountAuthenticatorActivity {
    private EditText usernameField;
    private EditText passwordField;
    TextView errorText;
    ProgressBar progressBar;
    View waitScreen;
    private ImageView logoView;
    /**
     * Decoded logo, kept so onCreateClicked can re-encode it as PNG for the registration screen;
     * it stays null when no icon extra arrived or the bytes did not decode.
     */
    private Bitmap logoBitmap;
    AccountManager accountManager;
    /**
     * Running login, or null before the first click; it is handed over across configuration
     * changes rather than restarted.
     */
    LoginTask loginTask;
    /**
     * Service code from the launching intent, defaulting to 192, forwarded unchanged to
     * RegisterActivity.
     */
    int serviceCode;
    
    private void showWaitScreen() {
    	waitScreen.setVisibility(View.VISIBLE);
    	progressBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * Package-private, unlike showWaitScreen, so other classes in this package can end the wait
     * state.
     */
    void hideWaitScreen() {
    	progressBar.setVisibility(View.GONE);
    	waitScreen.setVisibility(View.GONE);
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request started in onCreateClicked comes back here, so requestCode is not
		// checked; any result other than RESULT_OK, including a cancel from RegisterActivity, only
		// logs.
		switch (resultCode) {
		case RESULT_OK:
			String newEmail = data.getStringExtra("Email");
			// An OK result with a missing or empty Email extra leaves whatever the user already
			// typed.
			if (TextUtils.isEmpty(newEmail)) {
				Log.w("LoginActivity", "New account email empty");
			} else {
				usernameField.setText(newEmail);
			}
			break;
		default:
			Log.i("LoginActivity", "Create account activity canceled.");
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, because window features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.activity_login);
		
		accountManager = AccountManager.get(this);
		
		usernameField = (EditText) this.findViewById(Ids.txtUsername);
		passwordField = (EditText) this.findViewById(Ids.txtPassword);
		errorText = (TextView) this.findViewById(Ids.tvError);
		progressBar = (ProgressBar) this.findViewById(Ids.progressBar);
		waitScreen = this.findViewById(Ids.waitScreen);
		logoView = (ImageView) this.findViewById(Ids.ivLogo);
		
		// Present only when the authenticator asks for fresh credentials for a known account;
		// focus then moves straight to the password field.
		String existingAccount = getIntent().getStringExtra("username");
		
		if(existingAccount != null) {
			Log.i("LoginActivity", "Refreshing existing account.");
			existingAccount.trim();
			usernameField.setText(existingAccount);
			passwordField.requestFocus();
		} else {
			Log.i("LoginActivity", "Creating new account.");
		}
		
		serviceCode = getIntent().getIntExtra("ServiceCode", 192);
		
		if(getIntent().hasExtra("com.tallavik.authenticator.icon")) {
			// decodeByteArray returns null for bytes it cannot decode, which leaves the layout's
			// default image and logoBitmap null.
			logoBitmap = BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("com.tallavik.authenticator.icon"), 0, getIntent().getByteArrayExtra("com.tallavik.authenticator.icon").length);
			if(logoBitmap != null) {
				logoView.setImageBitmap(logoBitmap);
			}
		}
		
		passwordField.setTypeface(Typeface.DEFAULT);
		passwordField.setTransformationMethod(new PasswordTransformationMethod());
		
		// Non-null only when the previous instance returned a task; the views must already be
		// looked up, because reattaching shows the wait screen at once.
		Object retained = getLastNonConfigurationInstance();
		
		if (retained != null) {
			loginTask = (LoginTask) retained;
			loginTask.setActivity(this);
			showWaitScreen();
		}
	}
	
	/**
	 * Callback when the user hits the Create Account button.
	 * @param view The Button that was clicked.
	 */
	public void onCreateClicked(View view) {
    	// With no logo the stream stays empty and a zero-length array is still sent, so
    	// RegisterActivity sees the extra but decodes null and keeps its default image.
    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
    	if(logoBitmap != null) {
    		logoBitmap.compress(Bitmap.CompressFormat.PNG, 50 /* ignored for PNG */, stream);
    	}
		Intent createAccountIntent = new Intent(this, RegisterActivity.class);
		createAccountIntent.putExtra("com.tallavik.authenticator.icon", stream.toByteArray());
		createAccountIntent.putExtra("ServiceCode", serviceCode);
		// Request code 0 sends the outcome back to onActivityResult.
		startActivityForResult(createAccountIntent, 0);		
	}
	
	/**
	 * Callback when the user hits the Forgot Password? button.
	 * @param view The Button that was clicked.
	 */
	public void onForgotPassword(View view) {
		StringBuilder url = new StringBuilder();
		url.append("https://reset.example/requestreset");	
		
		// Append current locale info to reset password URL so that the user
    	// gets a page in their native language.
    	url.append("?l=");
		String language = "";
		Locale locale = Locale.getDefault();
		
		Log.i("LoginActivity", "Current language: " + locale.getLanguage());
		
		// Locales are matched exactly on language and country together, so de_AT equals neither
		// GERMAN (de) nor GERMANY (de_DE). Only Russian is matched by language code alone, and
		// anything unmatched falls back to en, so de_AT produces ?l=en.
		if (locale.equals(Locale.CANADA)) {
			language = "en";
		} else if (locale.equals(Locale.CANADA_FRENCH)) {
			language = "fr";
		} else if (locale.equals(Locale.CHINA)) {
			language = "zh-CN";
		} else if (locale.equals(Locale.CHINESE)) {
			language = "zh-CN";
		} else if (locale.equals(Locale.ENGLISH)) {
			language = "en";
		} else if (locale.equals(Locale.FRANCE)) {
			language = "fr";
		} else if (locale.equals(Locale.FRENCH)) {
			language = "fr";
		} else if (locale.equals(Locale.GERMAN)) {
			language = "de";
		} else if (locale.equals(Locale.GERMANY)) {
			language = "de";
		} else if (locale.equals(Locale.ITALIAN)) {
			language = "en";
		} else if (locale.equals(Locale.ITALY)) {
			language = "en";
		} else if (locale.equals(Locale.JAPAN)) {
			language = "ja";
		} else if (locale.equals(Locale.JAPANESE)) {
			language = "ja";
		} else if (locale.equals(Locale.KOREA)) {
			language = "kr";
		} else if (locale.equals(Locale.KOREAN)) {
			language = "kr";
		} else if (locale.equals(Locale.PRC)) {
			language = "zh-CN";
		} else if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			language = "zh-CN";
		} else if (locale.equals(Locale.TAIWAN)) {
			language = "zh-TW";
		} else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
			language = "zh-TW";
		} else if (locale.equals(Locale.UK)) {
			language = "en";
		} else if (locale.equals(Locale.US)) {
			language = "en";
		} else if (locale.getLanguage().equals("ru")) {
			language = "ru";
		} else {
			language = "en";
		}
		
		url.append(language);
		
		String urlUsed = url.toString();
		Log.i("LoginActivity", "Redirecting user to " + urlUsed + " for password reset.");
		
		// Hands the page to whatever app handles ACTION_VIEW for the URI; this activity is not
		// finished and stays underneath.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(urlUsed));
		startActivity(i);
	}
	
	/**
	 * Callback when the user hits the Login button.
	 * @param view The Button that was clicked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onLoginClicked(View view) {
		showWaitScreen();
		
		// Text is read on the UI thread and passed to the task as parameters, so the task does not
		// need these fields.
		String username = usernameField.getText().toString();
		String password = passwordField.getText().toString();
		
		loginTask = new LoginTask(this);
		// executeOnExecutor only exists from Honeycomb on, where plain execute() queues tasks
		// serially on one thread; older versions fall back to execute().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username, password);
    	} else {
    		loginTask.execute(username, password);
    	}
	}

	@Override
    public Object onRetainNonConfigurationInstance() {
		// If we currently have a task running, we should let it keep running
		// after our activity has been destroyed. For this we clear its
		// activity reference, such that the activity that is recreated on
		// screen rotate can set its own reference instead.
        if (loginTask != null) {
        	loginTask.setActivity(null);
        }
        // Returns null when no login was started, so the next instance's onCreate skips
        // reattaching.
        return loginTask;
    }
}

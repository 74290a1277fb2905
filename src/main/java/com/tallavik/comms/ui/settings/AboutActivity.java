/*
 * Shows an about screen. On creation it fills three version lines, each built as a resource prefix
 * followed by a value, and attaches a click listener to four text views: license, terms of
 * service, privacy policy and open-source notice. The app version comes from the package manager,
 * the authenticator version from AuthManager, and the SDK line from a fixed string. The action
 * bar's home button finishes the activity, and the other lifecycle overrides only pass through to
 * the superclass.
 */
package com.tallavik.comms.ui.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.net.AuthManager;

public class AboutActivity extends Activity
{
    private TextView licenseTermsView;
    private TextView privacyPolicyView;
    private TextView termsOfServiceView;
    private TextView openSourceNoticeView;
    @Override    
    protected void onCreate(Bundle savedInstance) 
    {          
        super.onCreate(savedInstance);          
        setContentView(R.layout.activity_about);   
        
        // The up arrow is shown and the home icon is hidden; presses on the arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

		Resources resources = getResources();

        //Get version info
        String commsVersion = resources.getString(R.string.about_comms_version);        
        try
        {
			// Looks up this app's own package with flags 0; if the lookup throws, the stack trace
			// is printed and the version view keeps its layout text.
			String versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            final TextView commsVersionView = (TextView) findViewById(R.id.about_comms_version);
            // Concatenation adds no separator, so the prefix string must carry any spacing; for
            // example, a prefix ending in "Version " and a version name of 2.1 give "Version 2.1".
            commsVersionView.setText(commsVersion+versionName);
		} 
        catch (PackageManager.NameNotFoundException nfe) 
        {
            nfe.printStackTrace();
		}
        
        String authenticatorVersion = resources.getString(R.string.about_authenticator_version);
        final TextView authenticatorVersionView = (TextView) findViewById(R.id.about_authenticator_version);
        authenticatorVersionView.setText(authenticatorVersion+ AuthManager.authenticatorVersion);
        
        String sdkVersion = resources.getString(R.string.about_synapse_sdk_version);
        final TextView synapseSdkVersionView = (TextView) findViewById(R.id.about_synapse_sdk_version);
        synapseSdkVersionView.setText(sdkVersion+"0.7.2.3");

        //License Terms
        licenseTermsView = (TextView) findViewById(R.id.about_license_terms);
        licenseTermsView.setOnClickListener(new LicenseTermsListener(this));

        //Terms of Service
        termsOfServiceView = (TextView) findViewById(R.id.about_term_of_service);
        termsOfServiceView.setOnClickListener(new TermsOfServiceListener(this));

        //Privacy Policy
        privacyPolicyView = (TextView) findViewById(R.id.about_privacy_policy);
        privacyPolicyView.setOnClickListener(new PrivacyPolicyListener(this));

        //Open source notice
        openSourceNoticeView = (TextView) findViewById(R.id.about_open_source_notice);
        openSourceNoticeView.setOnClickListener(new OpenSourceNoticeListener(this));
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    }
    
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
		switch (item.getItemId()) 
		{
	        // Only the home item is handled here; any other item falls through to the superclass,
	        // whose result is returned.
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
		}
	}


    @Override
    protected void onPause()
    {
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}


	@Override
	protected void onStart()
	{
		super.onStart();
	}


	@Override
	protected void onStop()
	{
		super.onStop();
	}
}

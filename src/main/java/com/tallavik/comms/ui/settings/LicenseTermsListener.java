package com.tallavik.comms.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallavik.comms.R;

/**
 * Opens the license terms in a browser from the about screen.
 */
final class LicenseTermsListener implements View.OnClickListener
{
    final AboutActivity aboutActivity;

    LicenseTermsListener(AboutActivity a)
    {
        aboutActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutActivity.getString(R.string.about_license_terms_url))));
    }
}

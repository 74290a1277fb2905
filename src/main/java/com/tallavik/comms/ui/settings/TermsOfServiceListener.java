package com.tallavik.comms.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallavik.comms.R;

/**
 * Opens the terms of service in a browser from the about screen.
 */
final class TermsOfServiceListener implements View.OnClickListener
{
    final AboutActivity aboutActivity;

    TermsOfServiceListener(AboutActivity a)
    {
        aboutActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutActivity.getString(R.string.about_term_of_service_url))));
    }
}

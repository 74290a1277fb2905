package com.tallavik.comms.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallavik.comms.R;

/**
 * Opens the open source notice in a browser from the about screen.
 */
final class OpenSourceNoticeListener implements View.OnClickListener
{
    final AboutActivity aboutActivity;

    OpenSourceNoticeListener(AboutActivity a)
    {
        aboutActivity = a;
    }

    @Override
    public final void onClick(View view)
    {
        aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutActivity.getString(R.string.about_open_source_notice_url))));
    }
}

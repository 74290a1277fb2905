/*
 * Shows a dialog that asks for a channel's password and sends a join request when OK is pressed.
 * The group id, channel id and channel name travel through the fragment arguments: the
 * three-argument constructor stores them, onCreate reloads them, and onCreateView shows the name.
 * onClick builds an RzCommsAPI$JoinChannel from the stored ids and the typed password, passes it
 * to RzCacheService.sendJoinChannel and then dismisses. Cancel only dismisses.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;

public final class JoinChannelDialog
        extends android.support.v4.app.DialogFragment
        implements android.view.View.OnClickListener
{
    private EditText passwordField;
    private String groupId;
    private String channelId;
    private String channelName;
    /**
     * Log tag, taken from the runtime class's simple name at construction.
     */
    private String tag = getClass().getSimpleName();

    public JoinChannelDialog()
    {
        Log.e(tag, "JoinChannel_Dialog empty constructor");
    }

    /**
     * Values go into both the fields and the bundle. The keys here must match the ones onCreate(Bundle)
     * reads back from the arguments.
     */
    public JoinChannelDialog(String groupId, String channelId, String channelName)
    {
        this.groupId = groupId;
        this.channelId = channelId;
        this.channelName = channelName;
        Bundle bundle = new Bundle();
        bundle.putString("GROUPID", this.groupId);
        bundle.putString("CHANNELID", this.channelId);
        bundle.putString("CHANNELNAME", this.channelName);
        setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.e(tag, "onCreateView");
        View view = inflater.inflate(R.layout.join_channel, container);
        // getDialog() is used without a null check, so this view must be built while the fragment
        // is shown as a dialog.
        Dialog dialog = getDialog();
        dialog.setTitle(R.string.join_channel_title);
        View decorView = dialog.getWindow().getDecorView();
        // Center the system dialog title and tint its divider
        ((TextView)decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/title", null, null))).setGravity(17);
        decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(-16711936);
        ((TextView)view.findViewById(R.id.join_channel_channel_name)).setText(channelName);
        // Kept in a field because onClick reads the typed password from it when OK is pressed.
        passwordField = (EditText)view.findViewById(R.id.join_channel_password_et);
        passwordField.setBackgroundResource(R.drawable.edit_text_holo_dark);
        ((TextView)view.findViewById(R.id.dialog_cancel)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.dialog_ok)).setOnClickListener(this);
        // With cancel turned off, back presses and outside touches don't close the dialog; only
        // the Cancel and OK handlers in onClick dismiss it.
        setCancelable(false);
        return view;
    }

    /**
     * When arguments are set, all three values are reloaded from it under the constructor's keys. An
     * instance built with the empty constructor still gets them this way.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (getArguments() != null)
        {
            groupId = getArguments().getString("GROUPID");
            channelId = getArguments().getString("CHANNELID");
            channelName = getArguments().getString("CHANNELNAME");
        }
    }

    @Override
    public final void onDestroyView()
    {
        Log.e(tag, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public final void onClick(View view)
    {
        // Dispatches by view id; clicks from any other view do nothing.
        if (view.getId() == R.id.dialog_cancel)
        {
            dismiss();
            return;
        }
        if (view.getId() == R.id.dialog_ok)
        {
            // The request carries the ids loaded in onCreate and the password exactly as typed, so
            // an empty field sends an empty string.
            RzCommsAPI$JoinChannel joinChannel = new RzCommsAPI$JoinChannel();
            joinChannel.setGroupId(groupId);
            joinChannel.setChannelId(channelId);
            joinChannel.setPassword(passwordField.getText().toString());
            RzCacheService.sendJoinChannel(joinChannel);
            // Dismisses right after handing the request to RzCacheService; this code does not wait
            // for any reply.
            dismiss();
        }
    }
}

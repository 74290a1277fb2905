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

public final class JoinGroupDialog
        extends android.support.v4.app.DialogFragment
        implements android.view.View.OnClickListener
{
    private EditText passwordField;
    private String groupId;
    private String groupName;
    private String tag = getClass().getSimpleName();

    public JoinGroupDialog()
    {
        Log.e(tag, "JoinGroup_Dialog empty constructor");
    }

    /**
     * Bundle keys must match what onCreate(Bundle) reads back from the arguments: GROUPID and GROUPNAME.
     */
    public JoinGroupDialog(String groupId, String groupName)
    {
        this.groupId = groupId;
        this.groupName = groupName;
        Bundle bundle = new Bundle();
        bundle.putString("GROUPID", this.groupId);
        bundle.putString("GROUPNAME", this.groupName);
        setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.e(tag, "onCreateView");
        View view = inflater.inflate(R.layout.join_group, container);
        Dialog dialog = getDialog();
        dialog.setTitle(R.string.join_group_title);
        View decorView = dialog.getWindow().getDecorView();
        // Center the system dialog title and tint its divider
        ((TextView)decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/title", null, null))).setGravity(17);
        decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(-16711936);
        ((TextView)view.findViewById(R.id.join_group_group_name)).setText(groupName);
        passwordField = (EditText)view.findViewById(R.id.join_group_password_et);
        passwordField.setBackgroundResource(R.drawable.edit_text_holo_dark);
        ((TextView)view.findViewById(R.id.dialog_cancel)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.dialog_ok)).setOnClickListener(this);
        setCancelable(false);
        return view;
    }

    /**
     * Reloads groupId and groupName from getArguments() under the same keys, so values survive the empty
     * constructor path.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (getArguments() != null)
        {
            groupId = getArguments().getString("GROUPID");
            groupName = getArguments().getString("GROUPNAME");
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
        // Both branches cast the activity to Find_Groups, and any other type throws ClassCastException.
        // Cancel only redraws the list. OK sends the join first; the adapter's message 1000 then
        // takes Find_Groups back up.
        if (view.getId() == R.id.dialog_cancel)
        {
            ((Find_Groups)getActivity()).adapter.notifyDataSetChanged();
            dismiss();
            return;
        }
        if (view.getId() == R.id.dialog_ok)
        {
            // The password is sent as typed, and is empty if nothing was entered.
            RzCacheService.sendJoinGroup(groupId, passwordField.getText().toString());
            dismiss();
            ((Find_Groups)getActivity()).adapter.sendSearchMessage();
        }
    }
}

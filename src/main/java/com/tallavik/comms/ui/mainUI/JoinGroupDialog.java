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
        extends android.support.v4.app.d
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
     * Bundle keys must match what a(Bundle) reads back from q: GROUPID and GROUPNAME.
     */
    public JoinGroupDialog(String groupId, String groupName)
    {
        this.groupId = groupId;
        this.groupName = groupName;
        Bundle bundle = new Bundle();
        bundle.putString("GROUPID", this.groupId);
        bundle.putString("GROUPNAME", this.groupName);
        e(bundle);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.e(tag, "onCreateView");
        View view = inflater.inflate(R.layout.join_group, container);
        Dialog dialog = f;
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
        c();
        return view;
    }

    /**
     * Reloads groupId and groupName from q under the same keys, so values survive the empty
     * constructor path.
     */
    @Override
    public final void a(Bundle bundle)
    {
        super.a(bundle);
        if (q != null)
        {
            groupId = q.getString("GROUPID");
            groupName = q.getString("GROUPNAME");
        }
    }

    @Override
    public final void g()
    {
        Log.e(tag, "onDestroyView");
        super.g();
    }

    @Override
    public final void onClick(View view)
    {
        // Both branches cast C to Find_Groups, and any other type throws ClassCastException.
        // Cancel only redraws the list. OK sends the join first and then asks the adapter to
        // refresh.
        if (view.getId() == R.id.dialog_cancel)
        {
            ((Find_Groups)C).adapter.notifyDataSetChanged();
            a(false);
            return;
        }
        if (view.getId() == R.id.dialog_ok)
        {
            // The password is sent as typed, and is empty if nothing was entered.
            RzCacheService.sendJoinGroup(groupId, passwordField.getText().toString());
            a(false);
            ((Find_Groups)C).adapter.refresh();
        }
    }
}

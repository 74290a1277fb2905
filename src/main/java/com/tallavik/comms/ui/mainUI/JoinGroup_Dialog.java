/*
 * Shows a modal dialog that asks for a password to join a group, for a host activity of type
 * Find_Groups. The group id and name travel in the fragment arguments: the two-argument
 * constructor writes them and onCreate reads them back. onCreateView fills the group name, keeps
 * the password field and routes both buttons to onClick. Cancel refreshes the host's rzAdapter and
 * closes; OK calls RzCacheService.joinGroup, closes, then tells the adapter through notifyHome.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;

public class JoinGroup_Dialog extends DialogFragment implements View.OnClickListener{

    private String TAG = getClass().getSimpleName();
    private EditText mpwd_et;
    private String mGroupId;
    private String mGroupName;
    
    public JoinGroup_Dialog() {
        Log.e(TAG,"JoinGroup_Dialog empty constructor");
    }
    
    /**
     * Stores the id and name under the same keys that onCreate reads, so a rebuilt instance
     * recovers them from the Bundle.
     */
    public JoinGroup_Dialog(String groupId, String groupName) {
        mGroupId = groupId;
        mGroupName = groupName;
        
        Bundle args = new Bundle();
        args.putString("GROUPID", mGroupId);
        args.putString("GROUPNAME", mGroupName);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.e(TAG,"onCreateView");

        // Inflate the layout for this fragment
        View joinGroupView = inflater.inflate(R.layout.join_group, container);
        
        Dialog thisDialog = getDialog();
        thisDialog.setTitle(R.string.join_group_title);
        View view = getDialog().getWindow().getDecorView();
        int resourceId = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView tv = (TextView) view.findViewById(resourceId);
        tv.setGravity(Gravity.CENTER);
        
        resourceId = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = view.findViewById(resourceId);
        divider.setBackgroundColor(Color.GREEN);
        
        //fill in groupName
        TextView groupName_tv = (TextView)joinGroupView.findViewById(R.id.join_group_group_name);
        groupName_tv.setText(mGroupName);
        
        mpwd_et = (EditText)joinGroupView.findViewById(R.id.join_group_password_et);
        mpwd_et.setBackgroundResource(R.drawable.edit_text_holo_dark);
        
        TextView cancel = (TextView)joinGroupView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(this);
        
        TextView okay = (TextView)joinGroupView.findViewById(R.id.dialog_ok);
        okay.setOnClickListener(this);

        // The dialog cannot be dismissed by Back or an outside tap; only the Cancel and OK
        // handlers close it.
        setCancelable(false);
        return joinGroupView;
    }

    public void onDestroyView() {
        Log.e(TAG,"onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            mGroupId = getArguments().getString("GROUPID");
            mGroupName = getArguments().getString("GROUPNAME"); 
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches cast getActivity() to Find_Groups, so the dialog may only be shown from
        // that activity.
        if (v.getId() == R.id.dialog_cancel) {
            ((com.tallavik.comms.ui.mainUI.Find_Groups)getActivity()).rzAdapter.notifyDataSetChanged();
            dismiss();
        }else if(v.getId() == R.id.dialog_ok){
            // Hands the host activity, the stored group id and the current password text to
            // RzCacheService.joinGroup; an empty field is passed as an empty string.
            RzCacheService.joinGroup(getActivity(), mGroupId, mpwd_et.getText().toString());
            dismiss();
            ((Find_Groups)getActivity()).rzAdapter.notifyHome();
        }
    }
}

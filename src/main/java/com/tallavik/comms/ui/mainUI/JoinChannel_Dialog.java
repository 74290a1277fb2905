/*
 * Shows a modal dialog that asks for a password to join one channel of a group, then sends the
 * join request and closes. The group id, channel id and channel name go through the fragment
 * arguments: the three-argument constructor writes them, and onCreate reads them back into the
 * fields. onCreateView fills the channel name, keeps the password field and wires both buttons to
 * onClick. Pressing OK builds a join message from the ids and the typed password and passes it to
 * RzCacheService.sendJoinChannel.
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
import com.tallavik.rzcomms.RzCommsAPI$JoinChannel;

public class JoinChannel_Dialog extends DialogFragment implements View.OnClickListener{

    private String TAG = getClass().getSimpleName();
    private EditText mpwd_et;
    private String mGroupId;
    private String mChannelId;
    private String mChannelName;
    
    public JoinChannel_Dialog() {
        Log.e(TAG,"JoinChannel_Dialog empty constructor");
    }
    
    /**
     * Puts the values in the fields and in the arguments Bundle under the keys that onCreate
     * reads, so a dialog the framework rebuilds through the empty constructor gets them back from
     * the Bundle.
     */
    public JoinChannel_Dialog(String groupId, String channelId, String channelName) {
        mGroupId = groupId;
        mChannelId = channelId;
        mChannelName = channelName;
        
        Bundle args = new Bundle();
        args.putString("GROUPID", mGroupId);
        args.putString("CHANNELID", mChannelId);
        args.putString("CHANNELNAME", mChannelName);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.e(TAG,"onCreateView");

        // Inflate the layout for this fragment
        View joinChannelView = inflater.inflate(R.layout.join_channel, container);
        
        Dialog thisDialog = getDialog();
        thisDialog.setTitle(R.string.join_channel_title);
        View view = getDialog().getWindow().getDecorView();
        // The platform title view and title divider have no constants here, so their ids are
        // looked up by name at runtime; the title is centered and the divider colored green.
        int resourceId = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView tv = (TextView) view.findViewById(resourceId);
        tv.setGravity(Gravity.CENTER);
        
        resourceId = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = view.findViewById(resourceId);
        divider.setBackgroundColor(Color.GREEN);
        
        //fill in channel name
        TextView groupName_tv = (TextView)joinChannelView.findViewById(R.id.join_channel_channel_name);
        groupName_tv.setText(mChannelName);
        
        mpwd_et = (EditText)joinChannelView.findViewById(R.id.join_channel_password_et);
        mpwd_et.setBackgroundResource(R.drawable.edit_text_holo_dark);
        
        TextView cancel = (TextView)joinChannelView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(this);
        
        TextView okay = (TextView)joinChannelView.findViewById(R.id.dialog_ok);
        okay.setOnClickListener(this);

        // With cancelable off, Back and taps outside do not close the dialog, so it only closes
        // through the two buttons.
        setCancelable(false);
        return joinChannelView;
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
            mChannelId = getArguments().getString("CHANNELID");
            mChannelName = getArguments().getString("CHANNELNAME"); 
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; both buttons share this listener, and any
        // other id does nothing.
        if (v.getId() == R.id.dialog_cancel) {
            dismiss();
        }else if(v.getId() == R.id.dialog_ok){
            // The password is read from the field at click time, so whatever is typed, including
            // an empty string, goes into the request with the group and channel ids from the
            // arguments.
            RzCommsAPI$JoinChannel joinchannel = new RzCommsAPI$JoinChannel();
            joinchannel.setGroupId(mGroupId);
            joinchannel.setChannelId(mChannelId);
            joinchannel.setPassword(mpwd_et.getText().toString());
            RzCacheService.sendJoinChannel(joinchannel);
            dismiss();
        }
    }
}

/*
 * A dialog fragment that creates a channel in a group (mode 0) or edits an existing one (any other
 * mode). The full constructor packs every value into the fragment arguments, and onCreate reads
 * them back into the fields, so the values survive when the system rebuilds the fragment through
 * the empty constructor. onCreateView sets the title, fills the name and password fields in edit
 * mode and wires the three buttons. onClick then builds a create or update request from the field
 * text, hands it to RzCacheService and dismisses the dialog.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsType;

public class Create_Edit_Channel extends DialogFragment implements View.OnClickListener
{
    private String TAG = getClass().getSimpleName();
    /**
     * 0 selects create and every other value selects edit; onCreateView and onClick both branch on
     * this same test.
     */
    private int mMode;
    private String mGroupId;
    private String mChannelId;
    private String mChannelName;
    private String mPassword;
    private String mCreatorId;
    /**
     * Nonzero hides the password row in edit mode; both requests send the value back unchanged.
     */
    private int mIsLobby;
    private int mHasPassword;

    private EditText mName_et;
    private EditText mPwd_et;

    /**
     * The framework uses this constructor when it recreates the fragment, so the fields are filled
     * from the saved arguments in onCreate rather than here.
     */
    public Create_Edit_Channel()
    {
        Log.e(TAG, "Create_Edit_Channel empty constructor");
    }

    public Create_Edit_Channel(int mode, String groupId, String channelId, String channelName, String password, String creatorId, int isLobby, int hasPassword)
    {
        mMode = mode;
        mGroupId = groupId;
        mChannelId = channelId;
        mChannelName = channelName;
        mPassword = password;
        mCreatorId = creatorId;
        mIsLobby = isLobby;
        mHasPassword = hasPassword;
        // The fragment keeps its arguments across recreation, unlike the fields set above, and the
        // keys here must match the ones read in onCreate.
        Bundle args = new Bundle();
        args.putInt("MODE", mMode);
        args.putString("GROUPID", mGroupId);
        args.putString("CHANNELID", mChannelId);
        args.putString("CHANNELNAME", mChannelName);
        args.putString("PASSWORD", mPassword);
        args.putString("CREATORID", mCreatorId);
        args.putInt("ISLOBBY", mIsLobby);
        args.putInt("HASPASSWORD", mHasPassword);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View createEditChannelView = inflater.inflate(R.layout.create_edit_channel, container);
        Dialog thisDialog = getDialog();
        if(mMode == 0)//Create Channel
        {
            thisDialog.setTitle(R.string.create_edit_channel_create_channel_title);
        }
        else
        {
            thisDialog.setTitle(R.string.create_edit_channel_edit_channel_title);
        }
        // set center title
        View view = thisDialog.getWindow().getDecorView();
        // The dialog's built-in title view has no id in the app's R class, so it is looked up by
        // name in the android package at run time.
        int titleId = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView titleTv = (TextView) view.findViewById(titleId);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // set title divider color
        int titleDividerId = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = view.findViewById(titleDividerId);
        // The colour is in ARGB form: alpha 0xff (opaque), red 0x00, green 0xff, blue 0x00, which
        // gives pure green.
        divider.setBackgroundColor(0xff00ff00);

        mName_et = (EditText)createEditChannelView.findViewById(R.id.create_edit_channel_name_et);
        mName_et.setBackgroundResource(R.drawable.edit_text_holo_dark);
        mPwd_et = (EditText)createEditChannelView.findViewById(R.id.create_edit_channel_password_et);
        mPwd_et.setBackgroundResource(R.drawable.edit_text_holo_dark);
        TextView showPwd_tv = (TextView)createEditChannelView.findViewById(R.id.create_edit_channel_show_password_tv);
        showPwd_tv.setOnClickListener(this);
        // The tag holds the toggle state: 0 means the password is masked and 1 means it is shown
        // as plain text. onClick reads and flips it.
        showPwd_tv.setTag(0);
        if(mMode != 0)//edit channel
        {
            // In edit mode the fields start with the current values, so pressing OK without
            // changes sends them again.
            mName_et.setText(mChannelName);
            mPwd_et.setText(mPassword);
            // For a lobby the password row is hidden, but the field still holds mPassword, so
            // onClick sends that value back unchanged. INVISIBLE keeps the space of the label and
            // field, while GONE removes the toggle's space.
            if(mIsLobby != 0)
            {
                TextView pwd_tv = (TextView)createEditChannelView.findViewById(R.id.create_edit_channel_password_tv);
                pwd_tv.setVisibility(View.INVISIBLE);
                mPwd_et.setVisibility(View.INVISIBLE);
                showPwd_tv.setVisibility(View.GONE);
            }
        }

        TextView cancel = (TextView)createEditChannelView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(this);
        TextView okay = (TextView)createEditChannelView.findViewById(R.id.dialog_ok);
        okay.setOnClickListener(this);
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // cancel or OK buttons, and both of them call dismiss.
        setCancelable(false);
        return createEditChannelView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // When no arguments were set, the fields keep their Java defaults: mode 0 (create), null
        // strings and zero flags.
        if (getArguments() != null)
        {
            mMode = getArguments().getInt("MODE");
            mGroupId = getArguments().getString("GROUPID");
            mChannelId = getArguments().getString("CHANNELID");
            mChannelName = getArguments().getString("CHANNELNAME");
            mPassword = getArguments().getString("PASSWORD");
            mCreatorId = getArguments().getString("CREATORID");
            mIsLobby = getArguments().getInt("ISLOBBY");
            mHasPassword = getArguments().getInt("HASPASSWORD");
        }
    }

    @Override
    public void onDestroyView()
    {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.create_edit_channel_show_password_tv)
        {
            // Unboxing makes this a value comparison, so the Integer stored by setTag(0) matches
            // 0.
            Integer tag = (Integer)v.getTag();
            if(tag ==  0)
            {
                // A null transformation shows the raw text, and the else branch below puts the
                // masking back.
                mPwd_et.setTransformationMethod(null);
                ((TextView)v).setText(R.string.create_edit_channel_hide_password);
                v.setTag(1);
            }
            else
            {
                mPwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((TextView)v).setText(R.string.create_edit_channel_show_password);
                v.setTag(0);
            }
        }
        else if(v.getId() == R.id.dialog_cancel)
        {
            dismiss();
        }
        else if(v.getId() == R.id.dialog_ok)
        {
            if(mMode == 0)//Create Channel
            {
                RzCommsAPI.CreateChannel createChannel = new RzCommsAPI.CreateChannel();

                createChannel.setGroupId(mGroupId);

                RzCommsType.CreateChannelInfo createChannelInfo = new RzCommsType.CreateChannelInfo();
                createChannel.setCreateChannelInfo(createChannelInfo);

                // A new channel has no id yet, so an empty id is sent.
                createChannelInfo.setChannelId("");
                createChannelInfo.setChannelName(mName_et.getText().toString());
                createChannelInfo.setPassword(mPwd_et.getText().toString());
                createChannelInfo.setCreatorId(mCreatorId);
                createChannelInfo.setIsLobby(mIsLobby);
                // The hasPassword flag follows the typed text, not the argument. An empty field
                // gives 0, while a field holding "abc" gives 1.
                if(TextUtils.isEmpty(mPwd_et.getText().toString()))
                {
                    createChannelInfo.setHasPassword(0);
                }
                else
                {
                    createChannelInfo.setHasPassword(1);
                }
                // getActivity() is read here, before the dismiss below, while the fragment is
                // still attached.
                RzCacheService.createChannel(getActivity(), createChannel);
            }
            else
            {
                // The update reuses the create-info type but carries the existing channel id,
                // which identifies the channel being edited.
                RzCommsAPI.UpdateChannel editChannel = new RzCommsAPI.UpdateChannel();

                editChannel.setGroupId(mGroupId);

                RzCommsType.CreateChannelInfo createChannelInfo= new RzCommsType.CreateChannelInfo();
                editChannel.setCreateChannelInfo(createChannelInfo);

                createChannelInfo.setChannelId(mChannelId);
                createChannelInfo.setChannelName(mName_et.getText().toString());
                createChannelInfo.setPassword(mPwd_et.getText().toString());
                createChannelInfo.setCreatorId(mCreatorId);
                createChannelInfo.setIsLobby(mIsLobby);
                if(TextUtils.isEmpty(mPwd_et.getText().toString()))
                {
                    createChannelInfo.setHasPassword(0);
                }
                else
                {
                    createChannelInfo.setHasPassword(1);
                }
                RzCacheService.updateChannel(getActivity(), editChannel);
            }
            // The dialog closes right after handing off the request and does not wait for a
            // result.
            dismiss();

        }
    }
}

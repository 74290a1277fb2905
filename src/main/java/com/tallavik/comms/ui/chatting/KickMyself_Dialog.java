/*
 * Shows a non-cancelable message dialog whose OK button closes both the dialog and the activity
 * that hosts it. The two-argument constructor stores the title and message in the fragment's
 * arguments bundle, and onCreate reads them back into the fields before onCreateView puts them on
 * screen. The window title is centred and its divider recoloured by looking up platform view ids
 * by name at run time.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KickMyself_Dialog extends DialogFragment implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();

    public KickMyself_Dialog() {
        Log.e(TAG, "KickMyself_Dialog empty constructor");
    }

    private String mTitle;
    private String mMessage;

    /**
     * Both values go into the arguments as well as the fields, because a fragment the framework
     * rebuilds is made with the empty constructor and only gets its data back when onCreate reads
     * this bundle.
     */
    public KickMyself_Dialog(String Title, String message) {

        mTitle = Title;
        mMessage = message;

        Bundle args = new Bundle();
        args.putString("TITLE", mTitle);
        args.putString("MESSAGE", mMessage);

        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e(TAG, "onCreateView");

        View alertDialogView = inflater.inflate(com.tallavik.comms.R.layout.alert_dialog, container);

        Dialog thisDialog = getDialog();
        thisDialog.setTitle(mTitle);

        //access the underlying View hierarchy of the Window
        View view = thisDialog.getWindow().getDecorView();

        //reference the inner title view
        int alertTitle = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView tvtitle = (TextView) view.findViewById(alertTitle);
        tvtitle.setGravity(Gravity.CENTER);

        //reference the divider and change its color
        int titleDivider = view.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View titleDividerView = view.findViewById(titleDivider);
        titleDividerView.setBackgroundColor(Color.GREEN);

        // The message goes into the layout's own text view, while the title goes into the window
        // title set above.
        TextView message_tv = (TextView) alertDialogView.findViewById(com.tallavik.comms.R.id.alert_dialog_message);
        message_tv.setText(mMessage);

        LinearLayout okay = (LinearLayout) alertDialogView.findViewById(com.tallavik.comms.R.id.dialog_ok);
        okay.setOnClickListener(this);

        // With cancel turned off, back presses and touches outside do nothing, so OK is the only
        // way out, and OK also ends the activity.
        setCancelable(false);

        return alertDialogView;
    }

    @Override
    public void onDestroyView()
    {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTitle = getArguments().getString("TITLE");
            mMessage = getArguments().getString("MESSAGE");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses first and then finishes the host activity, so pressing OK leaves the
            // screen behind the dialog as well.
            case com.tallavik.comms.R.id.dialog_ok:
                dismiss();
                getActivity().finish();
                break;
        }
    }
}

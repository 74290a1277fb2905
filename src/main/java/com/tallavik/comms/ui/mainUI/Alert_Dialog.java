/*
 * Shows a title and a message with an OK button that only closes the dialog. The two-argument
 * constructor passes both strings through the arguments bundle, and onCreate reads them back
 * before onCreateView puts them into the window title and the message text view. The title view is
 * centred and the divider recoloured by looking up platform view ids by name at run time.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert_Dialog extends DialogFragment implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();

    public Alert_Dialog() {
        Log.e(TAG, "Alert_Dialog empty constructor");
    }

    private String mTitle;
    private String mMessage;

    /**
     * The strings are kept in the arguments as well as the fields, because a fragment the
     * framework rebuilds is made with the empty constructor and only gets its data back through
     * onCreate.
     */
    public Alert_Dialog(String Title, String message) {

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

        TextView message_tv = (TextView) alertDialogView.findViewById(com.tallavik.comms.R.id.alert_dialog_message);
        message_tv.setText(mMessage);

        // The click listener is set on the OK LinearLayout, so onClick matches on its id,
        // dialog_ok.
        LinearLayout okay = (LinearLayout) alertDialogView.findViewById(com.tallavik.comms.R.id.dialog_ok);
        okay.setOnClickListener(this);

        // The dialog is left cancelable, so a back press or an outside touch closes it as well as
        // OK does.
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
            case com.tallavik.comms.R.id.dialog_ok:
                // Only the dialog closes; the hosting activity stays open.
                dismiss();
                break;
        }
    }
}

/*
 * Shows a dialog with a title, a message and an OK control that dismisses it. The two strings
 * travel in the fragment arguments under TITLE and MESSAGE. That lets onCreate restore them into
 * the fields even when the framework re-creates the fragment through the empty constructor.
 * onCreateView then writes them into the window title and the message view.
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

import com.tallavik.comms.R;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    private String tag = getClass().getSimpleName();

    public AlertDialogFragment() {
        Log.e(tag, "Alert_Dialog empty constructor");
    }

    /**
     * Sets the fields directly and also stores them as arguments; only the arguments survive
     * re-creation.
     */
    public AlertDialogFragment(String title, String msg) {
        this.title = title;
        this.message = msg;
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", msg);
        setArguments(args);
    }

    private String title;
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(tag, "onCreateView");

        View view = inflater.inflate(R.layout.alert_dialog, container);
        Dialog dialog = getDialog();
        dialog.setTitle(title);

        // The title is styled by finding the platform's own title and divider views in the dialog
        // window by resource name, centring the text and colouring the divider green.
        View holoTitle = dialog.getWindow().getDecorView();
        TextView tv = (TextView) holoTitle.findViewById(
                holoTitle.getContext().getResources().getIdentifier("android:id/title", null, null));
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        View divider = holoTitle.findViewById(holoTitle.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        divider.setBackgroundColor(Color.GREEN);

        TextView textView = (TextView) view.findViewById(R.id.alert_dialog_message);
        textView.setText(message);

        ((LinearLayout) view.findViewById(R.id.dialog_ok)).setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only for an instance built through the empty constructor, and then
        // title and message stay null.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            message = getArguments().getString("MESSAGE");
        }
    }

    @Override
    public void onDestroyView() {
        Log.e(tag, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_ok) {
            dismiss();
        }
    }
}

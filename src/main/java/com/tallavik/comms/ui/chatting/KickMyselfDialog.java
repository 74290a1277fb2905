/*
 * Shows a non-cancelable alert whose only exit is the OK button, which dismisses the dialog and
 * finishes the host activity. The two-argument constructor stores the title and message in the
 * fragment arguments. onCreate, which runs before onCreateView, copies them back into fields, so a
 * dialog recreated through the empty constructor still shows the same text. onCreateView then sets
 * the title, restyles the framework's title view and divider, and fills in the message.
 */
package com.tallavik.comms.ui.chatting;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;

public final class KickMyselfDialog
    extends DialogFragment
    implements View.OnClickListener
{
    private String title;
    private String message;

    private String tag = getClass().getSimpleName();

    /**
     * Used when the system recreates the fragment; the text then comes from the saved arguments in
     * onCreate.
     */
    public KickMyselfDialog()
    {
        super();
        Log.e(this.tag, "KickMyself_Dialog empty constructor");
    }

    /**
     * The arguments bundle uses the keys TITLE and MESSAGE. onCreate(Bundle) reads the same keys back, so
     * both sides must change together.
     */
    public KickMyselfDialog(String title, String message)
    {
        super();
        this.title = title;
        this.message = message;

        Bundle argz = new Bundle();
        argz.putString("TITLE", this.title);
        argz.putString("MESSAGE", this.message);
        super.setArguments(argz);
        
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        Log.e(this.tag, "onCreateView");
        View viwe = inflater.inflate(R.layout.alert_dialog, container);
        Dialog dialog = getDialog();
        dialog.setTitle(this.title);
        View divider = dialog.getWindow().getDecorView();
        // The framework's title and divider views are looked up by name at run time. The title's
        // gravity is then set and the divider is tinted green.
        TextView tvtitle = (TextView) divider.findViewById(divider.getContext().getResources().getIdentifier("android:id/title", null, null));
        tvtitle.setGravity(17);
        divider = divider.findViewById(divider.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        divider.setBackgroundColor(Color.GREEN);

        TextView msg = (TextView) viwe.findViewById(R.id.alert_dialog_message);
        msg.setText(this.message);

        LinearLayout btn = (LinearLayout) viwe.findViewById(R.id.dialog_ok);
        btn.setOnClickListener(this);

        // Back presses and outside taps do not close the dialog, which leaves the OK button as the
        // only way out.
        setCancelable(false);
        return viwe;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the arguments are null, title and message keep what the constructor set, or stay null after the
        // empty constructor.
        if (getArguments() != null)
        {
            this.title = getArguments().getString("TITLE");
            this.message = getArguments().getString("MESSAGE");
        }
    }

    @Override
    public final void onDestroyView()
    {
        Log.e(this.tag, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public final void onClick(View v)
    {
        if (v.getId() == R.id.dialog_ok)
        {
            dismiss();
            // Finishing the activity follows the dismissal, so OK closes the whole screen rather
            // than just the dialog.
            getActivity().finish();
        }
    }
}

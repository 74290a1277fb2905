package com.tallavik.comms.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Menu dialog set up through chained setters. Its title, adapter and listeners live only in
 * fields, not in arguments, so a recreated fragment starts without them and closes.
 */
public final class MenuDialogFragment extends DialogFragment
{

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Recreated by the system without the values of the setters: close instead of showing it
        if(adapter == null)
        {
            setShowsDialog(false);
            dismiss();
            return null;
        }
        View view = inflater.inflate(com.tallavik.comms.R.layout.dialog_menu, container);
        listView = (ListView)view.findViewById(com.tallavik.comms.R.id.dialog_menu_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectionClickListener(this));
        Dialog dialog = getDialog();
        View decorView = dialog.getWindow().getDecorView();
        // titleRes is 0 unless setTitle was called first.
        dialog.setTitle(titleRes);
        // Center the platform dialog title and tint its divider
        ((TextView)decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/title", null, null))).setGravity(17);
        // 0xff00ff00 is opaque green in ARGB.
        decorView.findViewById(decorView.getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(0xff00ff00);
        return view;
    }

    /**
     * Returns this for chaining. It only takes effect if called before onCreateView.
     */
    public final MenuDialogFragment setTitle(int resId)
    {
        titleRes = resId;
        return this;
    }

    public final MenuDialogFragment setOnCancelListener(DialogInterface.OnCancelListener listener)
    {
        cancelListener = listener;
        return this;
    }

    /**
     * The adapter is attached to the list in onCreateView.
     */
    public final MenuDialogFragment setAdapter(BaseAdapter listAdapter, DialogInterface.OnClickListener listener)
    {
        adapter = listAdapter;
        clickListener = listener;
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        bundle = getArguments();
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        // The cancel listener is optional; null keeps only the default cancel behaviour.
        if(cancelListener != null)
            cancelListener.onCancel(dialog);
    }

    BaseAdapter adapter;
    android.content.DialogInterface.OnCancelListener cancelListener;
    android.content.DialogInterface.OnClickListener clickListener;
    private ListView listView;
    private int titleRes;
}

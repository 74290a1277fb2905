/*
 * Shows a titled list menu as a dialog fragment, with rows supplied by a caller's adapter. The
 * caller chains SetTitle, SetAdapter and optionally SetOnCancelListener before showing it. These
 * values live only in fields, so a fragment rebuilt by the system has no listener and closes
 * itself. Tapping a row passes its position to the click listener and dismisses the dialog, and a
 * cancel is passed on to the cancel listener.
 */
package com.tallavik.comms.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.R;

public class RzProfileDialog extends DialogFragment {
	
	private ListView mDialog_menu_lv ;
	BaseAdapter 									m_adapter;
	DialogInterface.OnClickListener 				m_listener;
	DialogInterface.OnCancelListener  				m_cancelListener;
	private int m_title;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
        // Recreated by the system without the values of the setters: close instead of showing it
        if (m_listener == null) {
            setShowsDialog(false);
            dismiss();
            return null;
        }

        // The layout is inflated into the dialog's container and must contain a ListView with id
        // dialog_menu_lv.
        View DialogMenu = inflater.inflate(R.layout.dialog_menu, container);
 
        mDialog_menu_lv = (ListView)DialogMenu.findViewById(R.id.dialog_menu_lv);
        mDialog_menu_lv.setAdapter(m_adapter);
        
        mDialog_menu_lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
          {
                // The position is the adapter index of the tapped row, reported together with this
                // dialog as the interface.
                m_listener.onClick(getDialog(), position);
                dismiss();
          }
        });
        
        Dialog thisDialog = getDialog();
        
        View view = thisDialog.getWindow().getDecorView();	 
        
        // m_title is a string resource id, and it stays 0 if SetTitle was never called.
        thisDialog.setTitle(m_title);
        
        // center the platform dialog title and tint its divider
        int resID = view.getContext().getResources().getIdentifier("android:id/title", null, null);
        TextView tv = (TextView) view.findViewById(resID);
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        
        resID = view.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View v = view.findViewById(resID);
        v.setBackgroundColor(Color.GREEN);

        return DialogMenu; 
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
    	// The base cancel handling runs first, and only then does the optional listener hear of
    	// it.
    	super.onCancel(dialog);
    	if(m_cancelListener != null)
	   {
    		m_cancelListener.onCancel(dialog);
	   }
    }

    /**
     * Each setter returns this so that the calls can be chained.
     */
    public RzProfileDialog SetTitle(int title)
    {
    	m_title = title;
    	return this;
    }

    /**
     * The listener set here is the one onCreateView checks, and without it the dialog closes
     * instead of showing.
     */
    public RzProfileDialog SetAdapter(BaseAdapter adapter, DialogInterface.OnClickListener listener)
    {
    	m_adapter = adapter;
    	m_listener = listener;
    	return this;
    }
    
   /**
    * This listener is optional; with none set, a cancel runs only the base handling.
    */
   public RzProfileDialog SetOnCancelListener(DialogInterface.OnCancelListener listener)
   {
	   m_cancelListener = listener;
	   return this;
   }
}

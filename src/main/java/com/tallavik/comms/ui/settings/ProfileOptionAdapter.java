/*
 * Adapter that shows each ProfileOption in the list as an icon and a label in the crop_selector
 * layout. The same list object is kept for lookups and handed to the superclass.
 */
package com.tallavik.comms.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavik.comms.R;

import java.util.ArrayList;

/**
 * Picker adapter that displays profile picker options.
 * 
 */
public final class ProfileOptionAdapter extends ArrayAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;

    public ProfileOptionAdapter(Context ctx, ArrayList options)
    {
        super(ctx, R.layout.crop_selector, options);
        items = options;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // A recycled view is reused; a new one is inflated without a parent only when none is
        // passed in.
        if (view == null)
        {
            view = inflater.inflate(R.layout.crop_selector, null);
        }
        ProfileOption option = (ProfileOption) items.get(position);
        // A null entry in the list yields a null view rather than a row.
        if (option != null)
        {
            ((ImageView)view.findViewById(R.id.iv_icon)).setImageDrawable(option.icon);
            ((TextView)view.findViewById(R.id.tv_name)).setText(option.label);            
        } else
        {
            view = null;
        }
        return view;
    }
}

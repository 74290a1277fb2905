/*
 * Adapter for the privacy spinner: the item count comes from ProfileActivity.getPrivacyLabels, and
 * every row is inflated from one layout. Open drop-down rows show the label and the pressed icon,
 * while the closed spinner shows only the plain icon.
 */
package com.tallavik.comms.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tallavik.comms.R;

/**
 * Privacy spinner list that shows a label and icon per option in the drop down, and only the icon when closed.
 * 
 */
public final class PrivacySpinnerAdapter extends ArrayAdapter
{
    final ProfileActivity activity;

    public PrivacySpinnerAdapter(ProfileActivity profileActivity, Context context)
    {
        super(context, R.layout.profile_privacy_spinner_row, ProfileActivity.getPrivacyLabels(profileActivity));
        activity = profileActivity;
    }
    /**
     * A new view is inflated on every call and the recycled view is ignored; position indexes
     * privacyLabelIds, privacyIcons and privacyIconsPressed, so each array needs at least as many
     * entries as the label list.
     */
    private View createRowView(int position, ViewGroup parent, boolean dropDown)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.profile_privacy_spinner_row, parent, false);
        TextView txtRow = (TextView)rowView.findViewById(R.id.txtRow);
        
        if (dropDown)
        {
            // setText with a resource ID loads the string from resources.
            txtRow.setText(ProfileActivity.privacyLabelIds[position]);
            txtRow.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(ProfileActivity.privacyIconsPressed[position]), null, null, null);
        }
        else
        {
            txtRow.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(ProfileActivity.privacyIcons[position]), null, null, null);
        }
        
        return rowView;
    }

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createRowView(position, parent, true);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return createRowView(position, parent, false);
	}
}

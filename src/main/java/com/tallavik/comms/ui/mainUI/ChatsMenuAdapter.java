/*
 * Supplies the rows of a ChatsMenuDialog list. Each row is one entry of the dialog's menuTitles,
 * shown in the text1 view of a reused or newly inflated item layout. The row position doubles as
 * the item id.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavik.comms.R;

public final class ChatsMenuAdapter extends BaseAdapter {
	/**
	 * Read live on every call, so the count and row text follow whatever list the dialog holds at
	 * that moment.
	 */
	final ChatsMenuDialog dialog;

	private LayoutInflater inflater;

	private int layoutResId;
	public Context context;

	public ChatsMenuAdapter(ChatsMenuDialog dialog, Context context) {
		super();
		this.dialog = dialog;
		this.context = context;
		layoutResId = R.layout.select_dialog_item;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return dialog.menuTitles.size();
	}

	/**
	 * An out-of-range position gives null instead of throwing, e.g. position 3 when there are
	 * three titles.
	 */
	public final Object getItem(int position) {
		if (position >= 0 && position < dialog.menuTitles.size()) {
			return dialog.menuTitles.get(position);
		}

		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}

		if (convertView == null) {
			return null;
		}

		TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
		textView.setText((CharSequence) dialog.menuTitles.get(position));
		

		return convertView;
	}
}

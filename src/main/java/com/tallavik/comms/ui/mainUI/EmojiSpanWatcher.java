/*
 * Watches the group-name field of Create_Group. After each edit it hides the owner's name error
 * and rescans the whole text, placing an ImageSpan over every emoji that EmojiHelper maps to a
 * drawable. Both single-char emoji and two-char pairs are handled, and each drawable is scaled to
 * 64% of its intrinsic size.
 */
package com.tallavik.comms.ui.mainUI;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;

import com.tallavik.comms.controls.EmojiHelper;

final class EmojiSpanWatcher implements TextWatcher {
	final Create_Group owner;
	/**
	 * Set while a scan runs, so a text change raised during the scan does not start a nested one.
	 */
	boolean updating;

	EmojiSpanWatcher(Create_Group owner) {
		this.owner = owner;
		updating = false;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (owner.groupNameError.getVisibility() != View.GONE) {
			owner.groupNameError.setVisibility(View.GONE);
		}

		if (!updating) {
			updating = true;

			for (int i = 0; i < editable.length(); i++) {

				char currChar = editable.charAt(i);
				if (EmojiHelper.isBasicEmoji(currChar)) {
					Integer resId = EmojiHelper.lookupAlias(Integer
							.valueOf(currChar));

					if (resId != null) {
						Drawable drawable = owner.getResources().getDrawable(resId);
						// Integer scaling truncates, e.g. a 50x33 drawable becomes 32x21.
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 64 / 100,
								drawable.getIntrinsicHeight() * 64 / 100);

						// Set the Span with the Image Drawable
						ImageSpan span = new ImageSpan(drawable,
								ImageSpan.ALIGN_BOTTOM);
						editable.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				} else if (EmojiHelper.isEmojiStart(currChar)
						&& i + 1 < editable.length()) {

					char nextChar = editable.charAt(i + 1);
					if (EmojiHelper.isSurrogateEmoji(currChar, nextChar)) {
						// The first char fills the upper 16 bits and the second char the lower 16,
						// giving one int key for the pair's alias lookup.
						int value = (currChar << 16) | nextChar;
						Integer resId = EmojiHelper.lookupAlias(Integer.valueOf(value));

						if (resId != null) {
							Drawable drawable = owner.getResources().getDrawable(resId);
							drawable.setBounds(0, 0,
									drawable.getIntrinsicWidth() * 64 / 100,
									drawable.getIntrinsicHeight() * 64 / 100);

							// Set the Span with the Image Drawable
							ImageSpan span = new ImageSpan(drawable,
									ImageSpan.ALIGN_BOTTOM);
							editable.setSpan(span, i, i + 2,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							// Skips the second char, which the span already covers. When no
							// drawable is found, the next char is examined on its own.
							i++;
						}
					}
				}
			}

			updating = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}

/*
 * Keeps the send button in step with the message entry and draws recognised emoji in it as images.
 * afterTextChanged enables the button for non-empty text and disables it for empty text, touching
 * it only when the state differs. onTextChanged scans only the newly inserted range and puts an
 * ImageSpan, scaled to 80% of the drawable's size, over each emoji it can map to a drawable: a
 * single char, a two-char pair packed as high<<16|low, or four chars made of two
 * regional-indicator pairs.
 */
package com.tallavik.comms.ui.chatting;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Reads the fragment's sendButton and messageEntry, so it is created in onCreateView only after
 * both are found.
 */
final class EmojiTextWatcher implements TextWatcher {
	final ChattingFragment fragment;
	EmojiTextWatcher(ChattingFragment f)
	{
		fragment = f;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Log.e("afterTextChanged", s.toString());
		// isEmpty is true for null or zero length.
		if( TextUtils.isEmpty(s) )
		{
			if( fragment.sendButton.isEnabled() )
			{
				fragment.sendButton.setEnabled(false);
			}
		}
		else
		{
			if( fragment.sendButton.isEnabled() == false )
			{
				fragment.sendButton.setEnabled(true);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// put an image span over every emoji in the changed text
		for (int i = start; i < start + count; i++) {
			char c = text.charAt(i);
			if( com.tallavik.comms.controls.EmojiHelper.isBasicEmoji(c) )
			{
				// The char itself is the lookup key; a null result means no drawable and no span.
				Integer basicId = com.tallavik.comms.controls.EmojiHelper.lookupAlias(Integer.valueOf(c));
				if( basicId != null )
				{
					android.graphics.drawable.Drawable drawable =
							fragment.getResources().getDrawable(basicId.intValue());
					// Integer math rounds down: a 64 by 64 drawable gets bounds of 51 by 51.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 8 / 10,
							drawable.getIntrinsicHeight() * 8 / 10);
					android.text.style.ImageSpan span = new android.text.style.ImageSpan(drawable,
							android.text.style.ImageSpan.ALIGN_BOTTOM);
					Editable editable = fragment.messageEntry.getEditableText();
					// The span goes on the entry's own editable; exclusive bounds keep text typed
					// right next to the emoji outside the span.
					editable.setSpan(span, i, i + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			else if( com.tallavik.comms.controls.EmojiHelper.isEmojiStart(c) ) {
                // A lead char at the end of the inserted range has no partner in range and gets no
                // span.
                if(i + 1 < start + count){
                    char nextC = text.charAt(i + 1);
                    Integer emojiId;
                    // Needs all four chars inside the inserted range and maps them by the second
                    // unit of each pair; e.g. with start 0 and count 4 the span covers 0 to 4 and
                    // i ends at 3, so the loop stops.
                    if( (i + 3 < start + count) && com.tallavik.comms.controls.EmojiHelper.isRegionalIndicatorPair(c, nextC) && com.tallavik.comms.controls.EmojiHelper.isRegionalIndicatorPair(text.charAt(i + 2), text.charAt(i + 3))
                            && (emojiId = com.tallavik.comms.controls.EmojiHelper.lookupAliasPair(nextC, text.charAt(i+3))) != null){
                        android.graphics.drawable.Drawable drawable =
                                fragment.getResources().getDrawable(emojiId.intValue());
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 8 / 10,
                                drawable.getIntrinsicHeight() * 8 / 10);
                        android.text.style.ImageSpan span = new android.text.style.ImageSpan(drawable,
                                android.text.style.ImageSpan.ALIGN_BOTTOM);
                        Editable editable = fragment.messageEntry.getEditableText();
                        editable.setSpan(span, i, i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        i = i + 3;
                    }
                    else if(com.tallavik.comms.controls.EmojiHelper.isSurrogateEmoji(c, nextC) &&
                            (emojiId = com.tallavik.comms.controls.EmojiHelper.lookupAlias(Integer.valueOf(c << 16 | nextC))) != null) {
                        android.graphics.drawable.Drawable drawable =
                                fragment.getResources().getDrawable(emojiId.intValue());
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 8 / 10,
                                drawable.getIntrinsicHeight() * 8 / 10);
                        android.text.style.ImageSpan span = new android.text.style.ImageSpan(drawable,
                                android.text.style.ImageSpan.ALIGN_BOTTOM);
                        Editable editable = fragment.messageEntry.getEditableText();
                        editable.setSpan(span, i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        i = i + 1;
                    }
                }
            }
		}
	}
}

/*
 * Stores the text of an element into the userId field of the given LoginResponse when parsing
 * reaches its closing tag. If the element appears more than once, the last value wins.
 */
package com.tallavik.authenticator;

import android.sax.EndTextElementListener;

final class UserIdListener implements EndTextElementListener {
	final LoginResponse response;

	UserIdListener(final LoginResponse response) {
		this.response = response;
	}

	@Override
	public final void end(String body) {
		response.userId = body;
	}
}

/*
 * Stores the text of an element into the token field of the given LoginResponse when parsing
 * reaches its closing tag. If the element appears more than once, the last value wins.
 */
package com.tallavik.authenticator;

import android.sax.EndTextElementListener;

final class TokenListener implements EndTextElementListener {
	final LoginResponse response;

	TokenListener(final LoginResponse response) {
		this.response = response;
	}

	@Override
	public final void end(String body) {
		response.token = body;
	}
}

/*
 * Collects the user ID and token from the User element of a reply. Each value is stored when its
 * closing tag is parsed. If an element is missing, its field stays null.
 */
package com.tallavik.authenticator;

import android.sax.Element;
import android.sax.RootElement;

public final class LoginResponse extends CopResponse {
	/**
	 * Set by UserIdListener and TokenListener while parsing; read directly by LoginTask.
	 */
	String userId;
	String token;
	
	@Override
	protected final void configure(RootElement root) {
		Element user = root.getChild("User");
		user.getChild("ID").setEndTextElementListener(new UserIdListener(this));
		user.getChild("Token").setEndTextElementListener(new TokenListener(this));
	}
}

/*
 * Checks each hostname by passing it to the current default verifier of HttpsURLConnection. The
 * default is looked up on every call, so a later change to it takes effect.
 */
package com.tallavik.authenticator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}

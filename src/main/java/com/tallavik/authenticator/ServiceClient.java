/*
 * Provides one shared network client, created lazily and configured once in createClient. Callers
 * reach it through getInstance, which is synchronized so two threads cannot create separate
 * instances. buildErrorXml produces a reply-shaped XML error document. Its Errno is -1 and it
 * carries the given error code, so a local failure can go through the same parsing as a server
 * reply.
 */
package com.tallavik.authenticator;

import com.tallavik.authenticator.logging.LoggingInterceptor;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public final class ServiceClient {
	com.a.a.y client;

	private ServiceClient() {
		client = this.createClient();
	}

	private static ServiceClient instance = null;

	/**
	 * The first call creates the instance. Later calls return that same object.
	 */
	public static synchronized ServiceClient getInstance() {
		if (instance == null) {
			instance = new ServiceClient();
		}
		return instance;
	}

	public static String buildErrorXml(int errorCode, String errorMessage) {
		StringBuilder xml = new StringBuilder();
		xml.append("<COP>\n");
		xml.append("  <Status>\n");
		xml.append("    <Errno>-1</Errno>\n");
		xml.append("    <Message>").append(escapeXml(errorMessage)).append("</Message>\n");
		xml.append("  </Status>\n");
		xml.append("  <RequestStatus>\n");
		xml.append("    <Errno>-1</Errno>\n");
		xml.append("    <Message>").append(escapeXml(errorMessage)).append("</Message>\n");
		xml.append("    <ErrorList>\n");
		xml.append("      <Error>\n");
		xml.append("        <ErrorCode>").append(errorCode).append("</ErrorCode>\n");
		xml.append("      </Error>\n");
		xml.append("    </ErrorList>\n");
		// The timestamp is the current time in milliseconds, so two calls give different output.
		xml.append("    <Timestamp>").append(System.currentTimeMillis()).append("</Timestamp>\n");
		xml.append("    <Server>111.111.111.111</Server>\n");
		xml.append("  </RequestStatus>\n");
		xml.append("</COP>\n");
		return xml.toString();
	}

	/**
	 * Replacing "&" first is needed: if it ran last, the "&lt;" made from "a<b" would become
	 * "&amp;lt;". A null input returns null, and StringBuilder.append then writes the text "null".
	 */
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	private com.a.a.y createClient() {
		final com.a.a.y client = new com.a.a.y();

		client.a(TimeUnit.SECONDS);
		client.b(TimeUnit.SECONDS);
		client.c(TimeUnit.SECONDS);

		client.u().add(new LoggingInterceptor());

		final SSLContext context;
		try {
			// Calling init with three nulls uses the platform's default key managers, trust
			// managers and random source.
			context = SSLContext.getInstance("TLS");
			context.init(null, null, null);
		} catch (GeneralSecurityException e) {
			throw new AssertionError(); /* The system has no TLS. Just give up. */
		}

		client.a(context.getSocketFactory());
		client.a(new SystemHostnameVerifier());

		return client;
	}
}

/*
 * Declares an empty class whose only constructor is private, so it cannot be instantiated from
 * outside.
 */
package com.tallavik.rzcomms;

public final class RzCommsAPI {
	private RzCommsAPI() {}
}

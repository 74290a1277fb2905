/*
 * Holds the integer layout resource identifiers that the authenticator's activities pass to
 * setContentView.
 */
package com.tallavik.authenticator;

/**
 * Layout resource IDs.
 */
public final class LayoutIds {
	public static final int activity_change_password = 0x7F030001;
	public static final int activity_create_account = 0x7F030002;
	public static final int activity_login = 0x7F030004;
}

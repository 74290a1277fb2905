/*
 * Holds integer view identifiers for buttons, labels, text fields, the checkbox, the progress bar
 * and the wait screen. These fields come in two kinds. Those with an inline value are compile-time
 * constants and are copied into the code that uses them. Those assigned in the static block are
 * read from this class when it runs.
 */
package com.tallavik.authenticator;

public final class Ids {
	public static final int btnCancel;
	public static final int btnChangePassword;

	public static final int btnCreate;
	/**
	 * Inline values like this one are baked into calling code when it compiles, so changing one
	 * here needs those callers rebuilt.
	 */
	public static final int btnCreateAccount = 2131165501;
	public static final int btnLogin = 2131165502;
	public static final int buttonBar = 2131165478;
	public static final int chkAgreePolicy;

	public static final int ivLogo;
	public static final int lblAgreePolicy;
	public static final int lblForgotPassword = 2131165500;
	public static final int lblNicknameHint = 2131165486;
	public static final int lblPasswordHint = 2131165476;
	public static final int lblRazerIdHint = 2131165488;
	public static final int progressBar;
	public static final int tvError;

	public static final int txtEmail;

	public static final int txtNickname;
	public static final int txtOldPassword;
	public static final int txtPassword;
	public static final int txtPassword2;
	public static final int txtPasswordNew1;
	public static final int txtPasswordNew2;
	public static final int txtRazerId;
	public static final int txtUsername;
	public static final int waitScreen;

	static {
		// Only the fields declared without a value are assigned here. Each must be assigned
		// exactly once.
		ivLogo = 2131165473;
		txtOldPassword = 2131165474;
		txtPasswordNew1 = 2131165475;
		txtPasswordNew2 = 2131165477;
		btnCancel = 2131165479;
		btnChangePassword = 2131165480;
		tvError = 2131165481;
		waitScreen = 2131165482;
		progressBar = 2131165483;
		txtEmail = 2131165484;
		txtNickname = 2131165485;
		txtRazerId = 2131165487;
		txtPassword = 2131165489;
		txtPassword2 = 2131165490;
		chkAgreePolicy = 2131165491;
		lblAgreePolicy = 2131165492;
		btnCreate = 2131165493;
		txtUsername = 2131165499;
	}
}

/*
 * Plain holder of a user's profile strings and a fullSignIn flag; the strings stay null until init
 * sets each of them to empty and sets fullSignIn to true.
 */
package com.tallavik.rzcomms;

public class UserInfo {
	public String	userName, nickName;
	public String	firstName, lastName;
	public String	userId, razerIdDisplay;
	public String	country, state;
	public String	avatar, about;
	public boolean	fullSignIn;
	
	public void init()
	{
		userName = "";
		nickName = "";
		firstName = "";
		lastName = "";
		userId = "";
		razerIdDisplay = "";
		country = "";
		state = "";
		avatar = "";
		about = "";
		fullSignIn = true;
	}
}

/*
 * Holds fixed integer identifiers for drawable images, one static final field per image. Code
 * elsewhere reads these fields by name instead of hard-coding the numbers. Every field is a blank
 * final assigned once in the static initializer. Because of this, none of them is a compile-time
 * constant: callers read the value when this class initializes, and the fields cannot be used as
 * switch case labels.
 */
package com.tallavik.authenticator;

public final class Drawables {
	/**
	 * Declared without a value here; the static block below assigns it. Every other field follows
	 * the same pattern.
	 */
	public static final int authenticator_button_bg;
	public static final int authenticator_checkbox;
	public static final int authenticator_checkbox_large;
	public static final int authenticator_checkbox_red;
	public static final int authenticator_cursor;
	public static final int authenticator_edittext;
	public static final int authenticator_logo;
	public static final int authenticator_logo_large;
	public static final int authenticator_logo_small;
	public static final int btn_check_off_disabled_focused_holo_dark;
	public static final int btn_check_off_disabled_holo_dark;
	public static final int btn_check_off_focused_holo_dark_large;
	public static final int btn_check_off_holo_dark_large;
	public static final int btn_check_off_pressed_holo_dark_large;
	public static final int btn_check_on_disabled_focused_holo_dark;
	public static final int btn_check_on_disabled_holo_dark;
	public static final int btn_check_on_focused_holo_dark_large;
	public static final int btn_check_on_holo_dark_large;
	public static final int btn_check_on_pressed_holo_dark_large;
	public static final int btn_check_red;
	public static final int checkbox_off_large;
	public static final int checkbox_on_large;
	public static final int error_arrw;
	public static final int ic_action_error_icon;
	public static final int textfield_activated_holo_dark;
	public static final int textfield_default_holo_dark;
	public static final int textfield_disabled_focused_holo_dark;
	public static final int textfield_disabled_holo_dark;
	public static final int textfield_focused_holo_dark;

	static {
		// Each assignment runs once when the class is first initialized. A field must be assigned
		// exactly once here, or the class will not compile.
		authenticator_button_bg = 2130837506;
		authenticator_checkbox = 2130837507;
		authenticator_checkbox_large = 2130837508;
		authenticator_checkbox_red = 2130837509;
		authenticator_cursor = 2130837510;
		authenticator_edittext = 2130837511;
		authenticator_logo = 2130837512;
		authenticator_logo_large = 2130837513;
		authenticator_logo_small = 2130837514;
		btn_check_off_disabled_focused_holo_dark = 2130837522;
		btn_check_off_disabled_holo_dark = 2130837523;
		btn_check_off_focused_holo_dark_large = 2130837525;
		btn_check_off_holo_dark_large = 2130837527;
		btn_check_off_pressed_holo_dark_large = 2130837529;
		btn_check_on_disabled_focused_holo_dark = 2130837530;
		btn_check_on_disabled_holo_dark = 2130837531;
		btn_check_on_focused_holo_dark_large = 2130837533;
		btn_check_on_holo_dark_large = 2130837535;
		btn_check_on_pressed_holo_dark_large = 2130837537;
		btn_check_red = 2130837538;
		checkbox_off_large = 2130837572;
		checkbox_on_large = 2130837573;
		error_arrw = 2130838714;
		ic_action_error_icon = 2130838746;
		textfield_activated_holo_dark = 2130838860;
		textfield_default_holo_dark = 2130838861;
		textfield_disabled_focused_holo_dark = 2130838862;
		textfield_disabled_holo_dark = 2130838863;
		textfield_focused_holo_dark = 2130838864;
	}
}

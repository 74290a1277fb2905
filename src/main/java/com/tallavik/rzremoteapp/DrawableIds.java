/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no instance
 * state, and nothing in the class reads or changes these values. Code elsewhere refers to an entry
 * by its name, so the name is the stable handle and the number is only what gets passed along.
 */
package com.tallavik.rzremoteapp;

/**
 * Every field is static final and set from a constant expression, so Java treats each one as a
 * compile-time constant and copies its value into any class that reads it. A changed value reaches
 * those readers only after they are recompiled too.
 */
public final class DrawableIds {
    /**
     * Values rise strictly in declaration order, from 0x7f020002 up to 0x7f020550, so no two names
     * share a value. The gaps between neighbours, such as 0x7f02000a followed by 0x7f020012, hold
     * no name here, and any added entry must not clash with a value already listed.
     */
    public static final int authenticator_button_bg = 0x7f020002;
    public static final int authenticator_checkbox = 0x7f020003;
    public static final int authenticator_checkbox_large = 0x7f020004;
    public static final int authenticator_checkbox_red = 0x7f020005;
    public static final int authenticator_cursor = 0x7f020006;
    public static final int authenticator_edittext = 0x7f020007;
    public static final int authenticator_logo = 0x7f020008;
    public static final int authenticator_logo_large = 0x7f020009;
    public static final int authenticator_logo_small = 0x7f02000a;
    /**
     * The checkbox entries from here through btn_check_red come in on/off pairs, with disabled,
     * focused and pressed variants named after the states they are meant for.
     */
    public static final int btn_check_off_disabled_focused_holo_dark = 0x7f020012;
    public static final int btn_check_off_disabled_holo_dark = 0x7f020013;
    public static final int btn_check_off_focused_holo_dark_large = 0x7f020015;
    public static final int btn_check_off_holo_dark_large = 0x7f020017;
    public static final int btn_check_off_pressed_holo_dark_large = 0x7f020019;
    public static final int btn_check_on_disabled_focused_holo_dark = 0x7f02001a;
    public static final int btn_check_on_disabled_holo_dark = 0x7f02001b;
    public static final int btn_check_on_focused_holo_dark_large = 0x7f02001d;
    public static final int btn_check_on_holo_dark_large = 0x7f02001f;
    public static final int btn_check_on_pressed_holo_dark_large = 0x7f020021;
    public static final int btn_check_red = 0x7f020022;
    public static final int checkbox_off_large = 0x7f020044;
    public static final int checkbox_on_large = 0x7f020045;
    /**
     * Twenty-four sign-in entries follow, split into an icon set and a text set of twelve each.
     * Each set covers plain, normal, focus, pressed, disabled and disabled-focus variants in dark
     * and light.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020046;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020047;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020048;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020049;
    public static final int common_signin_btn_icon_disabled_light = 0x7f02004a;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02004b;
    public static final int common_signin_btn_icon_focus_light = 0x7f02004c;
    public static final int common_signin_btn_icon_light = 0x7f02004d;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02004e;
    public static final int common_signin_btn_icon_normal_light = 0x7f02004f;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020050;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020051;
    public static final int common_signin_btn_text_dark = 0x7f020052;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020053;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020054;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020055;
    public static final int common_signin_btn_text_disabled_light = 0x7f020056;
    public static final int common_signin_btn_text_focus_dark = 0x7f020057;
    public static final int common_signin_btn_text_focus_light = 0x7f020058;
    public static final int common_signin_btn_text_light = 0x7f020059;
    public static final int common_signin_btn_text_normal_dark = 0x7f02005a;
    public static final int common_signin_btn_text_normal_light = 0x7f02005b;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02005c;
    public static final int common_signin_btn_text_pressed_light = 0x7f02005d;
    public static final int error_arrw = 0x7f0204ba;
    public static final int ic_action_error_icon = 0x7f0204da;
    public static final int ic_launcher = 0x7f020501;
    /**
     * The four plusone entries differ only in their size word (medium, small, standard, tall) and
     * take consecutive values from 0x7f020502 to 0x7f020505.
     */
    public static final int ic_plusone_medium_off_client = 0x7f020502;
    public static final int ic_plusone_small_off_client = 0x7f020503;
    public static final int ic_plusone_standard_off_client = 0x7f020504;
    public static final int ic_plusone_tall_off_client = 0x7f020505;
    public static final int mobile_icon = 0x7f02051c;
    public static final int razercomms_icon = 0x7f020529;
    /**
     * The five textfield entries close the table with consecutive values from 0x7f02054c to
     * 0x7f020550, one per state name.
     */
    public static final int textfield_activated_holo_dark = 0x7f02054c;
    public static final int textfield_default_holo_dark = 0x7f02054d;
    public static final int textfield_disabled_focused_holo_dark = 0x7f02054e;
    public static final int textfield_disabled_holo_dark = 0x7f02054f;
    public static final int textfield_focused_holo_dark = 0x7f020550;
}

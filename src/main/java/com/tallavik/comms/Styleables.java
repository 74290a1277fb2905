/*
 * Holds fixed int arrays of ids, each followed by int constants that are zero-based positions into
 * it. Each constant's value is a valid index into the array whose name prefixes it, from 0 up to
 * that array's length minus one. Adding or removing an id means adding or shifting constants so
 * they stay in step with array order. All members are static final and nothing here runs any
 * logic.
 */
package com.tallavik.comms;

public final class Styleables {

    /**
     * Three entries, indexed 0 to 2 by the three EmojiTextView_ constants below.
     */
    public static final int[] EmojiTextView = {
        2130771983, 2130771984, 2130771985
    };
    public static final int EmojiTextView_lastline_extra_space = 0;
    public static final int EmojiTextView_height_minimum = 1;
    public static final int EmojiTextView_width_minimum = 2;

    /**
     * Seven entries, with the first written in hex unlike the rest.
     * LinePageIndicator_android_background = 0 selects that first one, and gapWidth = 6 selects
     * the last.
     */
    public static final int[] LinePageIndicator = {
        0x010100d4, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020,
        2130772021
    };
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_selectedColor = 2;
    public static final int LinePageIndicator_strokeWidth = 3;
    public static final int LinePageIndicator_unselectedColor = 4;
    public static final int LinePageIndicator_lineWidth = 5;
    public static final int LinePageIndicator_gapWidth = 6;

    /**
     * Fourteen entries, so the last constant, MapAttrs_zOrderOnTop, is 13. A new id needs its
     * index constant placed in the same position, and any constants after it shifted.
     */
    public static final int[] MapAttrs = {
        2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
        2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
        2130771980, 2130771981
    };
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_zOrderOnTop = 13;

    /**
     * Two entries: mask at index 0 and image at index 1.
     */
    public static final int[] MaskImage = {
        2130771987, 2130771988
    };
    public static final int MaskImage_mask = 0;
    public static final int MaskImage_image = 1;

    /**
     * Two entries indexed 0 and 1 by the scale constants, whose names must be used with their
     * casing as spelled.
     */
    public static final int[] TextEmojiLabel = {
        2130772006, 2130772007
    };
    public static final int TextEmojiLabel_scale_numerator = 0;
    public static final int TextEmojiLabel_scale_Denominator = 1;

    /**
     * Four entries, one per state constant, from 0 (idle) to 3 (stopping).
     */
    public static final int[] VoiceImageView = {
        2130772009, 2130772010, 2130772011, 2130772012
    };
    public static final int VoiceImageView_state_voice_idle = 0;
    public static final int VoiceImageView_state_voice_out_starting = 1;
    public static final int VoiceImageView_state_voice_talking = 2;
    public static final int VoiceImageView_state_voice_stopping = 3;

    /**
     * Twelve entries indexed 0 to 11 by the rzexplv_ constants that follow.
     */
    public static final int[] rzExpListView = {
        2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994,
        2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000
    };
    public static final int rzExpListView_rzexplv_remove_mode = 0;
    public static final int rzExpListView_rzexplv_drag_start_mode = 1;
    public static final int rzExpListView_rzexplv_drag_enabled = 2;
    public static final int rzExpListView_rzexplv_remove_enabled = 3;
    public static final int rzExpListView_rzexplv_sort_enabled = 4;
    public static final int rzExpListView_rzexplv_float_background_color = 5;
    public static final int rzExpListView_rzexplv_float_alpha = 6;
    public static final int rzExpListView_rzexplv_drag_handle_id = 7;
    public static final int rzExpListView_rzexplv_fling_handle_id = 8;
    public static final int rzExpListView_rzexplv_click_remove_id = 9;
    public static final int rzExpListView_rzexplv_drag_scroll_start = 10;
    public static final int rzExpListView_rzexplv_max_drag_scroll_speed = 11;

    /**
     * Five entries indexed 0 to 4 by the GroupView state constants. These are separate from the
     * rzExpListView constants, which also start at 0.
     */
    public static final int[] rzExpListView_GroupView = {
        2130772001, 2130772002, 2130772003, 2130772004, 2130772005
    };

    public static final int rzExpListView_GroupView_state_always_show = 0;
    public static final int rzExpListView_GroupView_state_expanded = 1;
    public static final int rzExpListView_GroupView_state_expanded_empty = 2;
    public static final int rzExpListView_GroupView_state_collapsed = 3;
    public static final int rzExpListView_GroupView_state_collapsed_empty = 4;

}

/*
 * Declares named int constants whose values rise with declaration order. There are gaps both at
 * the blank lines and inside groups, for example from 2131623976 to 2131623984, and from
 * 2131623985 to 2131623990.
 */
package app.ads;

/**
 * Every field is a compile-time constant, so javac copies each value into the classes that read
 * it; changing a value means recompiling those readers.
 */
public final class StringIds {
    public static final int abc_action_bar_home_description = 2131623938;
    public static final int abc_action_bar_up_description = 2131623939;
    public static final int abc_action_menu_overflow_description = 2131623940;
    public static final int abc_action_mode_done = 2131623941;
    public static final int abc_activity_chooser_view_see_all = 2131623942;
    public static final int abc_activitychooserview_choose_application = 2131623943;
    public static final int abc_capital_off = 2131623944;
    public static final int abc_capital_on = 2131623945;
    public static final int abc_font_family_body_1_material = 2131623946;
    public static final int abc_font_family_body_2_material = 2131623947;
    public static final int abc_font_family_button_material = 2131623948;
    public static final int abc_font_family_caption_material = 2131623949;
    public static final int abc_font_family_display_1_material = 2131623950;
    public static final int abc_font_family_display_2_material = 2131623951;
    public static final int abc_font_family_display_3_material = 2131623952;
    public static final int abc_font_family_display_4_material = 2131623953;
    public static final int abc_font_family_headline_material = 2131623954;
    public static final int abc_font_family_menu_material = 2131623955;
    public static final int abc_font_family_subhead_material = 2131623956;
    public static final int abc_font_family_title_material = 2131623957;
    public static final int abc_menu_alt_shortcut_label = 2131623958;
    public static final int abc_menu_ctrl_shortcut_label = 2131623959;
    public static final int abc_menu_delete_shortcut_label = 2131623960;
    public static final int abc_menu_enter_shortcut_label = 2131623961;
    public static final int abc_menu_function_shortcut_label = 2131623962;
    public static final int abc_menu_meta_shortcut_label = 2131623963;
    public static final int abc_menu_shift_shortcut_label = 2131623964;
    public static final int abc_menu_space_shortcut_label = 2131623965;
    public static final int abc_menu_sym_shortcut_label = 2131623966;
    public static final int abc_prepend_shortcut_label = 2131623967;
    public static final int abc_search_hint = 2131623968;
    public static final int abc_searchview_description_clear = 2131623969;
    public static final int abc_searchview_description_query = 2131623970;
    public static final int abc_searchview_description_search = 2131623971;
    public static final int abc_searchview_description_submit = 2131623972;
    public static final int abc_searchview_description_voice = 2131623973;
    public static final int abc_shareactionprovider_share_with = 2131623974;
    public static final int abc_shareactionprovider_share_with_application = 2131623975;
    public static final int abc_toolbar_collapse_description = 2131623976;

    /**
     * Values jump here from 2131623976 to 2131623984, so nothing in this class uses the numbers in
     * between.
     */
    public static final int app_name = 2131623984;
    public static final int appbar_scrolling_view_behavior = 2131623985;
    public static final int bottom_sheet_behavior = 2131623990;
    public static final int character_counter_content_description = 2131623994;
    public static final int character_counter_pattern = 2131623995;

    /**
     * The same rising order holds across this group: 2131623998, then 2131624014, 2131624015,
     * 2131624019 and 2131624021.
     */
    public static final int common_google_play_services_unknown_issue = 2131623998;
    public static final int fab_transformation_scrim_behavior = 2131624014;
    public static final int fab_transformation_sheet_behavior = 2131624015;
    public static final int google_play_not_found = 2131624019;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624021;


    public static final int mtrl_chip_close_icon_content_description = 2131624040;

    /**
     * This last group continues the rise from 2131624042 up to 2131624082, with gaps such as
     * 2131624047 to 2131624053.
     */
    public static final int no_thanks = 2131624042;
    public static final int ok_sure = 2131624047;
    public static final int password_toggle_content_description = 2131624053;
    public static final int path_password_eye = 2131624054;
    public static final int path_password_eye_mask_strike_through = 2131624055;
    public static final int path_password_eye_mask_visible = 2131624056;
    public static final int path_password_strike_through = 2131624057;
    public static final int rate_sub_text = 2131624061;
    public static final int rate_us = 2131624062;
    public static final int s1 = 2131624063;
    public static final int s2 = 2131624064;
    public static final int s3 = 2131624065;
    public static final int s4 = 2131624066;
    public static final int s5 = 2131624067;
    public static final int s6 = 2131624068;
    public static final int s7 = 2131624069;
    public static final int search_menu_title = 2131624078;
    public static final int status_bar_notification_info_overflow = 2131624082;
}

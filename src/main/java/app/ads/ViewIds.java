/*
 * Declares named int constants as literals; unlike StringIds, their values do not follow
 * declaration order.
 */
package app.ads;

/**
 * Every field is a compile-time constant, so readers get the literal inlined at compile time and
 * must be recompiled if a value changes.
 */
public final class ViewIds {
    public static final int action0 = 2131296262;
    public static final int action_bar = 2131296263;
    public static final int action_bar_activity_content = 2131296264;
    public static final int action_bar_container = 2131296265;
    public static final int action_bar_root = 2131296266;
    public static final int action_bar_spinner = 2131296267;
    public static final int action_bar_subtitle = 2131296268;
    public static final int action_bar_title = 2131296269;
    public static final int action_container = 2131296270;
    public static final int action_context_bar = 2131296271;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_menu_divider = 2131296274;
    public static final int action_menu_presenter = 2131296275;
    public static final int action_mode_bar = 2131296276;
    public static final int action_mode_bar_stub = 2131296277;
    public static final int action_mode_close_button = 2131296278;
    public static final int action_text = 2131296279;
    public static final int actions = 2131296280;
    public static final int activity_chooser_view_content = 2131296281;
    public static final int ad_advertiser = 2131296282;
    public static final int ad_app_icon = 2131296283;
    public static final int ad_body = 2131296284;
    public static final int ad_call_to_action = 2131296285;
    public static final int ad_choices_container = 2131296286;
    public static final int ad_headline = 2131296287;
    public static final int ad_media = 2131296288;
    public static final int ad_price = 2131296289;
    public static final int ad_stars = 2131296290;
    public static final int ad_store = 2131296291;
    public static final int add = 2131296292;
    public static final int alertTitle = 2131296293;
    public static final int async = 2131296296;
    public static final int auto = 2131296297;
    public static final int blocking = 2131296300;
    public static final int bottom = 2131296301;
    public static final int btn_content_action = 2131296302;
    public static final int buttonPanel = 2131296303;
    public static final int cancel_action = 2131296304;
    public static final int center = 2131296305;
    public static final int checkbox = 2131296309;
    public static final int chronometer = 2131296311;
    public static final int container = 2131296315;
    public static final int content = 2131296316;
    public static final int contentPanel = 2131296317;
    /**
     * Out of value order: 2131296323 here is larger than coordinator's 2131296320 on the next
     * line, so no code should assume the declarations are sorted.
     */
    public static final int cv_ad_container = 2131296323;
    public static final int coordinator = 2131296320;
    public static final int custom = 2131296321;
    public static final int customPanel = 2131296322;
    public static final int dataBinding = 2131296331;
    public static final int decor_content_parent = 2131296332;
    public static final int default_activity_button = 2131296333;
    public static final int design_bottom_sheet = 2131296334;
    public static final int design_menu_item_action_area = 2131296335;
    public static final int design_menu_item_action_area_stub = 2131296336;
    public static final int design_menu_item_text = 2131296337;
    public static final int design_navigation_view = 2131296338;
    public static final int edit_query = 2131296340;
    public static final int end = 2131296341;
    public static final int end_padder = 2131296342;
    public static final int expand_activities_button = 2131296346;
    public static final int expanded_menu = 2131296347;
    public static final int fill = 2131296348;
    public static final int filled = 2131296351;
    public static final int fixed = 2131296352;
    public static final int fl_ad_container = 2131296353;
    public static final int fl_content_action = 2131296354;
    public static final int fl_ripple = 2131296355;
    public static final int forever = 2131296356;
    public static final int ghost_view = 2131296359;
    public static final int group_divider = 2131296360;
    public static final int home = 2131296361;
    public static final int icon = 2131296364;
    public static final int icon_group = 2131296365;
    public static final int im_content_ad = 2131296367;
    public static final int im_content_logo = 2131296368;
    public static final int im_glass = 2131296372;
    public static final int image = 2131296376;
    /**
     * im_result, 2131296375, is smaller than image just above it at 2131296376.
     */
    public static final int im_result = 2131296375;
    public static final int info = 2131296379;
    public static final int italic = 2131296380;
    public static final int item_touch_helper_previous_elevation = 2131296381;
    public static final int labeled = 2131296382;
    public static final int largeLabel = 2131296383;
    public static final int left = 2131296384;
    public static final int line1 = 2131296385;
    public static final int line3 = 2131296386;
    public static final int listMode = 2131296387;
    public static final int list_item = 2131296388;
    public static final int lv_ad_body = 2131296389;
    public static final int lv_ad_title = 2131296390;
    public static final int lv_result = 2131296395;
    /**
     * lv_content_ad, 2131296392, comes after lv_result's larger 2131296395.
     */
    public static final int lv_content_ad = 2131296392;
    public static final int lv_title = 2131296401;
    public static final int masked = 2131296402;
    public static final int media_actions = 2131296403;
    public static final int message = 2131296407;
    public static final int mini = 2131296409;
    public static final int mtrl_child_content_container = 2131296410;
    public static final int mtrl_internal_children_alpha_tag = 2131296411;
    public static final int multiply = 2131296412;
    public static final int navigation_header_container = 2131296414;
    public static final int none = 2131296416;
    public static final int normal = 2131296417;
    public static final int notification_background = 2131296418;
    public static final int notification_main_column = 2131296419;
    public static final int notification_main_column_container = 2131296420;
    public static final int onAttachStateChangeListener = 2131296421;
    public static final int onDateChanged = 2131296422;
    public static final int outline = 2131296423;
    public static final int parallax = 2131296425;
    public static final int parentPanel = 2131296427;
    public static final int parent_matrix = 2131296428;
    public static final int pin = 2131296431;
    public static final int progress_circular = 2131296433;
    public static final int progress_horizontal = 2131296434;
    public static final int radio = 2131296436;
    public static final int rate_guide_layout = 2131296437;
    public static final int rate_us_guide_2 = 2131296438;
    public static final int right = 2131296439;
    public static final int right_icon = 2131296440;
    public static final int right_side = 2131296441;
    public static final int save_image_matrix = 2131296445;
    public static final int save_non_transition_alpha = 2131296446;
    public static final int save_scale_type = 2131296447;
    public static final int screen = 2131296448;
    public static final int scrollIndicatorDown = 2131296450;
    public static final int scrollIndicatorUp = 2131296451;
    public static final int scrollView = 2131296452;
    public static final int scrollable = 2131296453;
    public static final int search_badge = 2131296454;
    public static final int search_bar = 2131296455;
    public static final int search_button = 2131296456;
    public static final int search_close_btn = 2131296457;
    public static final int search_edit_frame = 2131296458;
    public static final int search_go_btn = 2131296459;
    public static final int search_mag_icon = 2131296460;
    public static final int search_plate = 2131296461;
    public static final int search_src_text = 2131296462;
    public static final int search_voice_btn = 2131296463;
    public static final int select_dialog_listview = 2131296464;
    public static final int selected = 2131296465;
    public static final int shortcut = 2131296466;
    public static final int smallLabel = 2131296471;
    public static final int snackbar_action = 2131296472;
    public static final int snackbar_text = 2131296473;
    public static final int spacer = 2131296476;
    public static final int split_action_bar = 2131296477;
    public static final int src_atop = 2131296480;
    public static final int src_in = 2131296481;
    public static final int src_over = 2131296482;
    public static final int start = 2131296483;
    public static final int status_bar_latest_event_content = 2131296484;
    public static final int stretch = 2131296485;
    public static final int submenuarrow = 2131296486;
    public static final int submit_area = 2131296487;
    public static final int tabMode = 2131296489;
    public static final int tag_transition_group = 2131296490;
    public static final int tag_unhandled_key_event_manager = 2131296491;
    public static final int tag_unhandled_key_listeners = 2131296492;
    public static final int text = 2131296493;
    public static final int text2 = 2131296494;
    public static final int textSpacerNoButtons = 2131296495;
    public static final int textSpacerNoTitle = 2131296496;
    public static final int textWatcher = 2131296498;
    public static final int text_input_password_toggle = 2131296499;
    public static final int textinput_counter = 2131296500;
    public static final int textinput_error = 2131296501;
    public static final int textinput_helper_text = 2131296502;
    public static final int time = 2131296503;
    public static final int title = 2131296504;
    public static final int titleDividerNoCustom = 2131296505;
    public static final int title_bar = 2131296506;
    public static final int title_template = 2131296508;
    public static final int top = 2131296511;
    public static final int topPanel = 2131296512;
    public static final int touch_outside = 2131296513;
    public static final int transition_current_scene = 2131296514;
    public static final int transition_layout_save = 2131296515;
    public static final int transition_position = 2131296516;
    public static final int transition_scene_layoutid_cache = 2131296517;
    public static final int transition_transform = 2131296518;
    public static final int tv_ad_sponsored_label = 2131296519;
    /**
     * From here the tv_ values run 2131296532, 2131296543, 2131296538, 2131296524 and 2131296525,
     * neither sorted nor evenly spaced.
     */
    public static final int tv_no =2131296532;
    public static final int tv_sure= 2131296543;
    public static final int tv_result= 2131296538;
    public static final int tv_content_body = 2131296524;
    public static final int tv_content_headline = 2131296525;

    /**
     * Values resume at 2131296549 after tv_content_headline's 2131296525, leaving a gap of 24.
     */
    public static final int uniform = 2131296549;
    public static final int unlabeled = 2131296550;
    public static final int up = 2131296551;

    public static final int view_light = 2131296554;
    public static final int view_offset_helper = 2131296555;
    public static final int visible = 2131296556;
    public static final int wrap_content = 2131296559;
}

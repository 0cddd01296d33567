/*
 * Holds integer view ids as public static constants for findViewById lookups. Most are given
 * inline and are compile-time constants. The ad-related ids, such as ad_choices_container,
 * btn_content_action and view_light, are blank finals set in the static block. Code like
 * FacebookAdClient therefore reads their values from this class at run time instead of having them
 * copied in at compile time.
 */
package app.res.ids;

public final class ViewIds {
    /**
     * Declared without a value; the static block below must assign it exactly once, as Java
     * requires for every blank static final.
     */
    public static final int ad_advertiser;
    public static final int ad_app_icon;
    public static final int ad_body;
    public static final int ad_call_to_action;
    public static final int ad_choices_container;
    public static final int ad_headline;
    public static final int ad_media;
    public static final int ad_price;
    public static final int ad_stars;
    public static final int ad_store;
    /**
     * Ids with inline values are copied into any class that reads them when that class is
     * compiled.
     */
    public static final int action0 = 2131296262;
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_text = 2131296279;
    public static final int actions = 2131296280;
    public static final int async = 2131296296;
    public static final int blocking = 2131296300;
    /**
     * FacebookAdClient looks this up as the call-to-action Button and always registers it as
     * clickable.
     */
    public static final int btn_content_action;
    public static final int cancel_action = 2131296304;
    public static final int chronometer = 2131296311;
    public static final int end_padder = 2131296342;
    public static final int fl_content_action = 2131296354;
    public static final int forever = 2131296356;
    public static final int icon = 2131296364;
    public static final int icon_group = 2131296365;
    /**
     * FacebookAdClient assigns im_content_ad to a MediaView and im_content_logo to an AdIconView,
     * so the inflated layouts need those view types under these ids or the assignment fails with a
     * ClassCastException.
     */
    public static final int im_content_ad;
    public static final int im_content_logo;
    public static final int info = 2131296379;
    public static final int italic = 2131296380;
    public static final int item_touch_helper_previous_elevation = 2131296381;
    public static final int line1 = 2131296385;
    public static final int line3 = 2131296386;
    public static final int lv_ad_body = 2131296389;
    public static final int lv_ad_title = 2131296390;
    public static final int lv_content_ad = 2131296392;
    public static final int media_actions = 2131296403;
    public static final int normal = 2131296417;
    public static final int notification_background = 2131296418;
    public static final int notification_main_column = 2131296419;
    public static final int notification_main_column_container = 2131296420;
    public static final int right_icon = 2131296440;
    public static final int right_side = 2131296441;
    public static final int status_bar_latest_event_content = 2131296484;
    public static final int text = 2131296493;
    public static final int text2 = 2131296494;
    public static final int time = 2131296503;
    public static final int title = 2131296504;
    /**
     * In FacebookAdClient.bindAd these three TextViews receive the sponsored label, the body text
     * and the advertiser name.
     */
    public static final int tv_ad_sponsored_label;
    public static final int tv_content_body;
    public static final int tv_content_headline;
    /**
     * The view that FacebookAdClient.startLightAnim sweeps; it is looked up only when the config
     * is animated.
     */
    public static final int view_light;

    /**
     * Every member is static, so an instance carries no state.
     */
    public ViewIds() {
    }

    static {
        // Runs once at class initialization, so no code can read these ids before they are set.
        ad_advertiser = 2131296282;
        ad_app_icon = 2131296283;
        ad_body = 2131296284;
        ad_call_to_action = 2131296285;
        // bindAd assigns this view to a LinearLayout and adds the AdChoicesView to it, so each
        // Facebook layout needs a LinearLayout with this id.
        ad_choices_container = 2131296286;
        ad_headline = 2131296287;
        ad_media = 2131296288;
        ad_price = 2131296289;
        ad_stars = 2131296290;
        ad_store = 2131296291;
        btn_content_action = 2131296302;
        im_content_ad = 2131296367;
        im_content_logo = 2131296368;
        tv_ad_sponsored_label = 2131296519;
        tv_content_body = 2131296524;
        tv_content_headline = 2131296525;
        view_light = 2131296554;
    }
}

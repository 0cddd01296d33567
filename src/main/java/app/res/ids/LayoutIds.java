/*
 * Holds integer layout resource ids as public static constants. The entries given a value inline
 * are compile-time constants. The view_admob_* and view_fb_* entries are blank finals set in the
 * static block, and the ad clients read them to choose which layout to inflate.
 */
package app.res.ids;

public final class LayoutIds {
    /**
     * Inline-valued constants like this one are compile-time constants, so the compiler copies
     * their values into any class that reads them.
     */
    public static final int notification_action = 2131492931;
    public static final int notification_action_tombstone = 2131492932;
    public static final int notification_media_action = 2131492933;
    public static final int notification_media_cancel_action = 2131492934;
    public static final int notification_template_big_media = 2131492935;
    public static final int notification_template_big_media_custom = 2131492936;
    public static final int notification_template_big_media_narrow = 2131492937;
    public static final int notification_template_big_media_narrow_custom = 2131492938;
    public static final int notification_template_custom_big = 2131492939;
    public static final int notification_template_icon_group = 2131492940;
    public static final int notification_template_lines_media = 2131492941;
    public static final int notification_template_media = 2131492942;
    public static final int notification_template_media_custom = 2131492943;
    public static final int notification_template_part_chronometer = 2131492944;
    public static final int notification_template_part_time = 2131492945;
    /**
     * Assigned in the static block rather than inline, so these are not compile-time constants and
     * callers read them from this class at run time.
     */
    public static final int view_admob_ad_unified;
    public static final int view_admob_ad_unified_big;
    public static final int view_fb_ad_larget;
    public static final int view_fb_ad_light_big;
    public static final int view_fb_ad_light_middle;
    public static final int view_fb_ad_middle;

    /**
     * Every member is static, so an instance carries no state.
     */
    public LayoutIds() {
    }

    static {
        // Each ad layout id is assigned exactly once here, when the class is initialized, as Java
        // requires for a blank static final.
        view_admob_ad_unified = 2131492950;
        view_admob_ad_unified_big = 2131492951;
        view_fb_ad_larget = 2131492952;
        view_fb_ad_light_big = 2131492953;
        view_fb_ad_light_middle = 2131492954;
        view_fb_ad_middle = 2131492955;
    }
}

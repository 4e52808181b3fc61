/*
 * Holds int identifier constants sharing one upper prefix, each value distinct. The private
 * constructor leaves the class as a namespace that is only read through its static fields.
 */
package stream.customalert;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    public static final int abc_config_activityShortDur = 0x7f090001;
    public static final int app_bar_elevation_anim_duration = 0x7f090003;
    public static final int bottom_sheet_slide_duration = 0x7f090004;
    public static final int cancel_button_image_alpha = 0x7f090005;
    public static final int config_tooltipAnimTime = 0x7f090006;
    public static final int design_snackbar_text_max_lines = 0x7f090007;
    public static final int hide_password_duration = 0x7f090008;
    public static final int show_password_duration = 0x7f090009;
    public static final int status_bar_notification_info_maxnum = 0x7f09000a;

    /**
     * Private and empty, so no instance can be created and callers read the fields statically.
     */
    private R$integer() {}
}

/*
 * Groups the app's generated R values into nested classes by resource kind, so callers can use
 * names such as ResourceIds.Strings.ts0723_stop instead of importing R. Each field copies the R
 * field of the same name, so the numbers match what the build generated. Nothing here is created
 * or changed at run time.
 */
package app.player;

import com.farsi.valnerel.R;

/**
 * The app's resource numbers under the names its views and helpers use: each field is the R value
 * of the same name and kind.
 */
public final class ResourceIds {
    /**
     * Private so the holder is never instantiated; only its static members are used.
     */
    private ResourceIds() {
    }

    /**
     * View ids, for lookups such as findViewById.
     */
    public static class Ids {
        public static final int ts0723_back_btn = R.id.ts0723_back_btn;
        public static final int ts0723_camrea_img = R.id.ts0723_camrea_img;
        public static final int ts0723_title_tv = R.id.ts0723_title_tv;
    }

    /**
     * String resource ids, for getString or setText.
     */
    public static class Strings {
        public static final int image_ts0723_save_in = R.string.image_ts0723_save_in;
        public static final int modify_ts0723_failed = R.string.modify_ts0723_failed;
        public static final int modify_ts0723_success = R.string.modify_ts0723_success;
        public static final int rts0723_eady = R.string.rts0723_eady;
        public static final int sdcard_ts0723_unavaible = R.string.sdcard_ts0723_unavaible;
        public static final int ts0723_NPC_D_MPI_MON_ERROR_REJECT_ACCESS = R.string.ts0723_NPC_D_MPI_MON_ERROR_REJECT_ACCESS;
        public static final int ts0723_buffering = R.string.ts0723_buffering;
        public static final int ts0723_connect_fail = R.string.ts0723_connect_fail;
        public static final int ts0723_connecting = R.string.ts0723_connecting;
        public static final int ts0723_exception_error = R.string.ts0723_exception_error;
        public static final int ts0723_max_channel = R.string.ts0723_max_channel;
        public static final int ts0723_net_error = R.string.ts0723_net_error;
        public static final int ts0723_no_data = R.string.ts0723_no_data;
        public static final int ts0723_only_play_record = R.string.ts0723_only_play_record;
        public static final int ts0723_only_play_snap = R.string.ts0723_only_play_snap;
        public static final int ts0723_passworderro = R.string.ts0723_passworderro;
        public static final int ts0723_query_alarm_info_failed = R.string.ts0723_query_alarm_info_failed;
        public static final int ts0723_snap_fail = R.string.ts0723_snap_fail;
        public static final int ts0723_stop = R.string.ts0723_stop;
        public static final int ts0723_unsupport_device = R.string.ts0723_unsupport_device;
        public static final int ts0723_usererro = R.string.ts0723_usererro;
        public static final int video_savets0723__in = R.string.video_savets0723__in;
    }

    /** Same as {@link Strings}. */
    public static class StringIds extends Strings {
    }

    /**
     * Color resource ids.
     */
    public static class Colors {
        public static final int color_ts0723_front_black = R.color.color_ts0723_front_black;
        public static final int color_ts0723_white = R.color.color_ts0723_white;
    }

    /**
     * Drawable resource ids.
     */
    public static class Drawables {
        public static final int ic_ts0723liveview_skate_bright = R.drawable.ic_ts0723liveview_skate_bright;
        public static final int ic_ts0723liveview_skate_dark = R.drawable.ic_ts0723liveview_skate_dark;
        public static final int ic_ts0723video_nor_bg = R.drawable.ic_ts0723video_nor_bg;
        public static final int ic_ts0723video_sel_bg = R.drawable.ic_ts0723video_sel_bg;
        public static final int img_correct = R.drawable.img_correct;
        public static final int signal_4g1 = R.drawable.signal_4g1;
        public static final int signal_4g2 = R.drawable.signal_4g2;
        public static final int signal_4g3 = R.drawable.signal_4g3;
        public static final int signal_4g4 = R.drawable.signal_4g4;
        public static final int signal_wifi1 = R.drawable.signal_wifi1;
        public static final int signal_wifi2 = R.drawable.signal_wifi2;
        public static final int signal_wifi3 = R.drawable.signal_wifi3;
        public static final int signal_wifi4 = R.drawable.signal_wifi4;
    }

    /**
     * Dimension resource ids, for reading sizes from resources.
     */
    public static class Dimens {
        public static final int ts0723_14 = R.dimen.ts0723_14;
        public static final int ts0723_gallery_spacing = R.dimen.ts0723_gallery_spacing;
        public static final int ts0723_indicator_width = R.dimen.ts0723_indicator_width;
    }

    /**
     * Layout resource ids, for inflating views or setContentView.
     */
    public static class Layouts {
        public static final int lay_ts0723layout_common_title = R.layout.lay_ts0723layout_common_title;
        public static final int view_privacy = R.layout.view_privacy;
    }

    /**
     * Values for reading custom view attributes: each int[] is the attribute set passed to
     * obtainStyledAttributes, and each int is the index of one attribute within that array.
     */
    public static class Styleables {
        public static final int[] AdapterImageView = R.styleable.AdapterImageView;
        /**
         * AdapterImageView_height_percent is the position of height_percent inside
         * AdapterImageView, so it only applies to a TypedArray obtained with that array.
         */
        public static final int AdapterImageView_height_percent = R.styleable.AdapterImageView_height_percent;
        public static final int[] CommonTitle = R.styleable.CommonTitle;
        public static final int CommonTitle_title = R.styleable.CommonTitle_title;
        /**
         * The four MyView indexes that follow are read from a TypedArray obtained with this array.
         */
        public static final int[] MyView = R.styleable.MyView;
        public static final int MyView_exampleColor = R.styleable.MyView_exampleColor;
        public static final int MyView_exampleDimension = R.styleable.MyView_exampleDimension;
        public static final int MyView_exampleDrawable = R.styleable.MyView_exampleDrawable;
        public static final int MyView_exampleString = R.styleable.MyView_exampleString;
    }
}

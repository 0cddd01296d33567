package app.core.common;

import com.mixedupapp.gardaren.R;

/**
 * Layout resource ids of the result screen, taken from R.
 */
public final class Layouts {
    /**
     * Lets code in this package read these layout ids without importing R.
     */
    public static final int activity_result = R.layout.activity_result;
    public static final int dialog_rate_us = R.layout.dialog_rate_us;
    public static final int view_title = R.layout.view_title;
}

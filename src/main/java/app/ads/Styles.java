package app.ads;

import com.mixedupapp.gardaren.R;

/**
 * Style resource ids, taken from R.
 */
public final class Styles {
    /**
     * Lets code in this package read the style id without importing R.
     */
    public static final int DialogTheme = R.style.DialogTheme;
}

package app.core.ads;

import com.mixedupapp.gardaren.R;

/**
 * Layout resource ids of the result binding, taken from R.
 */
public final class Layouts {
    /**
     * Lets code in this package read the layout id without importing R.
     */
    public static final int view_title = R.layout.view_title;
}

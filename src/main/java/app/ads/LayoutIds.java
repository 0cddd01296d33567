package app.ads;

import com.mixedupapp.gardaren.R;

/**
 * Layout resource ids used by this package and the result bindings, taken from R.
 */
public final class LayoutIds {
    /**
     * Lets code in this package read these layout ids without importing R.
     */
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int view_title = R.layout.view_title;
}

package app.core.common;

import com.mixedupapp.gardaren.R;

/**
 * Animation resource ids of the result screen, taken from R.
 */
public final class Anims {
    /**
     * Lets code in this package read these animation ids without importing R.
     */
    public static final int push_left_alpha_in = R.anim.push_left_alpha_in;
    public static final int push_right_alpha_in = R.anim.push_right_alpha_in;
}

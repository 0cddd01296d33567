/*
 * Turns a BlockAdManager dismissal into a true result for a BoolCallback, delivered 100 ms later
 * by a DelayedCallback posted on a Handler.
 */
package app.ads;

import android.os.Handler;

public class BlockAdRelay implements BlockAdManager.BlockDismissListener {

    public final AdManager adManager;
    public final BoolCallback callback;

    public BlockAdRelay(AdManager adManager, BoolCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        // new Handler() binds to the Looper of the thread running onDismissed, so the result
        // arrives on that thread.
        new Handler().postDelayed(new DelayedCallback(this), 100);
    }
}

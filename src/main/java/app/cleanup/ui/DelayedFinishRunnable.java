/*
 * Posted by SplashCallback.onClosed to leave the splash screen 100 ms after the ad closes.
 */
package app.cleanup.ui;

import com.gardaren.freeup.main.SplashActivity;

public class DelayedFinishRunnable implements Runnable {

    public final SplashCallback owner;

    public DelayedFinishRunnable(SplashCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.navigateHome();
    }

}

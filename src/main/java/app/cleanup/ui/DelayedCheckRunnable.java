/*
 * Runs 5 seconds after SplashStarter if no ad result has arrived yet, and leaves the splash
 * screen.
 */
package app.cleanup.ui;

public class DelayedCheckRunnable implements Runnable {

    public final SplashStarter starter;

    public DelayedCheckRunnable(SplashStarter starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        if (starter.activity.exiting) return;

        // If either flag is set, SplashCallback or SplashStarter has already acted, so nothing
        // happens here.
        if (!starter.activity.adLoaded && !starter.activity.adFailed) {
            starter.activity.navigateHome();
        }
    }

}

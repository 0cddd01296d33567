/*
 * Runs on the UI thread after loading; it hides the activity's progress and opens the duplicate
 * result screen for the scanned category position.
 */
package app.quatatra;

import app.resources.launcher.ResultLauncher;

public class ShowResultRunnable implements Runnable {

    public final LoadCompletionListener callback;

    public ShowResultRunnable(LoadCompletionListener loadCompletionListener) {
        callback = loadCompletionListener;
    }

    @Override
    public void run() {

        callback.source.fragment.activity.dismissProgress();
        ResultLauncher.openDupResult(callback.source.fragment.activity, callback.source.position);
    }
}

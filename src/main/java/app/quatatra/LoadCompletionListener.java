/*
 * Runs after DupFinder finishes loading. It scans the category that the ScanRunnable asked for,
 * and then shows the result on the UI thread.
 */
package app.quatatra;

import app.callback.CompletionListener;
import app.resources.launcher.DupFinder;

public class LoadCompletionListener implements CompletionListener {

    public final ScanRunnable source;

    public LoadCompletionListener(ScanRunnable scanRunnable) {
        source = scanRunnable;
    }

    @Override
    public void onComplete() {

        DupFinder.getFinder().scanCategory(source.position);
        // The scan above runs on the calling thread first; only the result display is posted to
        // the UI thread.
        source.fragment.activity.runOnUiThread(new ShowResultRunnable(this));
    }
}

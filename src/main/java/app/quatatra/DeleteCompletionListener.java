package app.quatatra;

import app.callback.CompletionListener;
import app.resources.launcher.DupFinder;

/**
 * After everything reloads, scans one category and moves back to the UI thread.
 */
public class DeleteCompletionListener implements CompletionListener {

    public final DeleteRunnable source;

    public DeleteCompletionListener(DeleteRunnable deleteRunnable) {
        source = deleteRunnable;
    }

    @Override
    public void onComplete() {

        DupFinder.getFinder().scanCategory(source.position);
        // Called from a loader thread, so UI work is handed to runOnUiThread.
        source.fragment.activity.runOnUiThread(new UiRefreshRunnable(this));
    }
}

package app.quatatra;

import app.resources.launcher.ResultLauncher;

import com.rendavex.remover.main.DupFragment;

/**
 * Main-thread step that hides progress and opens the result for the scanned category.
 */
public class UiRefreshRunnable implements Runnable {

    public final DeleteCompletionListener callback;

    public UiRefreshRunnable(DeleteCompletionListener deleteCompletionListener) {
        callback = deleteCompletionListener;
    }

    @Override
    public void run() {

        // Must run on the UI thread because it dismisses a dialog and starts a screen.
        DupFragment.ownerActivity(callback.source.fragment).dismissProgress();
        ResultLauncher.openDupResult(DupFragment.parentActivity(callback.source.fragment), callback.source.position);
    }
}

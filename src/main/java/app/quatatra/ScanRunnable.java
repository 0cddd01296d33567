/*
 * Job that asks the shared DupFinder to load and hands it a LoadCompletionListener tied to this
 * runnable, which later scans the category at position.
 */
package app.quatatra;

import app.resources.launcher.DupFinder;

import com.rendavex.remover.main.DupFragment;

public class ScanRunnable implements Runnable {

    public final DupFragment fragment;

    public final int position;

    public ScanRunnable(DupFragment dupFragment, int scanType) {
        fragment = dupFragment;
        position = scanType;
    }

    @Override
    public void run() {

        // Completion continues in LoadCompletionListener, not here.
        DupFinder.getFinder().load(new LoadCompletionListener(this));
    }
}

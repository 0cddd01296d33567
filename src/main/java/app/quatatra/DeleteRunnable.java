package app.quatatra;

import app.resources.launcher.DupFinder;

import com.rendavex.remover.main.DupFragment;

/**
 * Reloads all duplicate data, then scans the category at the given position.
 */
public class DeleteRunnable implements Runnable {

    public final DupFragment fragment;

    public final int position;

    public DeleteRunnable(DupFragment dupFragment, int pos) {
        fragment = dupFragment;
        position = pos;
    }

    @Override
    public void run() {

        // Completion continues in DeleteCompletionListener, not here.
        DupFinder.getFinder().load(new DeleteCompletionListener(this));
    }
}

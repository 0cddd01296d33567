package app.quatatra;

/**
 * Delayed step that asks the fragment to rescan its category.
 */
public class PostRemoveRunnable implements Runnable {

    public final RemoveResultListener state;

    public PostRemoveRunnable(RemoveResultListener removeResultListener) {
        state = removeResultListener;
    }

    @Override
    public void run() {
        // Uses the fragment and position kept by the listener that posted this runnable.
        state.fragment.startScanThread(state.position);
    }

}

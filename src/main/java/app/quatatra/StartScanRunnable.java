package app.quatatra;

/**
 * Delayed step that asks the fragment to rescan its category.
 */
public class StartScanRunnable implements Runnable {

    public final ScanAfterAdCallback state;

    public StartScanRunnable(ScanAfterAdCallback scanAfterAdCallback) {
        state = scanAfterAdCallback;
    }

    @Override
    public void run() {
        // Uses the fragment and position kept by the listener that posted this runnable.
        state.fragment.startScanThread(state.position);
    }

}

package app.quatatra;

/**
 * Delayed step that asks the fragment to rescan its category.
 */
public class StartScanRunnable implements Runnable {

    /**
     * The fragment and position are read only when run() executes, 500 ms after posting.
     */
    public final ScanAfterAdCallback callback;

    public StartScanRunnable(ScanAfterAdCallback scanAfterAdCallback) {
        callback = scanAfterAdCallback;
    }

    @Override
    public void run() {
        // Uses the fragment and position kept by the callback that posted this runnable.
        callback.fragment.startScanThread(callback.position);
    }

}

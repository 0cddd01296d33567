package app.bridedex;

import android.os.HandlerThread;

/**
 * Ensures a worker thread exists, then queues one decode request for a path.
 */
public class IconLoadRunnable implements Runnable {

    public final IconLoader loader;
    public final String path;

	public IconLoadRunnable(IconLoader iconLoader, String p) {
        this.loader = iconLoader;
		path = p;
	}

	@Override
	public void run() {
		// Cancels any pending idle shutdown so the worker is not stopped while this request is
		// queued.
		IconLoader.getUiHandler(loader).removeMessages(3);

		// Holds the loader's lock, as stopWorker does, so concurrent requests share one worker
		// and none is sent to a worker being stopped.
		synchronized (loader) {
			if (IconLoader.getLoaderThread(loader) == null
					|| IconLoader.getLoaderHandler(loader) == null) {
				// If the loader thread or its handler is missing, create them
	            IconLoader.setLoaderThread(loader, new HandlerThread(
	                    "IconHolderLoader"));
	            IconLoader.getLoaderThread(loader).start();
	            // The handler must be bound to the worker's looper so decoding runs off the main
	            // thread.
	            IconLoader.setLoaderHandler(loader, loader.new LoadHandler(
	                    IconLoader.getLoaderThread(loader).getLooper()));
			}
	        IconLoader.getLoaderHandler(loader).obtainMessage(1, path)
					.sendToTarget();
		}
	}

}

package app.bridedex;

import android.os.HandlerThread;

/**
 * Ensures a worker thread exists, then queues one decode request for a path.
 */
public class IconLoadRunnable implements Runnable {

    public final IconLoader loader;
    public final String path;

	public IconLoadRunnable(IconLoader iconLoader, String path) {
        this.loader = iconLoader;
		this.path = path;
	}

	@Override
	public void run() {
		// Cancels any pending idle shutdown so the worker is not stopped while this request is
		// queued.
		loader.uiHandler.removeMessages(3);

		// Holds the loader's lock, as stopWorker does, so concurrent requests share one worker
		// and none is sent to a worker being stopped.
		synchronized (loader) {
			if (loader.loaderThread == null
					|| loader.loaderHandler == null) {
				// If the loader thread or its handler is missing, create them
	            loader.loaderThread = new HandlerThread(
	                    "IconHolderLoader");
	            loader.loaderThread.start();
	            // The handler must be bound to the worker's looper so decoding runs off the main
	            // thread.
	            loader.loaderHandler = loader.new LoadHandler(
	                    loader.loaderThread.getLooper());
			}
	        loader.loaderHandler.obtainMessage(1, path)
					.sendToTarget();
		}
	}

}

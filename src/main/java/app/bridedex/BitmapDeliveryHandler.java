/*
 * Finishes icon loads for IconLoader on the Looper of the thread that built it. Each decoded
 * bitmap goes into the loader's LRU cache and then onto the ImageView still waiting for that path.
 * A delayed idle message later shuts the loader's worker thread down.
 */
package app.bridedex;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.Map;

public class BitmapDeliveryHandler extends Handler {

    public final IconLoader loader;

    public BitmapDeliveryHandler(IconLoader iconLoader) {
        this.loader = iconLoader;
    }

	@Override
	public void handleMessage(Message msg) {
		// 2: a bitmap is ready, 3: idle timeout, stop the worker thread
		switch (msg.what) {
		case 2:
			deliverBitmap((IconLoader.LoadResult) (msg.obj));
			// Each delivery arms a 3-second idle timer. IconLoadRunnable removes every pending
			// timer before it queues more work, so the worker stops only after 3 seconds pass with
			// no new request.
			sendEmptyMessageDelayed(3, 3000);
			break;
		case 3:
			loader.stopWorker();
			break;

		}
	}

	public final void deliverBitmap(IconLoader.LoadResult result) {
 		 String path = result.path;
		loader.lruCache.put(path, result.bitmap);

		for (Map.Entry<ImageView, String> entry : loader.pendingViews.entrySet()) {
			ImageView view = entry.getKey();
            String pendingPath = entry.getValue();
			// Only the first matching view is updated and removed. Breaking right after the
			// removal keeps the loop from touching the changed map.
			if (pendingPath == result.path) { // Found the view
				view.setImageBitmap(result.bitmap);
				loader.pendingViews.remove(view);
				break; // Stop the loop
			}
		}
	}

}

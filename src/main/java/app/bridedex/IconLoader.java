/*
 * Loads thumbnails for APK, image and video files into ImageViews off the UI thread and keeps up
 * to 500 of them cached. loadIcon records the path each view wants in pendingViews and starts an
 * IconLoadRunnable, which creates a single HandlerThread worker if none exists and posts a type-1
 * message to its LoadHandler. The worker decodes the file and posts a type-2 result to uiHandler,
 * a BitmapDeliveryHandler that caches the bitmap and sets it on the waiting view. stopWorker ends
 * the worker after an idle timeout or an out-of-memory error, and the next request creates a new
 * one.
 */
package app.bridedex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IconLoader {
	public final Context context;
	public final boolean enabled;
	/**
	 * Maps each view to the path it currently waits for; a later loadIcon for the same view
	 * overwrites that path.
	 */
	public Map<ImageView, String> pendingViews;
	public final Map<String, Bitmap> bitmapCache;

	public final Map<String, Bitmap> lruCache;
	public Map<String, Long> loadTimes;

    public boolean largeIcons;
    public int iconSize;

	public IconLoader(Context context, boolean enabled, boolean isLargeIcon) {
		this.context = context;
		this.enabled = enabled;
		this.pendingViews = new HashMap<>();
		
		bitmapCache = new HashMap<>();
		// Access-ordered because the third argument is true, so each get or put moves the entry to
		// the end. removeEldestEntry drops the least recently used entry as soon as a 501st is
		// added.
		lruCache = new LinkedHashMap<String, Bitmap>(500, 0.75f, true) {
			public static final long serialVersionUID = 1L;

			@Override
			public boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
				return size() > 500;
			}
		};
		loadTimes = new HashMap<>();

        largeIcons = isLargeIcon;
        // Size scales with screen density; at 480 dpi a small icon is 50 * 3 = 150 px, and at 120
        // dpi 37 px.
        iconSize = (int) ((largeIcons ? 150 : 50) * (context.getResources()
                .getDisplayMetrics().densityDpi / 160f));
	}
	
	/**
	 * Built on the thread that constructs the loader, so deliveries and idle timeouts run on that
	 * thread's Looper.
	 */
	public Handler uiHandler = new BitmapDeliveryHandler(this);

	/**
	 * The worker thread and its handler are set together by IconLoadRunnable and cleared together
	 * by stopWorker.
	 */
	public HandlerThread loaderThread;
	public Handler loaderHandler;

	/**
	 * Does nothing when disabled. A cached path is shown at once without going through the worker.
	 */
	public void loadIcon(ImageView imageView, String path) {
		if (!enabled) {
			return;
		}

		if (lruCache.containsKey(path)) {
            imageView.setImageBitmap(lruCache.get(path));
			return;
		}

		pendingViews.put(imageView, path);
		// This short-lived thread only makes sure the worker exists and queues the path; decoding
		// happens on the worker.
		new Thread(new IconLoadRunnable(this, path)).start();
	}

	/**
	 * Drops the view's pending request. A decode that is already running still finishes and caches
	 * its bitmap, but finds no view to update.
	 */
	public void cancelLoad(ImageView imageView) {
        String oldPath = pendingViews.get(imageView);
		if (oldPath != null) {
			Handler handler = loaderHandler;
			if (handler != null) {
				// removeMessages matches obj by identity, so only a message carrying this same
				// path object is removed.
				handler.removeMessages(1, oldPath);
			}
		}
		pendingViews.remove(imageView);
	}

    class LoadHandler extends Handler {

        public LoadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String path = (String) msg.obj;                   

                // Null comes back for unsupported types, failed decodes and out-of-memory. Nothing
                // is posted then, so the view keeps its current image and its pendingViews entry
                // stays.
                Bitmap coreBitmap = loadThumbnail(path);

                if (coreBitmap != null) {
                    LoadResult result = new LoadResult();
                    result.path = path;
                    result.bitmap = coreBitmap;
                    uiHandler.obtainMessage(2, result).sendToTarget();
                }

            }
        }
    }

	static class LoadResult {
		public String path;
		public Bitmap bitmap;
	}

    /**
     * Picks a loader from FileIconHelper's type checks in the order APK, image, video; any other
     * file gives null.
     */
    public final Bitmap loadThumbnail(String filePath) {
		try {
		if (FileIconHelper.isApk(filePath)) {
            return loadApkIcon(filePath);
        } else if (FileIconHelper.isImage(filePath)) {
            return loadImageThumbnail(filePath);
        } else if (FileIconHelper.isVideo(filePath)) {
            return loadVideoThumbnail(filePath);
        }
     } 
	catch (OutOfMemoryError ex) {
		// On out-of-memory, stops the worker and drops every cache and pending view on the UI
		// thread, which reads them; a later request starts a fresh worker.
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				clearCaches();
			}
		});
		// Called here on the worker itself. quit drops the messages still queued, so other pending
		// paths are not decoded.
		stopWorker();
	}
        return null;
    }

    public final Bitmap loadApkIcon(String filePath) throws OutOfMemoryError {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, 0);
            // getPackageArchiveInfo returns null for an archive it cannot parse. The
            // NullPointerException that follows is caught below and turned into null.
            ApplicationInfo appInfo = info.applicationInfo;
            String apkPath = filePath;
            // Pointing both source paths at the archive lets loadIcon read icon resources from a
            // package that is not installed.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;

            Drawable drawable = appInfo.loadIcon(pm);
            // An icon that is not a BitmapDrawable throws ClassCastException, which is caught as
            // null.
            return ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
            return null;
        }
    }

    public final Bitmap loadVideoThumbnail(String filePath) throws OutOfMemoryError {
        try {
            return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap loadImageThumbnail(String filePath)
            throws OutOfMemoryError {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // Crops and scales to a square of iconSize pixels. A file that decodeFile cannot read
            // gives a null bitmap, and extractThumbnail then returns null.
            return ThumbnailUtils.extractThumbnail(bitmap,
                    iconSize, iconSize);
        } catch (Exception e) {
            return null;
        }
    }

	/**
	 * Runs on the UI thread when posted from loadThumbnail, because that thread reads the maps
	 * being cleared.
	 */
	public void clearCaches() {
		pendingViews.clear();
		bitmapCache.clear();
		lruCache.clear();
		stopWorker();
	}
	
	/**
	 * Synchronized on the loader. Clearing both fields makes the next IconLoadRunnable build a new
	 * thread and handler, and the call does nothing when no worker is running.
	 */
	public final synchronized void stopWorker() {
        if (loaderThread != null) {
            loaderThread.getLooper().quit();
            loaderHandler = null;
            loaderThread = null;
        }
    }

}

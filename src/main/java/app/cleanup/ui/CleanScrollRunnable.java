/*
 * Scrolls the activity's scan log view to its bottom, after casting the activity's binding to the
 * scan log binding type.
 */
package app.cleanup.ui;

import android.view.View;

import app.databinding.ScanLogBaseBinding;
import com.gardaren.freeup.main.CleanActivity;

public class CleanScrollRunnable implements Runnable {

    public final CleanActivity activity;

    public CleanScrollRunnable(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ScanLogBaseBinding) activity.binding).scrollLog.fullScroll(View.FOCUS_DOWN);
    }
}

/*
 * Runnable whose run calls NormalResultActivity.showLeftPanel for the activity given at
 * construction, so that call can be posted or delayed.
 */
package app.ads;

import com.gardaren.comm.NormalResultActivity;

public class ResultStartRunnable implements Runnable {
    public final NormalResultActivity activity;

    public ResultStartRunnable(NormalResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NormalResultActivity.showLeftPanel(activity);
    }
}

/*
 * When a dialog is dismissed, adds one to the stored clean_times count and makes the activity's ad
 * card visible.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import com.gardaren.comm.NormalResultActivity;

public class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final NormalResultActivity activity;

    public ResultDismissListener(NormalResultActivity nrActivity) {
        this.activity = nrActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A key that was never written reads as 0, so the first dismissal stores 1.
        int times = PrefsHelper.getInstance().getDefaultInt("clean_times", 0);
        times++;
        PrefsHelper.getInstance().putDefaultInt("clean_times", times);
        activity.binding.adCardView.setVisibility(View.VISIBLE);
    }
}

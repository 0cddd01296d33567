/*
 * Confirm-button handler for a dialog: it stores 100 under clean_times, closes the dialog, then
 * calls NormalResultActivity.openPlayStore for the held activity.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.gardaren.comm.NormalResultActivity;

public class ResultOkClickListener implements View.OnClickListener {
    public final NormalResultActivity activity;
    public final Dialog dialog;

    public ResultOkClickListener(NormalResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The write comes before dismiss, so a dismiss listener that reads clean_times sees 100.
        PrefsHelper.getInstance().putDefaultInt("clean_times", 100);
        dialog.dismiss();
        NormalResultActivity.openPlayStore(activity);
    }
}

/*
 * Click handler for a dialog button: a click dismisses the dialog passed at construction and does
 * nothing else, unlike ResultOkClickListener, which also writes a preference.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.gardaren.comm.NormalResultActivity;

public class DialogCloseListener implements View.OnClickListener {
    public final NormalResultActivity activity;
    public final Dialog dialog;

    public DialogCloseListener(NormalResultActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

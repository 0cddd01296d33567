/*
 * Handles a click on an APK row's delete control by building a confirmation dialog. The dialog's
 * positive button hands this listener to ApkConfirmDeleteListener, which reads its adapter,
 * holder, apk and position fields.
 */
package app.cleanup.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gardaren.freeup.comm.ApkModel;
import com.mixedupapp.gardaren.R;

public class ApkDeleteClickListener implements View.OnClickListener {

    public final ApkListAdapter adapter;
    public final ApkListAdapter.ApkViewHolder holder;
    public final ApkModel apk;
    /**
     * Captured at bind time; ApkConfirmDeleteListener copies it to the adapter.
     */
    public final int position;

    public ApkDeleteClickListener(ApkListAdapter adapter, ApkListAdapter.ApkViewHolder holder,
                           ApkModel apk, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.apk = apk;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(holder.itemView.getContext());
        // The message is the APK label, a blank line, then the localized delete warning.
        dialogBuilder.setMessage(apk.getLabel() +
                "\n\n" + holder.itemView.getContext().getString(R.string.delete_content));
        // Deletion starts only from the positive button, through ApkConfirmDeleteListener.
        dialogBuilder.setPositiveButton(R.string.delete, new ApkConfirmDeleteListener(this));
        // A null listener means cancel just closes the dialog.
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        dialogBuilder.show();
    }

}

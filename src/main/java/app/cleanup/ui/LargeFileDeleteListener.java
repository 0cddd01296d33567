/*
 * Asks for confirmation before deleting a large file. The positive button hands this listener to
 * LargeFilesDialogClickListener, which can read its public fields.
 */
package app.cleanup.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gardaren.freeup.comm.CommFile;
import com.mixedupapp.gardaren.R;

public class LargeFileDeleteListener implements View.OnClickListener {

    public final LargeFilesAdapter adapter;
    public final LargeFilesAdapter.LargeFileViewHolder holder;
    public final CommFile file;
    /**
     * The list index at bind time.
     */
    public final int position;

    public LargeFileDeleteListener(LargeFilesAdapter adapter, LargeFilesAdapter.LargeFileViewHolder holder,
                                   CommFile file, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(holder.itemView.getContext());
        // The message is the file name, a blank line, then the localized delete warning.
        dialogBuilder.setMessage(file.name +
                "\n\n" + holder.itemView.getContext().getString(R.string.delete_content));
        // Cancel has no listener and only closes the dialog.
        dialogBuilder.setPositiveButton(R.string.delete, new LargeFilesDialogClickListener(this));
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        dialogBuilder.show();
    }

}

/*
 * Row click handler that records the row's position as the adapter's selected position. It then
 * opens the file info screen for the row's file, using the row view's context as the activity.
 */
package app.cleanup.ui;

import android.view.View;

import app.bridedex.Navigator;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.CommFile;

public class LargeFilesOpenListener implements View.OnClickListener {

    public final LargeFilesAdapter adapter;
    public final CommFile file;
    public final int position;
    public final LargeFilesAdapter.LargeFileViewHolder holder;

    public LargeFilesOpenListener(LargeFilesAdapter adapter, int position,
                                  LargeFilesAdapter.LargeFileViewHolder holder, CommFile file) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        Navigator.openFileInfo((BaseActivity) holder.itemView.getContext(), file);
    }
}

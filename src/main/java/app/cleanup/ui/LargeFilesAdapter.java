/*
 * Renders each CommFile row with its name, size, modification time and icon. Each row's click and
 * delete controls get new listeners built from this adapter, the holder, the file and the bound
 * position. Deletion goes through startDeleteTask, which runs DeleteFileTask; that task then calls
 * removeFile, which updates the list and opens a result screen.
 */
package app.cleanup.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridedex.FileUtils;
import app.bridedex.IconLoader;
import app.bridedex.Navigator;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.CommFile;
import com.mixedupapp.gardaren.R;

/**
 * Adapter over a SortedList of large files, one row per file.
 */
public class LargeFilesAdapter extends RecyclerView.Adapter {

    /**
     * Null until setFiles is called; getItemCount treats null as empty.
     */
    public SortedList<CommFile> files;
    public Context context;
    public IconLoader imageLoader;
    /**
     * Holds a position in the files list, because deleteSelectedFile indexes files with it.
     */
    public int selectedPosition;

    public LargeFilesAdapter(Context context) {
        this.context = context;
        this.imageLoader = new IconLoader(context, true, false);
    }

    public void setFiles(SortedList<CommFile> files) {
        this.files = files;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // Lets the RecyclerView bind before setFiles is called.
        if (files == null)
            return 0;
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LargeFileViewHolder vh = (LargeFileViewHolder) holder;
        CommFile file = files.get(position);

        if (file != null) {
            vh.titleView.setText(file.name);
            vh.sizeView.setText(FileUtils.formatBytes(file.size));
            vh.timeView.setText(FileUtils.formatTimestamp(file.lastModified));
            // The resource icon is set first as a placeholder; for files the loaded icon then
            // replaces it.
            vh.headerImage.setImageResource(file.iconId);

            if (!file.isDir) {
                // Cancelling first stops an earlier load, begun for a previous row using this
                // recycled view, from overwriting this row's icon.
                imageLoader.cancelLoad(vh.headerImage);
                imageLoader.loadIcon(vh.headerImage, file.file.getPath());
            }
        }

        // The listeners receive the list index.
        vh.itemView.setOnClickListener(new LargeFilesOpenListener(this, position, vh, file));
        // The listeners keep the position from this bind. A full redraw, as in removeFile, rebinds
        // every row with fresh positions.
        vh.deleteButton.setOnClickListener(new LargeFileDeleteListener(this, vh, file, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LargeFileViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_large_file_item, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof LargeFileViewHolder) {
            // Stops icon loads into views that are leaving the screen.
            imageLoader.cancelLoad(((LargeFileViewHolder) holder).headerImage);
        }
    }

    public void deleteSelectedFile() {
        // Indexes with selectedPosition; the cast needs the adapter's context to be a
        // BaseActivity.
        startDeleteTask(files.get(selectedPosition), (BaseActivity) context);
    }

    public final void startDeleteTask(CommFile file, BaseActivity activity) {
        DeleteFileTask deleteTask = new DeleteFileTask(this, activity, file);
        // THREAD_POOL_EXECUTOR runs deletes in parallel instead of queueing them on the serial
        // default executor.
        deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void removeFile(BaseActivity activity, CommFile file) {
        activity.dismissProgress();
        // SortedList finds the item by comparison and equality, and its callback reports the
        // removal to this adapter.
        files.remove(file);
        // A full redraw so every row is rebound with its new position.
        this.notifyDataSetChanged();
        // The result text is the formatted size of the removed file followed by the localized
        // "deleted" string.
        Navigator.openNormalResult(activity, activity.getString(R.string.large_files),
                FileUtils.formatBytes(file.size) + context.getString(R.string.deleted));
    }

    /**
     * Looks up each row view once, when the holder is created.
     */
    static class LargeFileViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView sizeView;
        public TextView timeView;
        public ImageView headerImage;
        public ImageView deleteButton;

        public LargeFileViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.sizeView = itemView.findViewById(R.id.tv_size);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.headerImage = itemView.findViewById(R.id.im_header);
            this.deleteButton = itemView.findViewById(R.id.im_delete);
        }
    }

}

/*
 * Orders large files for a SortedList by size, largest first, and passes change events to the
 * adapter through SortedListAdapterCallback.
 */
package app.cleanup.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import app.bridedex.FileUtils;
import com.gardaren.freeup.comm.CommFile;
import com.gardaren.freeup.main.LargeFilesActivity;

public class LargeFileSortCallback extends SortedListAdapterCallback<CommFile> {

    public final LargeFilesActivity activity;

    public LargeFileSortCallback(LargeFilesActivity activity, RecyclerView.Adapter adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public int compare(CommFile file1, CommFile file2) {
        if (file1 instanceof CommFile && file2 instanceof CommFile) {
            // Negating compareLong reverses its order, so a larger size sorts before a smaller
            // one.
            return -FileUtils.compareLong(file1.size, file2.size);
        } else {
            return file1.hashCode() - file2.hashCode();
        }
    }

    @Override
    public boolean areContentsTheSame(CommFile oldItem, CommFile newItem) {
        // Uses the same equals test as areItemsTheSame, so an item that is the same item counts as
        // unchanged and is not rebound.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(CommFile item1, CommFile item2) {
        return item1.equals(item2);
    }

}

/*
 * Receives batches of found files, appends them to the activity's sorted list and hides the
 * progress indicator at the end.
 */
package app.cleanup.ui;

import android.view.View;

import app.databinding.FileListBaseBinding;
import com.gardaren.freeup.comm.CommFile;
import com.gardaren.freeup.main.LargeFilesActivity;

import java.util.List;

public class LargeFileObserver extends io.reactivex.subscribers.DisposableSubscriber<List<CommFile>> {

    public final LargeFilesActivity activity;

    public LargeFileObserver(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissProgress();

        // The empty image is set only on completion, so during the scan it keeps whatever
        // visibility it had before.
        if (activity.sortedList.size() == 0) {
            FileListBaseBinding binding = (FileListBaseBinding) activity.binding;
            binding.imageEmpty.setVisibility(View.VISIBLE);
        } else {
            ((FileListBaseBinding) activity.binding)
                    .imageEmpty
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only dismisses the progress indicator; the list keeps the items received so far
        // and the empty image is not changed.
        activity.dismissProgress();
    }

    @Override
    public void onNext(List<CommFile> files) {
        // Each batch is added to the SortedList, which places items by
        // LargeFileSortCallback.compare; the adapter is then fully redrawn.
        activity.sortedList.addAll(files);
        activity.adapter.notifyDataSetChanged();
    }

}

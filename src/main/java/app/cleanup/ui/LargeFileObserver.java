package app.cleanup.ui;

import android.view.View;

import app.databinding.FileListBaseBinding;
import com.gardaren.freeup.comm.CommFile;
import com.gardaren.freeup.main.LargeFilesActivity;

import java.util.List;

/**
 * Fills the sorted list with scan batches and toggles the empty image when the scan finishes.
 */
public class LargeFileObserver extends d.a.k.a_2<List<CommFile>> {

    public final LargeFilesActivity activity;

    public LargeFileObserver(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        activity.dismissProgress();

        // On completion the empty image is shown when no file was added and hidden otherwise.
        if (LargeFilesActivity.getSortedList(activity).size() == 0) {
            FileListBaseBinding _bindingDataBinding = (FileListBaseBinding) LargeFilesActivity.getDataBinding(activity);
            _bindingDataBinding.imageEmpty.setVisibility(View.VISIBLE);
        } else {
            ((FileListBaseBinding) LargeFilesActivity.getBindingView(activity))
                    .imageEmpty
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public void a(Throwable throwable) {
        // On error the progress is only dismissed; the empty image is left unchanged.
        activity.dismissProgress();
    }

    @Override
    public void a(List<CommFile> files) {
        // The whole batch is added and then the whole list is redrawn.
        LargeFilesActivity.getSortedList(activity).addAll(files);
        LargeFilesActivity.getAdapter(activity).notifyDataSetChanged();
    }

}

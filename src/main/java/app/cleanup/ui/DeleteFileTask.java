/*
 * Deletes a large file in the background and then removes it from the adapter. removeFile also
 * dismisses the progress shown before the delete.
 */
package app.cleanup.ui;

import android.os.AsyncTask;

import app.bridedex.FileUtils;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.CommFile;

public class DeleteFileTask extends AsyncTask<Void, Void, Void> {

    public final BaseActivity activity;
    public final CommFile file;
    public final LargeFilesAdapter adapter;

    public DeleteFileTask(LargeFilesAdapter adapter, BaseActivity activity, CommFile file) {
        this.adapter = adapter;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Void doInBackground(Void... params) {
        FileUtils.deleteFileOrDocument(file.file, activity);
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Paired with dismissProgress in LargeFilesAdapter.removeFile, which runs after the
        // delete.
        activity.showProgress();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the UI thread, so the SortedList is changed on the thread that owns it.
        adapter.removeFile(activity, file);
    }

}

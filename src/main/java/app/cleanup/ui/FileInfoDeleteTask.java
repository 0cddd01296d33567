/*
 * Deletes the activity's current file on a worker thread. Progress is shown first on the main
 * thread, and the activity's onFileDeleted is called afterwards, also on the main thread.
 */
package app.cleanup.ui;

import android.os.AsyncTask;

import app.bridedex.FileUtils;
import com.gardaren.freeup.main.FileInfoActivity;

public class FileInfoDeleteTask extends AsyncTask<Void, Void, Void> {

    public final FileInfoActivity activity;

    public FileInfoDeleteTask(FileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        FileUtils.deleteFileOrDocument(activity.fileInfo.file, activity);
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFileDeleted();
    }
}

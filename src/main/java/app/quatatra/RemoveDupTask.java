/*
 * Runs as an AsyncTask in three steps on one DupFileActivity. The progress view is shown before
 * the work starts, and the activity's dupInfo is deleted in the background under its fileType.
 * Afterwards the progress view is dismissed, RESULT_OK is set and the screen is closed before the
 * result screen opens.
 */
package app.quatatra;

import android.app.Activity;
import android.os.AsyncTask;

import app.resources.launcher.FileUtils;
import app.resources.launcher.ResultLauncher;

import com.rendavex.remover.main.DupFileActivity;

import java.util.Collections;

/**
 * Deletes the file the duplicate file screen shows off the main thread, then closes the screen
 * and shows a result.
 */
public class RemoveDupTask extends AsyncTask<Void, Void, Void> {

    public final DupFileActivity dupActivity;

    public RemoveDupTask(DupFileActivity activity) {
        super();
        dupActivity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Wraps the one file in a single-element list so it goes through the same list-based
        // delete.
        FileUtils.deleteDuplicates(dupActivity, Collections.singletonList(dupActivity.dupInfo), dupActivity.fileType);
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        dupActivity.showProgress();
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        dupActivity.dismissProgress();

        // The result is set before onBackPressed so the calling screen receives RESULT_OK when
        // this one finishes.
        dupActivity.setResult(Activity.RESULT_OK);
        dupActivity.onBackPressed();
        ResultLauncher.openNormalResult(dupActivity, FileUtils.fileTypeTitle(dupActivity, dupActivity.fileType), "1\nFile Removed");
    }
}

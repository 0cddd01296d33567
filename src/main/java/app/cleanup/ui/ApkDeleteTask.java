/*
 * Deletes an APK's file off the UI thread and then updates the list. AsyncTask calls onPreExecute,
 * doInBackground and onPostExecute in that order, the first and last on the UI thread.
 */
package app.cleanup.ui;

import android.os.AsyncTask;

import app.bridedex.FileUtils;
import app.bridedex.PackageHelper;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.ApkModel;

public class ApkDeleteTask extends AsyncTask<Void, Void, Void> {

    public final BaseActivity activity;
    public final ApkModel apk;
    public final ApkListAdapter adapter;

    public ApkDeleteTask(ApkListAdapter adapter, BaseActivity activity, ApkModel apk) {
        this.adapter = adapter;
        this.activity = activity;
        this.apk = apk;
    }

    @Override
    public Void doInBackground(Void... params) {
        // The file comes from the package info; the activity is passed in for document-based
        // deletion.
        FileUtils.deleteFileOrDocument(PackageHelper.getApkFile(apk.getPackageInfo()), activity);
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Shown before the background work starts.
        activity.showProgress();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the UI thread after the delete returns, so the adapter is changed on the thread
        // that owns the list.
        adapter.removeApkAndNotify(activity, apk);
    }

}

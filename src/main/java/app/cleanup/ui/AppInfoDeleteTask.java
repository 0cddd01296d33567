/*
 * Deletes the APK file of the activity's current package on a worker thread. Progress is shown
 * first on the main thread, and the activity's onApkDeleted is called afterwards, also on the main
 * thread.
 */
package app.cleanup.ui;

import android.os.AsyncTask;

import app.bridedex.FileUtils;
import app.bridedex.PackageHelper;
import com.gardaren.freeup.main.AppInfoActivity;

public class AppInfoDeleteTask extends AsyncTask<Void, Void, Void> {

    public final AppInfoActivity activity;

    public AppInfoDeleteTask(AppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        FileUtils.deleteFileOrDocument(
                PackageHelper.getApkFile(activity.apkModel.getPackageInfo()), activity);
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
        activity.onApkDeleted();
    }
}

/*
 * Static helpers that open the app's screens. The plain screens are started with an explicit
 * Intent and no extras. openAppInfo and openFileInfo put their model under the "info" extra and
 * start for a result, so the calling BaseActivity gets the outcome in onActivityResult.
 * openNormalResult passes two strings under "name" and "info".
 */
package app.bridedex;

import android.content.Context;
import android.content.Intent;

import com.gardaren.comm.BaseActivity;
import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.comm.ApkModel;
import com.gardaren.freeup.comm.CommFile;
import com.gardaren.freeup.main.ApkManagerActivity;
import com.gardaren.freeup.main.AppInfoActivity;
import com.gardaren.freeup.main.CleanActivity;
import com.gardaren.freeup.main.DetailsActivity;
import com.gardaren.freeup.main.DuplicateCleanerActivity;
import com.gardaren.freeup.main.FileInfoActivity;
import com.gardaren.freeup.main.HomeActivity;
import com.gardaren.freeup.main.LargeFilesActivity;

public class Navigator {


    public static void openApkManager(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added to these plain starts, so context should be an
        // activity. Android rejects such starts from other contexts on many versions.
        context.startActivity(new Intent(context, ApkManagerActivity.class));
    }

    public static void openCleanActivity(Context context) {
        context.startActivity(new Intent(context, CleanActivity.class));
    }

    public static void openDetails(Context context) {
        context.startActivity(new Intent(context, DetailsActivity.class));
    }

    public static void openDuplicateCleaner(Context context) {
        context.startActivity(new Intent(context, DuplicateCleanerActivity.class));
    }

    public static void openHome(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void openLargeFiles(Context context) {
        context.startActivity(new Intent(context, LargeFilesActivity.class));
    }

    /**
     * Request code 0 is also used by openFileInfo, so the caller cannot tell the two results apart
     * by code alone.
     */
    public static void openAppInfo(BaseActivity activity, ApkModel info) {
        Intent intent = new Intent(activity, AppInfoActivity.class);
        intent.putExtra("info", info);
        activity.startActivityForResult(intent, 0);
    }

    public static void openFileInfo(BaseActivity activity, CommFile file) {
        Intent intent = new Intent(activity, FileInfoActivity.class);
        intent.putExtra("info", file);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Both extras are plain strings. "info" is the same key that carries a model in the two
     * methods above.
     */
    public static void openNormalResult(Context context, String name, String info) {
        Intent intent = new Intent(context, NormalResultActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }
}

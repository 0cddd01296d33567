/*
 * Wraps the application's PackageManager for the APK features. It builds ApkModels for installed
 * packages, tests whether they can be launched and lists installed packages. It also hands APK
 * files to the system installer and passes uninstall requests to FileUtils. Each instance fetches
 * the PackageManager once from CApplication when it is built, and create is a plain factory.
 */
package app.bridedex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.ads.Toasts;

import com.gardaren.freeup.CApplication;
import com.gardaren.freeup.comm.ApkModel;
import com.mixedupapp.gardaren.R;

import java.io.File;
import java.util.List;

public class PackageHelper {

    public PackageManager packageManager;

    public PackageHelper() {
        packageManager =
                CApplication.getInstance().getPackageManager();
    }

    public static PackageHelper create() {
        return new PackageHelper();
    }

    @Nullable
    public ApkModel createApkModel(PackageInfo packageInfo) {

        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // publicSourceDir is the installed APK path. A package whose file is gone gives null,
        // which InstalledApkSource skips.
        File apkFile = new File(appInfo.publicSourceDir);
        if (apkFile.exists()) {
            // The label comes from getApplicationLabel, while the size and path come from the APK
            // file itself.
            return new ApkModel(packageInfo, packageManager.getApplicationLabel(appInfo).toString(),
                    apkFile.length(), apkFile.getPath());
        }

        return null;
    }

    public boolean isLaunchable(PackageInfo packageInfo)
    {
        // A package counts as launchable only when getLaunchIntentForPackage finds an entry
        // activity for it.
        return getPackageManager().getLaunchIntentForPackage(packageInfo.packageName)  != null;
    }

    @Nullable
    public static File getApkFile(PackageInfo packageInfo) {
        File file = new File(packageInfo.applicationInfo.publicSourceDir);
        if (file.exists()) {
            return file;
        }

        return null;
    }

    @NonNull
    public PackageManager getPackageManager()
    {
        return packageManager;
    }

    public void uninstallApp(ApkModel model) {
        // Uninstall goes to FileUtils with only the package name.
        FileUtils.uninstallPackage(model.getPackageName());
    }

    public void openApkInstaller(Context context, File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri uri = FileUtils.getUriForFile(apkFile);
            intent.setAction(Intent.ACTION_VIEW);
            // This MIME type makes the system offer its package installer for the file.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch(Exception e) {
            // Any failure to start, such as no activity handling the intent, is logged and shown
            // as a short toast.
            e.printStackTrace();
            Toasts.showShort(R.string.no_app_found);
        }
    }

    public List<PackageInfo> getInstalledPackages()
    {
        // Flags 0 returns each PackageInfo without optional parts such as permissions or
        // activities.
        return getPackageManager().getInstalledPackages(0);
    }

    public void installApk(Context context, ApkModel model)
    {
        // Does nothing when the model's APK file no longer exists.
        File apkFile = getApkFile(model.getPackageInfo());
        if (apkFile != null) {

            openApkInstaller(context, apkFile);
        }
    }
}

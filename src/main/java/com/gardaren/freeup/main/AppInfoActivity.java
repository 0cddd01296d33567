/*
 * Shows details of one ApkModel passed as the "info" extra and offers actions on it: open the
 * system app settings, open the market page, share the APK file, launch, install, uninstall, or
 * delete the APK file. Deleting first asks for confirmation in a dialog. The SD card folder pick
 * returns under request code 100, and only a root choice starts AppInfoDeleteTask on the thread
 * pool. On API 26 and later, installing may go through the unknown-sources settings screen, which
 * returns under code 10086 and retries the install. After a delete, onApkDeleted closes this
 * screen with RESULT_OK and opens a result screen.
 */
package com.gardaren.freeup.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.bridedex.FileUtils;
import app.bridedex.Navigator;
import app.bridedex.PackageHelper;
import app.cleanup.ui.AppInfoDeleteTask;
import app.cleanup.ui.AppInfoSettingsClickListener;
import app.cleanup.ui.AppInfoStorageClickListener;
import app.databinding.AppInfoBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.ApkModel;
import com.mixedupapp.gardaren.R;

public class AppInfoActivity extends BaseActivity<AppInfoBaseBinding> {
    public ApkModel apkModel;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app;
    }

    @Override
    public void readIntentExtras() {
        // Every action here reads apkModel, so this extra must be present before initView runs
        // bindApkInfo.
        apkModel = getIntent().getParcelableExtra("info");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindApkInfo();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.apk_manager);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the unknown-sources settings screen with RESULT_OK retries the install,
        // and installApk checks the permission again.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            installApk();
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            boolean ok = false;
            if (data != null) {
                Uri treeUri = data.getData();
                // Below API 19 no persistable grant is taken; the root check below still decides
                // the outcome.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // Keep the granted access to the chosen folder.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

                }

                if (FileUtils.isSdCardRootUri(treeUri)) {
                    ok = true;
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", treeUri.toString());
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", true);

                } else {
                    Toasts.showLong(this, "Please Select Right SD Card.");
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", false);

                }

            } else {
                Toasts.showLong(this, "Please Select Right SD Card.");
                PrefsHelper.getInstance().putDefaultString("sdCardUri", "");

            }
            // The delete task runs only once access to the SD card root is stored.
            if (ok) {
                startDeleteTask();
            }
        }
    }

    public void onAppInfoClick(View v) {
        // The package: URI built from the package name opens the system details screen for that
        // app.
        Intent intent = new Intent().setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", apkModel.getPackageName(), null));
        startActivity(intent);
    }


    public void onDeleteApkClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(apkModel.getLabel() + "\n\n" + getString(R.string.delete_content));
        // The listener receives this activity; the dialog only asks, and its cancel button does
        // nothing.
        AppInfoStorageClickListener listener = new AppInfoStorageClickListener(this);
        dialog.setPositiveButton(R.string.delete, listener);
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }


    public void onGooglePlayClick(View v) {
        FileUtils
                .openMarketPage(this, apkModel.getPackageName());
    }


    public void onInstallAppClick(View v) {
        installApk();
    }


    public void onOpenAppClick(View v) {
        Intent intent = this.getPackageManager()
                .getLaunchIntentForPackage(apkModel.getPackageName());
        // A package with no launcher activity yields a null intent, and the tap then does nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onShareClick(View v) {
        FileUtils
                .shareFile(this, PackageHelper.getApkFile(apkModel.getPackageInfo()));
    }

    public void onUninstallAppClick(View v) {
        PackageHelper.create().uninstallApp(apkModel);
    }

    public final void startDeleteTask() {
        new AppInfoDeleteTask(this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void bindApkInfo() {
        binding.textVersionName.setText(apkModel.getVersionName());
        binding.textAppName.setText(apkModel.getLabel());
        binding.textSize.setText(apkModel.getSizeText());
        binding.textPkgName.setText(apkModel.getPackageName());
        binding.imageHeader.setImageDrawable(apkModel.getApplicationInfo().loadIcon(getPackageManager()));

        // The selected flag picks which cards show: false hides the app-info, open and uninstall
        // cards, while true hides the install card instead.
        if (!apkModel.isSelected()) {
            binding.cardAppInfo.setVisibility(View.GONE);
            binding.cardOpenApp.setVisibility(View.GONE);
            binding.cardUninstallApp.setVisibility(View.GONE);
        } else {
            binding.cardInstallApp.setVisibility(View.GONE);
        }
    }

    public final void installApk() {
        // From API 26 the app needs the unknown-sources grant. Without it a dialog is shown and
        // the method returns early, so PackageHelper is not called.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // Ask the user to allow installs from unknown sources.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
                DialogInterface.OnClickListener clickListener = new AppInfoSettingsClickListener(this);
                builder.setPositiveButton(R.string.ok_sure, clickListener);
                builder.show();
                return;
            }
        }
        PackageHelper.create().installApk(this, apkModel);
    }

    public final void onApkDeleted() {
        dismissProgress();
        // The result is set before the screen closes, so the caller's onActivityResult sees
        // RESULT_OK. The result screen opens afterwards with the size text followed by the deleted
        // string.
        setResult(Activity.RESULT_OK);
        onBackPressed();

        Navigator.openNormalResult(this, getString(R.string.apk_manager), apkModel.getSizeText() + getString(R.string.deleted));

    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    public final void requestInstallPermission() {
        // The URI uses this app's own package name, not the viewed APK's, because the
        // unknown-sources setting belongs to the requesting app. Request code 10086 routes the
        // return to onActivityResult.
        Uri packageUri = Uri.parse("package:"+getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 10086);
    }
}

/*
 * Main menu screen that shows device storage use, asks for storage permission at start and routes
 * to the cleaner tools. The large-files, APK-manager and empty-folder entries go through an
 * interstitial whose listener opens the screen. The duplicate entry checks permission first; when
 * a request is made, it records pendingAction so that onRequestPermissionsResult can open the
 * chosen screen once access is granted. onResume refreshes the storage figures and swaps a promo
 * text and a download image depending on whether the package in targetPackage can be launched.
 */
package com.gardaren.freeup.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.BidiFormatter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.Toasts;
import app.bridedex.FileUtils;
import app.bridedex.Navigator;
import app.cleanup.ui.HomeDialogClickListener;
import app.cleanup.ui.OpenLargeFilesListener;
import app.cleanup.ui.OpenEmptyFolderListener;
import app.cleanup.ui.OpenApkManagerListener;
import app.databinding.HomeBaseBinding;
import app.resources.launcher.DupFinder;

import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.CApplication;
import com.mixedupapp.gardaren.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<HomeBaseBinding> {

    public static String targetPackage = "com.mixedupapp.recoverfiles";
    /**
     * -1 matches no case in onRequestPermissionsResult, so a grant with no recorded action opens
     * nothing.
     */
    public int pendingAction = -1;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public Toolbar getToolbar() {
        return this.binding.viewTitle.toolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Called for its side effect: on Android M and later without read access, it shows the
        // permission prompt as soon as the screen opens. The return value is ignored here.
        hasStoragePermission();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The click is consumed with no action, since break leads to return true.
            case R.id.menu_more_tools:
                break;
            case R.id.menu_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example")));
                break;
            case R.id.menu_rate_us:
                FileUtils.openRatingPage(this);
                return true;
            default:
                return super.onMenuItemClick(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the read permission requested first by
        // hasStoragePermission. pendingAction 0 to 3 opens the cleaner, large files, APK manager
        // or duplicate cleaner, and any other value does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (pendingAction) {
                case 0:
                    Navigator.openCleanActivity(this);
                    break;
                case 1:
                    Navigator.openLargeFiles(this);
                    break;
                case 2:
                    Navigator.openApkManager(this);
                    break;
                case 3:
                   Navigator.openDuplicateCleaner(this);
                    break;
            }
        } else Toasts.showShort(R.string.storage_permission);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStorageInfo();
        // The check runs on every resume, so the view updates after an install. When the package
        // can be launched the promo text shows and the download image hides; otherwise it is the
        // reverse.
        if (FileUtils.hasLaunchIntent(this, targetPackage)) {
            binding.textAppKillerAd.setVisibility(View.VISIBLE);
            binding.imageDownload.setVisibility(View.GONE);
        } else {
            binding.textAppKillerAd.setVisibility(View.GONE);
            binding.imageDownload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CApplication.getInstance().resetSessionStart();
    }

    public void onEmptyFolderClick(View view) {
        AdManager.getInstance().showInterstitial(new OpenEmptyFolderListener(this));
    }

    public void onDetailClick(View view) {
        Navigator.openDetails(this);
    }

    public void onAppKillerClick(View view) {
        if (FileUtils.hasLaunchIntent(this, targetPackage)) {
            FileUtils.launchApp(this, targetPackage);
        } else {
            showAppKillerDialog();
        }
    }

    public void onDuplicateClick(View view) {
        if (hasStoragePermission()) {
           Navigator.openDuplicateCleaner(this);
        } else pendingAction = 3;
    }

    public void onApkManagerClick(View view) {
        AdManager.getInstance().showInterstitial(new OpenApkManagerListener(this));
    }

    public void onLargeFileClick(View view) {
        AdManager.getInstance().showInterstitial(new OpenLargeFilesListener(this));
    }

    @Override
    public void onBackPressed() {
       // Clears the shared DupFinder's loaded flag before super.onBackPressed leaves the screen.
       DupFinder.getFinder().setLoaded(false);
       super.onBackPressed();
    }

    public final boolean hasStoragePermission() {
        List<String> permissions = new ArrayList<>();
        // Below Android M permissions are granted at install, so true is returned without
        // checking. On M and later only READ_EXTERNAL_STORAGE is tested, but read and write are
        // requested together with request code 0. A false return means the prompt is showing and
        // the answer will arrive in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 0);
            return false;
        } else {
            return true;
        }
    }

    public final void showAppKillerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A null parent is fine here because setView attaches the view to the dialog; the
        // annotation silences the lint warning about it.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_killer, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        TextView btnSure = view.findViewById(R.id.tv_sure);

        // The listener receives the dialog instance created above as well as the activity.
        btnSure.setOnClickListener(new HomeDialogClickListener(this,dialog));
    }


    public final void updateStorageInfo() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Block count times block size, with one factor cast to long so the product does not
        // overflow int on large partitions.
        long total = fs.getBlockCount() * (long) fs.getBlockSize();
        long available = fs.getAvailableBlocks() * (long) fs.getBlockSize();
        long sdCardTotal = 0;
        long sdCardAvailable = 0;
        // External storage is added only when it is not emulated, since emulated external storage
        // lives on the data partition already counted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && !Environment.isExternalStorageEmulated()) {
            StatFs sdCard = new StatFs(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());
            sdCardTotal = sdCard.getBlockCount() * (long) sdCard.getBlockSize();
            total += sdCardTotal;
            sdCardAvailable = sdCard.getAvailableBlocks()
                    * (long) sdCard.getBlockSize();
            available += sdCardAvailable;
        }
        long used = total - available;
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        String strUsedMemory = bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, used));
        String strTotalMemory = bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, total));
        binding.textStorage.setText(strUsedMemory + "/" + strTotalMemory);
        // The int cast truncates the percentage. With a total of 64 GB and 16 GB available, used
        // is 48 GB, p is 75.0 and the text reads "75%"; a value of 75.9 would also show as "75%".
        float p = used * 100f / total;
        binding.textStoragePercent.setText((int) p + "%");
    }
}

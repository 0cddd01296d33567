/*
 * Hosts the APK list fragment and reacts to two results. Code 0 with RESULT_OK removes the
 * fragment's selected entry, and code 100 handles a folder picked for SD card access. When that
 * folder is the SD card root, its URI and a true permission flag are stored in preferences and the
 * fragment deletes its selected APK. Otherwise the stored URI is cleared and a toast asks for the
 * right card.
 */
package com.gardaren.freeup.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.bridedex.FileUtils;
import app.databinding.TitleOnlyBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.mixedupapp.gardaren.R;

public class ApkManagerActivity extends BaseActivity<TitleOnlyBaseBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_apk;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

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

        // The fragment is looked up by its container id each time instead of being kept as a
        // reference.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ApkListFragment fragment =
                    (ApkListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_apk_manager);
            fragment.removeSelectedApk();
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            boolean ok = false;
            if (data != null) {
                Uri treeUri = data.getData();
                // Persistable URI grants exist from API 19; below that the URI is still checked
                // and stored, but no grant is kept.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // Keep the granted access to the chosen folder.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

                }

                // A URI that is not the card root is rejected, so choosing a subfolder leads to a
                // toast and cleared preferences, and nothing is deleted.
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
                // When no intent comes back, only the URI is cleared and the storagePermission
                // value stays as it was.
                Toasts.showLong(this, "Please Select Right SD Card.");
                PrefsHelper.getInstance().putDefaultString("sdCardUri", "");

            }
            // The selected APK is deleted only after access to the SD card root was stored.
            if (ok) {
                ApkListFragment fragment =
                        (ApkListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_apk_manager);
                fragment.deleteSelectedApk();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

/*
 * Scan screen with five buttons, all handled by onClick. A click first checks the storage
 * permission. With the permission granted, the scan is posted through an interstitial ad whose
 * callback carries the scan type. Without it, the button is remembered in pendingScanType and
 * replayed from onRequestPermissionsResult once the grant arrives. The index stored while waiting
 * differs from the scan type posted: images store 0 and post 1, audio 1 and 2, video 2 and 3,
 * documents 3 and 4, and all files 4 and 0.
 */
package com.rendavex.remover.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.ads.AdManager;
import app.ads.Toasts;
import app.quatatra.ScanAfterAdCallback;
import app.quatatra.ScanRunnable;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.resources.binding.ScanBinding;
import app.resources.launcher.DupFinder;

import com.gardaren.comm.BaseFragment;

public class DupFragment extends BaseFragment<ScanBinding> implements View.OnClickListener {
    // Scan button waiting for the storage permission, -1 when none.
    public int pendingScanType = -1;

    @Override
    public int getLayoutRes() {
        return LayoutIds.fragment_dup;
    }

    @Override
    public void loadData() {
        // This fragment is the one listener for all five layouts; onClick tells them apart by view
        // id.
        binding.scanVideoLayout.setOnClickListener(this);
        binding.scanDocLayout.setOnClickListener(this);
        binding.scanImageLayout.setOnClickListener(this);
        binding.scanAudioLayout.setOnClickListener(this);
        binding.scanAllLayout.setOnClickListener(this);
    }

    /**
     * Only the read permission is checked, but read and write are both requested with code 0; the
     * answer comes to onRequestPermissionsResult.
     */
    public final boolean checkStoragePermission() {
        // Below Android M, permissions are granted at install, so no
        // request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        return false;
    }


    public void postScanRequest(Context context, int scanType) {
        // The context argument is unused. The scan type is carried by ScanAfterAdCallback and the
        // scan runs from there.
        AdManager.getInstance().showInterstitial(new ScanAfterAdCallback(this, scanType));
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void initView(Bundle bundle) {
        // Clears the finder's loaded flag and asks for storage at once, before any button is
        // tapped.
        DupFinder.getFinder().setLoaded(false);
        checkStoragePermission();
    }

    public final void startScanThread(int scanType) {
        // The scan runs on a new plain thread with this fragment and the type; nothing here keeps
        // a reference to the thread or stops it.
        new Thread(new ScanRunnable(this, scanType)).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.lv_scan_image) {
            if (checkStoragePermission()) {
                postScanRequest(activity, 1);
            } else {
                // Example: tapping images without permission stores 0; after the grant, case 0
                // posts scan type 1.
                pendingScanType = 0;
            }
        } else if (view.getId() == ViewIds.lv_scan_audio) {
            if (checkStoragePermission()) {
                postScanRequest(activity, 2);
            } else {
                pendingScanType = 1;
            }
        } else if (view.getId() == ViewIds.lv_scan_video) {
            if (checkStoragePermission()) {
                postScanRequest(activity, 3);
            } else {
                pendingScanType = 2;
            }
        } else if (view.getId() == ViewIds.lv_scan_doc) {
            if (checkStoragePermission()) {
                postScanRequest(activity, 4);
            } else {
                pendingScanType = 3;
            }
        } else if (view.getId() == ViewIds.lv_scan_all_file) {
            if (checkStoragePermission()) {
                postScanRequest(activity, 0);
            } else {
                pendingScanType = 4;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the read permission, decides; a denial shows a toast and keeps
        // pendingScanType as it was.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toasts.showLong(activity, ResourceIds.storage_permission);
            return;
        }
        // The value is -1 when no button has waited yet, as after the request from initView, so
        // the default case posts nothing.
        switch (pendingScanType) {
            case 0:
                postScanRequest(activity, 1);
                return;
            case 1:
                postScanRequest(activity, 2);
                return;
            case 2:
                postScanRequest(activity, 3);
                return;
            case 3:
                postScanRequest(activity, 4);
                return;
            case 4:
                postScanRequest(activity, 0);
                return;
            default:
                return;
        }
    }
}

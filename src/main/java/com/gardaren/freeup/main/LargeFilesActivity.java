/*
 * Lists large files found by a background scan and keeps them ordered in a SortedList that feeds
 * LargeFilesAdapter. LargeFileScanner produces CommFile items on an io thread, and they reach
 * LargeFileObserver on the main thread in lists of up to 25. When a detail screen returns
 * RESULT_OK for request 0, the adapter's selected item is dropped from the list. The SD card
 * picker result for request 100 saves the granted URI and then asks the adapter to delete the
 * selected file.
 */
package com.gardaren.freeup.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.util.SortedList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.bridedex.FileUtils;
import app.cleanup.ui.LargeFileObserver;
import app.cleanup.ui.LargeFileScanner;
import app.cleanup.ui.LargeFileSortCallback;
import app.cleanup.ui.LargeFilesAdapter;
import app.databinding.FileListBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.CommFile;
import com.mixedupapp.gardaren.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LargeFilesActivity extends BaseActivity<FileListBaseBinding> {
    public SortedList<CommFile> sortedList;
    public LargeFilesAdapter adapter;

    /**
     * The stream is built at construction but is lazy, so scanning only starts when loadFiles
     * subscribes. BUFFER together with onBackpressureBuffer keeps every scanned item without
     * dropping any. buffer(25) groups items after the switch to the main thread, so 60 files
     * arrive as lists of 25, 25 and 10, with the last list sent on completion.
     */
    public Flowable<List<CommFile>> filesObservable = Flowable.create(new LargeFileScanner(this), BackpressureStrategy.BUFFER)
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .buffer(25);


    @Override
    public int getLayoutRes() {
        return R.layout.activity_large_file;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The list and adapter must exist before loadFiles subscribes, and the progress indicator
        // is shown before the scan starts.
        initList();
        showProgress();
        loadFiles();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.large_files);
    }

    @Override
    public Toolbar getToolbar() {
        return this.binding.viewTitle.toolbar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Guards against removing from an empty list or at a position past its end: with 3
                // items and a selected position of 3, nothing is removed.
                if (this.sortedList.size() == 0) return;
                if (this.sortedList.size() > adapter.getSelectedPosition()) {
                    this.sortedList.removeItemAt(adapter.getSelectedPosition());
                    this.adapter.notifyDataSetChanged();
                }
            }
        }

        // Result of the SD card tree picker
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                boolean startDelete = false;
                if (data != null) {
                    Uri treeUri = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    }
                    // Same SD card root check as the file detail screen. On success the deletion
                    // goes to the adapter's selected file rather than to a separate task.
                    if (FileUtils.isSdCardRootUri(treeUri)) {
                        PrefsHelper.getInstance().putDefaultString("sdCardUri", treeUri.toString());
                        PrefsHelper.getInstance().putDefaultBoolean("storagePermission", true);
                        startDelete = true;
                    } else {
                        Toasts.showLong(this, "Please Select Right SD Card.");
                        PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
                        PrefsHelper.getInstance().putDefaultBoolean("storagePermission", false);
                    }
                } else {
                    Toasts.showLong(this, "Please Select Right SD Card.");
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
                }
                if (startDelete) {
                    adapter.deleteSelectedFile();
                }
            }
        }

    }

    public final void initList() {
        this.adapter = new LargeFilesAdapter(this);
        // The adapter is created first because the sort callback is built with it. The SortedList
        // then reports its ordering and changes through that callback, and setFiles hands the list
        // to the adapter.
        this.sortedList = new SortedList<>(CommFile.class, new LargeFileSortCallback(this, adapter));
        this.adapter.setFiles(sortedList);
        binding.recyclerFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerFiles.setAdapter(this.adapter);
    }

    public final void loadFiles() {
        filesObservable.subscribe(new LargeFileObserver(this));
    }
}

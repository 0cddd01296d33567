/*
 * Displays one file's name, size, modification time, path and icon, and lets the user open, share
 * or delete it. The file arrives as a serialized CommFile under the "info" extra and is held in
 * fileInfo. Deleting goes through a confirmation dialog whose positive button is handled by
 * FileInfoStorageClickListener. When the SD card picker grants a root tree URI, the URI and a
 * permission flag are saved in preferences and FileInfoDeleteTask runs off the main thread.
 * onFileDeleted then closes the screen with RESULT_OK and opens a result page.
 */
package com.gardaren.freeup.main;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.bridedex.FileUtils;
import app.bridedex.IconLoader;
import app.bridedex.Navigator;
import app.cleanup.ui.FileInfoDeleteTask;
import app.cleanup.ui.FileInfoStorageClickListener;
import app.databinding.FileDetailBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.CommFile;
import com.mixedupapp.gardaren.R;

public class FileInfoActivity extends BaseActivity<FileDetailBaseBinding> {
    public CommFile fileInfo;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.large_files);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public void readIntentExtras() {
        // fileInfo stays null until this runs, yet showFileDetails and every click handler
        // dereference it.
        this.fileInfo = (CommFile) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.showFileDetails();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the SD card tree picker
        if (requestCode == 100 && resultCode == RESULT_OK) {
            boolean startDelete = false;
            if (data != null) {
                Uri treeUri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Only the read and write grant bits are kept, because
                    // takePersistableUriPermission accepts just those. Persisting them keeps the
                    // saved sdCardUri usable after restarts.
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                // A tree URI that is not the card root is rejected: the stored URI is overwritten,
                // storagePermission is set to false and no deletion starts.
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
                startDeleteTask();
            }
        }
    }

    public void onOpenAppClick(View view) {
        FileUtils.openFile(this, fileInfo.file, false);
    }

    public void onDeleteApkClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(fileInfo.name + "\n\n" + getString(R.string.delete_content));
        // The actual deletion is left to FileInfoStorageClickListener, which receives this
        // activity; Cancel only dismisses the dialog.
        builder.setPositiveButton(R.string.delete, new FileInfoStorageClickListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    public void onShareClick(View view) {
        FileUtils.shareFile(this, fileInfo.file);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void startDeleteTask() {
        // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queueing behind other
        // AsyncTasks on the default serial executor.
        new FileInfoDeleteTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public final void showFileDetails() {
        binding.textFileName.setText(fileInfo.name);
        binding.textSize.setText(FileUtils.formatBytes(fileInfo.size));
        binding.textTime.setText(FileUtils.formatTimestamp(fileInfo.lastModified));
        binding.textLocation.setText(fileInfo.file.getAbsolutePath());
        // The stored icon resource is shown first. For files, IconLoader then loads an icon from
        // the path into the same view, while folders keep the resource icon.
        binding.imageHeader.setImageResource(fileInfo.iconId);
        if (!fileInfo.isDir) {
            new IconLoader(this, true, false).loadIcon(binding.imageHeader, fileInfo.file.getPath());
        }
    }

    public final void onFileDeleted() {
        dismissProgress();
        // The result is set before onBackPressed finishes the activity, so the caller receives
        // RESULT_OK. The result page message reuses the formatted size still shown in textSize,
        // followed by the deleted string.
        setResult(RESULT_OK);
        onBackPressed();
        Navigator.openNormalResult(this, getString(R.string.large_files), binding.textSize.getText().toString() + getString(R.string.deleted));
    }


}

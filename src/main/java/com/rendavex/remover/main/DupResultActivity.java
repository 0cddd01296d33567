/*
 * Shows the duplicate groups of one scan category and deletes the checked files. readIntentExtras
 * turns the int type extra into a category string, initView fills a DupAdapter from DupFinder's
 * items for that type, and onSelectionChanged, which is also handed to the adapter as its
 * SelectionListener, sums the checked sizes. The delete button asks for confirmation first.
 * executeDeleteTask deletes in the background and then opens the result screen. onActivityResult
 * handles request 0, which drops the selected row, and request 100 from the folder picker, which
 * stores the SD card uri and runs the delete again.
 */
package com.rendavex.remover.main;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.callback.SelectionListener;
import app.quatatra.DupAdapter;
import app.quatatra.ResultConfirmListener;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.binding.ResultBinding;
import app.resources.launcher.DupFinder;
import app.resources.launcher.FileUtils;
import app.resources.launcher.ResultLauncher;

import com.gardaren.comm.BaseActivity;
import com.rendavex.remover.comm.Dup;

import java.util.ArrayList;
import java.util.List;

/**
 * Duplicate groups of one scan category; the checked files are deleted together.
 */
public class DupResultActivity extends BaseActivity<ResultBinding> implements SelectionListener, View.OnClickListener {
    /**
     * The raw category number; it is 0 when the extra is missing, and 0 falls through to others.
     */
    public int type;
    /**
     * A localized string, which fileTypeTitle compares against the same resources to pick the
     * toolbar title and the result title.
     */
    public String fileType;
    public DupAdapter adapter;

    @Override
    public int getLayoutRes() {
        return LayoutIds.activity_dup_result;
    }

    @Override
    public void readIntentExtras() {
        // The scan category as DupFinder.getCategoryItems takes it: 1 images, 2 audios, 3 videos,
        // 4 documents, anything else others.
        type = getIntent().getIntExtra("type", 0);
        // For example, type 3 gives getString(videos), so the toolbar shows scan_video_file; type
        // 7 gives others, which fileTypeTitle maps to scan_all_file.
        fileType = getString(type == 1 ? ResourceIds.images : type == 2 ? ResourceIds.audios
                : type == 3 ? ResourceIds.videos : type == 4 ? ResourceIds.documents : ResourceIds.others);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return FileUtils.fileTypeTitle(this, fileType);
    }

    @Override
    public void initListeners() {
        binding.cardOption.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle bundle) {
        adapter = new DupAdapter(this, fileType, DupFinder.getFinder().getCategoryItems(type), this);
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResult.setAdapter(adapter);
        // Called once here so the size label is set before any click; with nothing checked it
        // shows the formatted size of 0.
        onSelectionChanged();
    }

    /**
     * Shows the total size of the checked files.
     */
    @Override
    public void onSelectionChanged() {
        long size = 0;
        // Only Dup entries count toward the total; any other objects in the adapter list are
        // skipped.
        for (Object item : adapter.items) {
            if (item instanceof Dup && ((Dup) item).isChecked()) {
                // File.length returns 0 for a file that no longer exists, so a file already
                // removed adds nothing.
                size += ((Dup) item).getFile().length();
            }
        }
        binding.tvDeleteSize.setText(FileUtils.formatSize(size));
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceIds.delete_title);
        builder.setMessage(ResourceIds.are_you_sure_to_delete);
        // The delete itself runs in ResultConfirmListener; Cancel only dismisses the dialog.
        builder.setPositiveButton(ResourceIds.delete, new ResultConfirmListener(this));
        builder.setNegativeButton(ResourceIds.cancel, null);
        builder.show();
    }

    /**
     * Deletes the checked files off the main thread, then closes the screen and shows a result.
     */
    public void executeDeleteTask() {
        // The checked files are gathered on the main thread before the task starts, so the
        // background work uses this list and does not read the adapter.
        final List<Dup> checked = new ArrayList<>();
        for (Object item : adapter.items) {
            if (item instanceof Dup && ((Dup) item).isChecked()) {
                checked.add((Dup) item);
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                showProgress();
            }

            @Override
            public Void doInBackground(Void... params) {
                FileUtils.deleteDuplicates(DupResultActivity.this, checked, fileType);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                dismissProgress();
                finish();
                // The message counts the checked files passed to the task: 1 gives "1\nFile
                // Removed", and 3 gives "3\nFiles Removed".
                ResultLauncher.openNormalResult(DupResultActivity.this, FileUtils.fileTypeTitle(DupResultActivity.this, fileType),
                        checked.size() + (checked.size() == 1 ? "\nFile Removed" : "\nFiles Removed"));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 0 comes back from DupFileActivity; OK means the opened file was deleted.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // An out-of-range position is ignored, so a selection that no longer matches the list
            // removes nothing.
            int position = adapter.getSelectedPosition();
            if (position >= 0 && position < adapter.items.size()) {
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                onSelectionChanged();
            }
        }
        // Stays false unless the picker returns a uri that isSdCardUri accepts; only then does the
        // delete run again.
        boolean canDelete = false;
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri data = intent.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Persisting the grant keeps tree access across restarts. The call exists only
                    // from KitKat on, and only the read and write bits of the returned flags are
                    // passed.
                    getContentResolver().takePersistableUriPermission(data, intent.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                }
                if (FileUtils.isSdCardUri(data)) {
                    // Saved under these keys in the default preferences, together with the flag on
                    // the next line.
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", data.toString());
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", true);
                    canDelete = true;
                } else {
                    Toasts.showLong(this, "Please Select Right SD Card.");
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", false);
                }
            } else {
                // A null intent clears the uri but leaves storagePermission as it was, unlike the
                // wrong-volume branch above.
                Toasts.showLong(this, "Please Select Right SD Card.");
                PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
            }
            if (canDelete) {
                // Runs the whole delete again with the adapter's currently checked items.
                executeDeleteTask();
            }
        }
    }
}

/*
 * Shows one file from the 'info' extra, with its name, path, size and a header image, and lets the
 * user open, share or delete it. getToolbarTitle reads the 'type' extra and returns the title; it
 * also sets typeIcon, which updateFileIcon and loadPreviewImage use as the fallback image, and
 * until it runs typeIcon is 0. Deleting starts from a confirm dialog whose listener gets this
 * activity. A result from the SD card picker with request code 100 can also start RemoveDupTask
 * directly.
 */
package com.rendavex.remover.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.ads.PrefsHelper;
import app.ads.Toasts;
import app.ads.AppContext;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.binding.FileItemBinding;
import app.resources.launcher.FileUtils;
import app.quatatra.DeleteConfirmListener;
import app.quatatra.RemoveDupTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.gardaren.comm.BaseActivity;
import com.rendavex.remover.comm.Dup;

import java.io.File;

public class DupFileActivity extends BaseActivity<FileItemBinding> {
    /**
     * Read from the 'info' extra; each file method uses it without a null check.
     */
    public Dup dupInfo;
    /**
     * Compared with the audios, videos, documents, images and others strings to choose the title,
     * the icon and how the file opens.
     */
    public String fileType;
    /**
     * Drawable id set by getToolbarTitle; it keeps its old value when the type matches none of the
     * five strings.
     */
    public int typeIcon;

    @Override
    public int getLayoutRes() {
        return LayoutIds.activity_dup_file;
    }

    @Override
    public void readIntentExtras() {
        fileType = getIntent().getStringExtra("type");
        dupInfo = (Dup) getIntent().getSerializableExtra("info");
    }

    public final void executeDeleteTask() {
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        new RemoveDupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final void bindFileInfo() {
        binding.tvFileName.setText(dupInfo.getFile().getName());
        binding.tvLocation.setText(dupInfo.getFile().getPath());
        // File.length gives 0 for a file that no longer exists.
        binding.tvSize.setText(FileUtils.formatSize(dupInfo.getFile().length()));
        updateFileIcon();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        boolean canDelete = false;
        // Only request code 100 with RESULT_OK is handled; a cancel or any other code does nothing
        // past the super call.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri data = intent.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Masks the result's flags down to the read and write grant bits before
                    // persisting them; this call exists only from KitKat on.
                    getContentResolver().takePersistableUriPermission(data, intent.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                }
                // The URI is stored and the delete run only when it points at an SD card; otherwise
                // the saved URI is cleared.
                if (FileUtils.isSdCardUri(data)) {
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", data.toString());
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", true);
                    canDelete = true;
                } else {
                    Toasts.showLong(this, "Please Select Right SD Card.");
                    PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
                    PrefsHelper.getInstance().putDefaultBoolean("storagePermission", false);
                }
            } else {
                // With no result data the saved URI is cleared, but storagePermission is left as
                // it was.
                Toasts.showLong(this, "Please Select Right SD Card.");
                PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
            }
            // Example: a URI that isSdCardUri accepts is stored, sets canDelete and starts the
            // delete at once, with no second dialog.
            if (canDelete) {
                executeDeleteTask();
            }
        }
    }

    public void onDeleteFileClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is the file name, a blank line, then the delete_content string.
        builder.setMessage(dupInfo.getFile().getName() + "\n\n" + getString(ResourceIds.delete_content));
        builder.setPositiveButton(ResourceIds.delete, new DeleteConfirmListener(this));
        builder.setNegativeButton(ResourceIds.cancel, null);
        builder.show();
    }

    public void onOpenFileClick(View view) {
        // Any failure, such as no app that can handle the intent, is told by a toast.
        try {
            // fileType is dereferenced here, so a missing 'type' extra throws and ends in the
            // no_app_found toast through the catch.
            if (fileType.equals(getString(ResourceIds.audios))) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(dupInfo.getFile().getPath());
                // A file that no longer exists does nothing: no chooser is shown and no toast
                // appears.
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        intent.setDataAndType(Uri.fromFile(file), "audio/*");
                    } else {
                        Uri uriForFile = FileProvider.getUriForFile(AppContext.getInstance().getContext(), "com.gardaren.cleanmyandroid.freeupspace.fileProvider", file);
                        grantUriPermission(getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uriForFile, "audio/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                }
            } else if (fileType.equals(getString(ResourceIds.videos))) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A content URI with a read grant, as the viewer can't open a bare path.
                intent.setDataAndType(app.bridedex.FileUtils.getUriForFile(dupInfo.getFile()), "video/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Complete action using"));
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri fromFile = Uri.fromFile(dupInfo.getFile());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    String mime = singleton.hasExtension(MimeTypeMap.getFileExtensionFromUrl(fromFile.toString())) ? singleton.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fromFile.toString())) : "*/*";
                    intent.setDataAndType(fromFile, mime);
                    startActivity(intent);
                    // Returns here so the Nougat branch below doesn't also run.
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the same provider authority as the audio branch; getUriForFile throws for a
                // path outside the provider's configured roots, and the catch turns that into the
                // toast.
                Uri uriForFile = FileProvider.getUriForFile(AppContext.getInstance().getContext(), "com.gardaren.cleanmyandroid.freeupspace.fileProvider", dupInfo.getFile());
                grantUriPermission(getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                Uri parse = uriForFile;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    parse = Uri.fromFile(dupInfo.getFile());
                }
                intent.setData(parse);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Complete action using"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.showShort(ResourceIds.no_app_found);
        }
    }


    /**
     * The file path goes to Glide; typeIcon shows while loading and on error, and any exception
     * thrown while setting up the request is only logged.
     */
    public final void loadPreviewImage() {
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(dupInfo.getFile().getPath());
            requestBuilder.apply(new RequestOptions().placeholder(typeIcon).error(typeIcon));
            requestBuilder.into(binding.imageHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateFileIcon() {
        // Images and videos go to loadPreviewImage; other files get an icon by case-insensitive
        // name suffix, so BACKUP.ZIP and lib.JAR get ic_zip. The suffix is matched without a dot,
        // so setup.apk and myapk both get ic_android.
        if (fileType.equals(getString(ResourceIds.images)) || fileType.equals(getString(ResourceIds.videos))) {
            loadPreviewImage();
        } else if (dupInfo.getFile().getName().toLowerCase().endsWith("apk")) {
            binding.imageHeader.setImageResource(DrawableIds.ic_android);
        } else if (dupInfo.getFile().getName().toLowerCase().endsWith("zip") || dupInfo.getFile().getName().toLowerCase().endsWith("jar")) {
            binding.imageHeader.setImageResource(DrawableIds.ic_zip);
        } else {
            binding.imageHeader.setImageResource(typeIcon);
        }
    }


    public void onShareClick(View view) {
        FileUtils.shareFile(this, dupInfo.getFile());
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    // Also picks the fallback icon for the file type shown.
    @Override
    public String getToolbarTitle() {
        // The resource string is the receiver of equals, so a null fileType falls through to
        // app_name instead of throwing.
        if (getString(ResourceIds.audios).equals(fileType)) {
            typeIcon = DrawableIds.ic_audio;
            return getString(ResourceIds.scan_audio_file);
        } else if (getString(ResourceIds.videos).equals(fileType)) {
            typeIcon = DrawableIds.ic_video;
            return getString(ResourceIds.scan_video_file);
        } else if (getString(ResourceIds.documents).equals(fileType)) {
            typeIcon = DrawableIds.ic_document;
            return getString(ResourceIds.scan_doc_file);
        } else if (getString(ResourceIds.images).equals(fileType)) {
            typeIcon = DrawableIds.ic_images;
            return getString(ResourceIds.scan_image_file);
        } else if (getString(ResourceIds.others).equals(fileType)) {
            typeIcon = DrawableIds.ic_others;
            return getString(ResourceIds.scan_all_file);
        }
        return getString(ResourceIds.app_name);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView(Bundle bundle) {
        // Needs dupInfo and fileType to have been set by readIntentExtras first.
        bindFileInfo();
    }
}

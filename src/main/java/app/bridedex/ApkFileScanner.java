/*
 * Walks every storage volume depth first and emits one ApkModel for each APK archive that Android
 * can parse, through an RxJava Flowable. subscribe drives the walk by passing each volume path to
 * scanDirectory. scanDirectory lists children through ApkFileFilter, recurses into folders and has
 * the PackageManager from the shared PackageHelper parse each APK file. The stream completes only
 * after every volume has been walked.
 */
package app.bridedex;

import android.content.pm.PackageInfo;

import com.gardaren.freeup.CApplication;
import com.gardaren.freeup.comm.ApkModel;
import com.gardaren.freeup.comm.CommFile;

import io.reactivex.annotations.NonNull;

import java.io.File;

public final class ApkFileScanner implements io.reactivex.FlowableOnSubscribe<ApkModel>
{

    public final PackageHelper packageHelper;

    public ApkFileScanner(PackageHelper packageHelper) {
        this.packageHelper = packageHelper;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.FlowableEmitter<ApkModel> emitter) throws Exception
    {
        for (String path : FileUtils.getStorageVolumes(CApplication.getInstance())) {
            scanDirectory(path, emitter);
        }

        // Runs only after all volumes are walked; an exception thrown during the walk leaves
        // subscribe instead, and Flowable.create turns it into onError.
        emitter.onComplete();
    }

    /**
     * Recursion depth equals folder depth below the volume root, and models are emitted in listing
     * order as they are found.
     */
    public void scanDirectory(String path, io.reactivex.FlowableEmitter<ApkModel> emitter) {
        CommFile file = new CommFile(path);


        if (file.isDir) {
            // listFiles returns null when the path cannot be listed; the null check below skips
            // that folder.
            File[] childFiles = file.file.listFiles(new ApkFileFilter(this));
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    if (childFile.isDirectory()) {
                        scanDirectory(childFile.getPath(), emitter);
                    } else {
                        // Flags 0 asks only for basic package fields; a null result means the
                        // archive could not be parsed, and nothing is emitted for it.
                        PackageInfo info = packageHelper.getPackageManager().getPackageArchiveInfo(childFile.getPath(), 0);
                        if (info != null) {
                            // The label is the file name with ".apk" removed, so "tool.apk"
                            // becomes "tool".
                            ApkModel model = new ApkModel(info, childFile.getName().replace(".apk", ""),
                                    childFile.length(), childFile.getPath());
                            // A model starts out selected when its package is already installed on
                            // the device.
                            model.setSelected(FileUtils.isPackageInstalled(info.packageName));
                            emitter.onNext(model);
                        }
                    }

                }
            }
        }
    }
}

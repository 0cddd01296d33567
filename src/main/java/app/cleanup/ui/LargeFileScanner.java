/*
 * Walks every storage volume depth-first and emits each file that LargeFileFilter accepts, then
 * completes. Subdirectories are entered by recursion, so the call depth grows with directory
 * nesting.
 */
package app.cleanup.ui;

import app.bridedex.FileUtils;
import com.gardaren.freeup.CApplication;
import com.gardaren.freeup.comm.CommFile;
import com.gardaren.freeup.main.LargeFilesActivity;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

public class LargeFileScanner implements io.reactivex.FlowableOnSubscribe<CommFile> {

    public final LargeFilesActivity activity;

    public LargeFileScanner(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.FlowableEmitter<CommFile> emitter) throws Exception {
        // Each returned path is scanned in turn, so items arrive grouped by volume.
        List<String> paths = FileUtils.getStorageVolumes(CApplication.getInstance());

        for (String path : paths) {
            scanDirectory(path, emitter);
        }

        // Completion is signalled only after every volume has been scanned.
        emitter.onComplete();
    }

    public void scanDirectory(String path, io.reactivex.FlowableEmitter<CommFile> emitter) {
        CommFile directory = new CommFile(path);

        // A path that is not a directory is skipped and emits nothing.
        if (directory.isDir) {
            File[] files = directory.file.listFiles(new LargeFileFilter(this));

            // listFiles returns null when the directory cannot be listed, and that directory is
            // then skipped.
            if (files != null) {
                for (File file : files) {
                    // Entries that fail the path check are skipped.
                    if (FileUtils.isExistingPath(file.getPath())) {
                        CommFile convertedFile = new CommFile(file);

                        if (convertedFile.isDir) {
                            // Accepted directories are scanned recursively; only plain files are
                            // emitted.
                            scanDirectory(convertedFile.file.getPath(), emitter);
                        } else {
                            emitter.onNext(convertedFile);
                        }
                    }
                }
            }
        }
    }

}

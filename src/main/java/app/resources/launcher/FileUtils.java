package app.resources.launcher;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.rendavex.remover.comm.Dup;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * File helpers of the duplicate remover; storage, share and delete work is handed on to
 * app.bridedex.FileUtils.
 */
public class FileUtils {

    /**
     * Compares two files byte by byte; a missing file throws.
     */
    public static boolean equalFiles(File file1, File file2) throws IOException {
        InputStream input1 = new BufferedInputStream(new FileInputStream(file1));
        InputStream input2 = new BufferedInputStream(new FileInputStream(file2));
        try {
            int b;
            // Both streams advance by one byte per round until they differ or both return -1 on
            // the same read. A file that is a prefix of the other fails because its -1 meets a
            // real byte.
            do {
                b = input1.read();
                if (b != input2.read()) {
                    return false;
                }
            } while (b != -1);
            // Reached only when both ended on the same read, so equal length is implied.
            return true;
        } finally {
            input1.close();
            input2.close();
        }
    }

    /**
     * Reads up to length bytes into buffer from offset and stops at the end of the stream without
     * throwing; the bytes not read keep their value. Returns the count read.
     */
    public static int readFully(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        int remaining = length;
        while (remaining > 0) {
            // The write position moves past the bytes already read. With offset 4 and length 10,
            // after 3 bytes (remaining 7) the next read starts at index 7.
            int count = input.read(buffer, offset + length - remaining, remaining);
            if (count == -1) {
                break;
            }
            remaining -= count;
        }
        // This is below length only when the stream ended. For example, asking for 10 from a
        // stream with 6 left returns 6.
        return length - remaining;
    }

    /**
     * Skips count bytes from the current position, or fewer at the end of the stream. Returns the
     * count skipped.
     */
    public static long skip(InputStream input, long count) throws IOException {
        long remaining = count;
        while (remaining > 0) {
            long skipped = input.skip(remaining);
            if (skipped <= 0) {
                // skip may stop short before the end; one read tells whether the end was reached.
                if (input.read() == -1) {
                    break;
                }
                // The byte consumed by read() counts as one skipped.
                skipped = 1;
            }
            remaining -= skipped;
        }
        // With count 0 or less the loop never runs, and 0 or count itself comes back unchanged.
        return count - remaining;
    }

    public static String formatSize(long size) {
        return app.bridedex.FileUtils.formatBytes(size);
    }

    public static boolean isSdCardUri(Uri uri) {
        return app.bridedex.FileUtils.isSdCardRootUri(uri);
    }

    public static void shareFile(Context context, File file) {
        app.bridedex.FileUtils.shareFile(context, file);
    }

    /**
     * True when a second external volume (an SD card) is present.
     */
    public static boolean needsSdCardAccess() {
        return app.bridedex.FileUtils.hasMultipleExternalDirs();
    }

    /**
     * Explains the SD card access; the button opens the folder picker through openFolderPicker.
     */
    public static void requestSdCardAccess(Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(LayoutIds.dialog_storage_permission)
                .setPositiveButton(ResourceIds.grant_permission, new DismissClickListener(activity))
                .create()
                .show();
    }

    /**
     * Opens the folder picker; its result comes back to the activity as request 100.
     */
    public static void openFolderPicker(Activity activity) {
        app.bridedex.FileUtils.requestStorageAccess(activity);
    }

    /**
     * Deletes the file of every given Dup, through the SD card tree where plain deletion fails.
     */
    public static void deleteDuplicates(Context context, List<Dup> dups, String fileType) {
        // Each file is deleted on the calling thread. DupResultActivity calls this from
        // doInBackground.
        for (Dup dup : dups) {
            app.bridedex.FileUtils.deleteFileOrDocument(dup.getFile(), context);
        }
    }

    /**
     * The title of a file type's screens, as the duplicate file screen names it.
     */
    public static String fileTypeTitle(Context context, String fileType) {
        // fileType is compared with localized strings, so it must come from the same resources.
        // Any other value, others and null included, falls through to scan_all_file.
        if (context.getString(ResourceIds.audios).equals(fileType)) {
            return context.getString(ResourceIds.scan_audio_file);
        } else if (context.getString(ResourceIds.videos).equals(fileType)) {
            return context.getString(ResourceIds.scan_video_file);
        } else if (context.getString(ResourceIds.documents).equals(fileType)) {
            return context.getString(ResourceIds.scan_doc_file);
        } else if (context.getString(ResourceIds.images).equals(fileType)) {
            return context.getString(ResourceIds.scan_image_file);
        }
        return context.getString(ResourceIds.scan_all_file);
    }
}

/*
 * Gathers static helpers for Android file work: finding storage volumes from environment
 * variables, /proc/mounts, vold.fstab and the app's external files dirs; mapping paths to
 * MediaStore content URIs; deleting files with fallbacks through a saved document tree or a
 * MediaStore row; resolving MIME types; and opening, sharing, launching or uninstalling apps
 * through intents. No instance state exists; the shared state is the static MIME table filled once
 * at class load and the environment-derived constants read at class init. Several helpers use the
 * application instance from CApplication, so it must exist before they are called. getDocumentFile
 * depends on a tree URI saved in preferences under "sdCardUri", and requestStorageAccess opens the
 * tree picker with request code 100.
 */
package app.bridedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import app.ads.Logger;
import app.ads.PrefsHelper;
import app.ads.Toasts;

import com.gardaren.freeup.CApplication;
import com.mixedupapp.gardaren.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Utility methods for files, storage volumes and MediaStore lookups.
 */
public class FileUtils {
    /**
     * Used in getStorageVolumes to split the primary storage path into its segments.
     */
    public static final Pattern SLASH_PATTERN = Pattern.compile("/");
    /**
     * Read once at class load and null where the variable is unset; translateEmulatedPath acts
     * only when all three are non-empty.
     */
    public static final String EMULATED_STORAGE_SOURCE = System.getenv("EMULATED_STORAGE_SOURCE");
    public static final String EMULATED_STORAGE_TARGET = System.getenv("EMULATED_STORAGE_TARGET");
    public static final String EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE");
    /**
     * Fallback table that getMimeType consults only when the platform MimeTypeMap has no entry for
     * the lowercased extension.
     */
    public static final HashMap<String, String> mimeTypes = new HashMap<>();

    static {
        // Text
        mimeTypes.put("asm", "text/x-asm");
        mimeTypes.put("prop", "text/plain");
        mimeTypes.put("rc", "text/plain");
        mimeTypes.put("def", "text/plain");
        mimeTypes.put("in", "text/plain");
        mimeTypes.put("list", "text/plain");
        mimeTypes.put("log", "text/plain");
        mimeTypes.put("pl", "text/plain");
        mimeTypes.put("properties", "text/plain");
        mimeTypes.put("rc", "text/plain");
        // E-book
        mimeTypes.put("epub", "application/epub+zip");
        mimeTypes.put("ibooks", "application/x-ibooks+zip");
        // Calendar
        mimeTypes.put("ifb", "text/calendar");
        // Emails
        mimeTypes.put("eml", "message/rfc822");
        mimeTypes.put("msg", "application/vnd.ms-outlook");
        // Compressed archives
        mimeTypes.put("ace", "application/x-ace-compressed");
        mimeTypes.put("bz", "application/x-bzip");
        mimeTypes.put("bz2", "application/x-bzip2");
        mimeTypes.put("cab", "application/vnd.ms-cab-compressed");
        mimeTypes.put("gz", "application/x-gzip");
        mimeTypes.put("lrf", "application/octet-stream");
        mimeTypes.put("jar", "application/java-archive");
        mimeTypes.put("xz", "application/x-xz");
        mimeTypes.put("Z", "application/x-compress");
        // Shell scripts
        mimeTypes.put("ksh", "text/plain");
        mimeTypes.put("bat", "application/x-msdownload");
        mimeTypes.put("sh", "application/x-sh");
        // SQLites
        mimeTypes.put("db", "application/octet-stream");
        mimeTypes.put("db3", "application/octet-stream");
        // Fonts
        mimeTypes.put("ttf", "application/x-font-ttf");
        mimeTypes.put("otf", "application/x-font-otf");
        mimeTypes.put("psf", "application/x-font-linux-psf");
        // Images
        mimeTypes.put("cgm", "image/cgm");
        mimeTypes.put("btif", "image/prs.btif");
        mimeTypes.put("fst", "image/vnd.fst");
        mimeTypes.put("dwg", "image/vnd.dwg");
        mimeTypes.put("dxf", "image/vnd.dxf");
        mimeTypes.put("fbs", "image/vnd.fastbidsheet");
        mimeTypes.put("pic", "image/x-pict");
        mimeTypes.put("xif", "image/vnd.xiff");
        mimeTypes.put("fpx", "image/vnd.fpx");
        mimeTypes.put("mdi", "image/vnd.ms-mdi");
        mimeTypes.put("npx", "image/vnd.net-fpx");
        mimeTypes.put("pct", "image/x-pict");
        // Audio
        mimeTypes.put("snd", "audio/basic");
        mimeTypes.put("adp", "audio/adpcm");
        mimeTypes.put("au", "audio/basic");
        mimeTypes.put("m2a", "audio/mpeg");
        mimeTypes.put("m3a", "audio/mpeg");
        mimeTypes.put("oga", "audio/ogg");
        mimeTypes.put("spx", "audio/ogg");
        mimeTypes.put("aac", "audio/x-aac");
        mimeTypes.put("mka", "audio/x-matroska");
        // Video
        mimeTypes.put("jpgv", "video/jpeg");
        mimeTypes.put("jpgm", "video/jpm");
        mimeTypes.put("jpm", "video/jpm");
        mimeTypes.put("flv", "video/x-flv");
        mimeTypes.put("mkv", "video/x-matroska");
        mimeTypes.put("mj2", "video/mj2");
        mimeTypes.put("mjp2", "video/mj2");
        mimeTypes.put("mpa", "video/mpeg");
        mimeTypes.put("ogv", "video/ogg");
        mimeTypes.put("avi", "video/x-msvideo");
        mimeTypes.put("f4v", "video/x-f4v");
        mimeTypes.put("m4v", "video/x-m4v");
        mimeTypes.put("mp4", "video/mp4");
        mimeTypes.put("mp3", "audio/mpeg");
        mimeTypes.put("wmv", "video/x-ms-wmv");
        mimeTypes.put("webm", "matroska/webm");
    }

    /**
     * Looks up the MediaStore content URI of a path.
     *
     * @param context    Context used for the query.
     * @param path       File path.
     * @param volumeName MediaStore volume to search.
     * @return Content URI, or null if the path isn't indexed as media.
     */
    public static Uri queryMediaStoreUri(Context context, String path, String volumeName) {
        // Starts from the volume's generic Files table; for image, video or audio paths it is
        // replaced below by the typed media table.
        Uri uri = MediaStore.Files.getContentUri(volumeName);
        boolean image = FileIconHelper.isImage(path);
        // The tests are exclusive, so at most one of the three flags is true: a path classed as
        // image is never tested as video or audio.
        boolean video = image ? false : FileIconHelper.isVideo(path);
        boolean audio = (image || video) ? false : FileIconHelper.isAudio(path);
        // media_type is needed only for the generic Files table, where it tells media rows from
        // plain files; typed tables only need the id.
        String[] projection =
                (image|| video || audio)
                        ? new String[] { "_id" }
                        : new String[] { "_id", "media_type" };

        // Typed tables always use the external content URIs, so for media paths volumeName has no
        // effect on the query.
        if (image) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (video) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (audio) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }


        // The _data column holds the stored absolute path, so the path must match it exactly;
        // toContentUri translates emulated paths first for that reason.
        Cursor cursor = context.getContentResolver().query(uri, projection, "_data = ?", new String[]{path}, null);
        try {
            boolean found = (cursor != null && cursor.moveToNext());
            if (found) {
                // In a typed table any matching row counts as media; in the Files table a
                // media_type of 0 marks a non-media file and the result becomes null.
                boolean isMedia = (image || video || audio || cursor.getInt(cursor
                        .getColumnIndexOrThrow("media_type")) != 0);
                if (isMedia) {
                    // For example, an image row with _id 42 yields the images content URI with
                    // "/42" appended.
                    uri = Uri.withAppendedPath(uri, String.valueOf(cursor.getLong(cursor
                            .getColumnIndexOrThrow("_id"))));
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            return uri;

        } finally {
            // Runs on every exit, including when getColumnIndexOrThrow throws, so the cursor is
            // always released.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Translates an emulated path first so it can match the stored _data value, then tries the
     * "external" volume before "internal"; null when neither has a media row for it.
     */
    public static Uri toContentUri(Context context, File file) {
        String path = translateEmulatedPath(file.getAbsolutePath());
        Uri uri = FileUtils.queryMediaStoreUri(context,path, "external");
        if (uri != null) {
            return uri;
        }

        uri = FileUtils.queryMediaStoreUri(context,path, "internal");
        if (uri != null) {
            return uri;
        }
        return null;
    }


    /**
     * The block size is cast to long before multiplying so a large volume can't overflow int. The
     * threshold is 1024 × 1024 × 1024 bytes; for example 4096-byte blocks × 262144 blocks reach it
     * exactly.
     */
    public static boolean isAtLeastOneGb(String volume) {
        StatFs stat = new StatFs(volume);
        long bytesTotal = (long) stat.getBlockSize() * stat.getBlockCount();
        return bytesTotal >= 1073741824L;
    }
    /**
     * Filters the vold mount points in place. A single survivor is returned; zero or several
     * survivors fall through to a fixed path when primary storage is /storage/sdcard0, and to null
     * otherwise.
     */
    public static String findSecondaryStorage() {
        List<String> dirs = readMountPoints();
        List<String> fstabPaths = readFstabVolumes();
        for (int i = 0; i < dirs.size(); i++) {
            // Before API 18 only volumes listed in the fstab are kept.
            String dir = dirs.get(i);
            if (!fstabPaths.contains(dir) && Build.VERSION.SDK_INT < 18) {
                // Decrementing i after the remove keeps the index on the element that shifted into
                // this slot, so no entry is skipped.
                dirs.remove(i--);
                continue;
            }
            File f = new File(dir);
            if (!f.exists() || !f.isDirectory()) {
                dirs.remove(i--);
                continue;
            }
            if(!isUsableMount(dir)) {
                dirs.remove(i--);
                continue;
            }
            if(!isAtLeastOneGb(dir)) {
                dirs.remove(i--);
                continue;
            }
        }
        if (dirs.size() == 1) {
            return dirs.get(0);
        }

        // The fixed path is returned without checking that it exists or is mounted.
        if (Environment.getExternalStorageDirectory().getAbsolutePath().equals("/storage/sdcard0")) {
           return("/storage/sdcard1");
        }

        return null;
    }
    /**
     * Checks that the mount is neither a system mount nor the primary external storage.
     *
     * @param mount path
     * @return true if the mount should be used
     */
    public static boolean isUsableMount(String mount) {
        // Rejects only an exact match with the primary storage path.
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (primary.equals(mount)) {
            return false;
        }
        // not to use internal mount
        String[] mounts = {
                "/dev", "/mnt/asec", "/mnt/obb", "/system",
                "/data", "/cache", "/efs", "/firmware"
        };
        // The test is a substring match, not a prefix match: "/mnt/media_rw/data1" contains
        // "/data" and is rejected as well.
        for (String m : mounts) {
            if (mount.contains(m)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans /proc/mounts for mount points of vold block devices.
     *
     * @return List of mount points
     */
    public static List<String> readMountPoints() {
        List<String> list = new ArrayList<String>();
        try {
            // Each /proc/mounts line is whitespace-separated as device, mount point, filesystem
            // type and options; only vold block devices are kept.
            Scanner scan = new Scanner(new File("/proc/mounts"));
            while (scan.hasNext()) {
                String line = scan.nextLine();
                if (line.startsWith("/dev/block/vold/")) {
                    String[] lineElements = line.split("[ \t]+");
                    // The second field is the mount point, so "/dev/block/vold/179:1 /mnt/sdcard
                    // vfat rw 0 0" adds "/mnt/sdcard".
                    String element = lineElements[1];

                    list.add(element);
                }
            }
            scan.close();
        } catch (Exception e) {
            // Any failure, including a missing file, returns whatever was collected so far,
            // possibly an empty list.
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Scans vold.fstab for known secondary volume mount points.
     *
     * @return List of mount points
     */
    public static List<String> readFstabVolumes() {
        List<String> list = new ArrayList<String>();
        try {
            // Only "dev_mount" lines are read; their third whitespace-separated field is the mount
            // point.
            Scanner scan = new Scanner(new File("/system/etc/vold.fstab"));
            while (scan.hasNext()) {
                String line = scan.nextLine();
                if (line.startsWith("dev_mount")) {
                    String[] lineElements = line.split("[ \t]+");
                    String element = lineElements[2]; // mount_point

                    // Drops everything from the first colon on, so "/mnt/sdcard:auto" becomes
                    // "/mnt/sdcard".
                    if (element.contains(":")) {
                        element = element.substring(0, element.indexOf(":"));
                    }

                    list.add(element);
                }
            }
            scan.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Give a path, translate it if it points to an emulated path.
     *
     * @param path
     * @return Translated path, or given path if no translation was needed.
     */
    public static String translateEmulatedPath(String path) {
        // We need all three variables for this to work.
        if (!TextUtils.isEmpty(EMULATED_STORAGE_SOURCE) &&
                !TextUtils.isEmpty(EMULATED_STORAGE_TARGET) &&
                !TextUtils.isEmpty(EXTERNAL_STORAGE)) {

            // String.replace rewrites every occurrence of the source prefix, not only the leading
            // one. With source "/mnt/shell/emulated" and target "/storage/emulated",
            // "/mnt/shell/emulated/0/a.jpg" becomes "/storage/emulated/0/a.jpg".
            if (path.startsWith(EMULATED_STORAGE_SOURCE)) {
                String encodedUrl = path.replace(EMULATED_STORAGE_SOURCE, EMULATED_STORAGE_TARGET);
                return encodedUrl;
            }
        }

        return path;
    }


    /**
     * Uses the application instance's PackageManager, so CApplication must already exist; getting
     * package info succeeds for installed packages, and NameNotFoundException means not installed.
     */
    public static  boolean isPackageInstalled(String packagename) {
        PackageManager pm = CApplication.getInstance().getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void uninstallPackage(String packageName) {
        try {
            Uri packageURI = Uri.parse("package:"+packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an activity.
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.getInstance().startActivity(uninstallIntent);
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // When nothing handles ACTION_DELETE, the app management settings screen is opened
            // instead.
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CApplication.getInstance().startActivity(intent);
        }

    }

    /**
     * Null-safe wrapper: a null path counts as not existing instead of reaching new File.
     */
    public static boolean isExistingPath(@Nullable String filePath) {
        return filePath != null && fileExists(filePath);
    }

    public static boolean fileExists(@NonNull String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Get a human readable byte from bytes
     *
     * @param bytes Number of bytes
     * @return string like 2 kB, 2 GB, 2 TB
     */
    @NonNull
    public static String formatBytes(double bytes) {
        // Zero and negative sizes return early, which also keeps log10 from being applied to a
        // value at or below zero.
        if (bytes <= 0)
            return "0 Bytes";

        double k = 1024;
        String[] measure = {"Bytes", "kB", "MB", "GB", "TB"};
        // i is the integer part of the base-1024 logarithm, picking the unit. For 1536 bytes,
        // log10(1536)/log10(1024) ≈ 1.06, so i = 1, 1536 / 1024 = 1.5 and the result is "1.5 kB".
        int i = (int) (Math.log10(bytes) / Math.log10(k));
        // Groups thousands and keeps at most one decimal, so 1,234.56 is shown as "1,234.6".
        DecimalFormat format = new DecimalFormat("#,##0.#");
        return format.format(bytes / Math.pow(k, i)) + " " + measure[i];
    }

    public static void openRatingPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent is limited to a single store app package; resolveActivity checks for a
        // handler first, so a device without that app gets a toast instead of an exception.
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(context.getString(R.string.clean_rate_url)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toasts.showShort(R.string.google_play_not_found);
        }
    }

    public static void openMarketPage(Context context, String packagename) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        // Same store check as openRatingPage, with a details URI built from the package name.
        intent.setData(Uri.parse("market://details?id="+packagename));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toasts.showShort(R.string.google_play_not_found);
        }
    }

    public static void launchApp(Context context, String packagename) {
        try {
            // getLaunchIntentForPackage returns null for a package without a launcher entry;
            // startActivity then throws, and the catch falls back to the store page.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packagename));
        }catch (Exception e) {
            FileUtils.openMarketPage(context, packagename);
        }
    }

    public static void openApp(Context context, String packagename) {
        // Checks for a launch intent first so the store page is shown without relying on the
        // exception path in launchApp.
        if(hasLaunchIntent(context, packagename)) {
            launchApp(context, packagename);
        }else {
            openMarketPage(context, packagename);
        }
    }

    public static boolean hasLaunchIntent(Context context, String packagename) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packagename);
        if(intent == null)
            return false;
        else
            return true;

    }

    /**
     * Looks up the MediaStore files URI of a path, inserting a row if there is none.
     * @param filepath
     * @param context
     * @return
     */
    public static Uri resolveMediaUri(String filepath, Context context) {
        String[] columns = new String[] {
                MediaStore.Images.ImageColumns._ID,
        };

        // Searches the external Files table, newest DATE_ADDED first, so the first row is the most
        // recent entry for the path.
        Uri mediaStoreUri = MediaStore.Files.getContentUri("external");
        Cursor cur = context.getContentResolver().query(
                mediaStoreUri,
                columns,
                MediaStore.Images.ImageColumns.DATA + " = ?",
                new String[] {filepath},
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
        cur.moveToFirst();
        // With no matching row, a new row holding only the DATA path is inserted and its URI
        // returned, so the caller always gets a row to act on.
        if (cur.isAfterLast()) {
            cur.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filepath);
            return context.getContentResolver().insert(
                    MediaStore.Files.getContentUri("external"), values);
        }
        else {
            int imageId = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            Uri uri = MediaStore.Files.getContentUri("external");

            // Builds the Files URI with the row id appended; deleteFileOrDocument passes this URI
            // to ContentResolver.delete on API 19.
            Uri uriToDelete = uri.buildUpon().appendPath(Integer.toString(imageId)).build();
            cur.close();
            return uriToDelete;
        }
    }

    /**
     * Deletes a file, falling back to the storage access framework or the MediaStore.
     * @param file
     * @param context
     * @return
     */
    public static boolean deleteFileOrDocument(@Nullable File file, Context context) {
        // A null file counts as already deleted and returns true.
        if (file == null) {
            return true;
        }

        // If file is a directory, tries to delete its subfiles before.
        boolean deletedRecursive = deleteRecursively(file);

        // Deletes file.
        if (file.delete() || deletedRecursive) {
            return true;
        }

        // Second stage, on API 21 and up and only for files under one of the external storage
        // roots: the path is walked in the saved document tree, and any missing segments are
        // created along the way before the delete.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isInStorageRoot(file, context)) {
            DocumentFile df = getDocumentFile(file, false, context);

            if (df != null) {
                return df.delete();
            }
        }

        // API 19 only: deletes through the file's MediaStore row, inserting one first when none
        // exists; success is judged by whether the file is gone afterwards.
        if (Build.VERSION.SDK_INT == 19) {
            ContentResolver contentResolver = context.getContentResolver();

            try {
                Uri uri = resolveMediaUri(file.getAbsolutePath(), context);

                // Deletes the file through its MediaStore entry.
                contentResolver.delete(uri, null, null);

                return !file.exists();
            } catch (Exception ignored) {
                return false;
            }
        }

        // Every other case reports success only when the file no longer exists.
        return !file.exists();
    }

    /**
     * Try to delete a file. If it's a directory, delete contents recursively first.
     * @return False if the file is null or couldn't be deleted.
     */
    public static boolean deleteRecursively(File file) {
        // Unlike deleteFileOrDocument, a null file returns false here.
        if (file == null) {
            return false;
        }

        boolean deleted;

        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // Results of child deletes are ignored. Only the delete of this file or directory
            // decides the return value. A directory that can't be listed gets no child deletes.
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }

            // File.delete fails on a non-empty directory, so this succeeds only if the child
            // deletes above emptied it.
            deleted = file.delete();
        } else {
            deleted = file.delete();
        }

        return deleted;
    }

    public static boolean hasMultipleExternalDirs() {
        // Returns false before the application instance exists, since the lookup needs a context.
        if(CApplication.getInstance() == null) {
            return false;
        }
        // getExternalFilesDirs returns one entry per storage volume, with null for a volume that
        // isn't available; true only when the first two entries are both present.
        File[] files = ContextCompat.getExternalFilesDirs(CApplication.getInstance(), null);
        if (files.length > 1 && files[0] != null && files[1] != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get a human readable date from a timestamp
     *
     * @param timestamp
     * @return String formatted as "dd.MM.yyyy-KK:mm a"
     */
    public static String formatTimestamp(long timestamp) {
        // Day.month.year, a dash, the hour in 0–11 ("KK"), minutes and the AM/PM marker, in the
        // default locale and time zone.
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy-KK:mm a");
        String dateString = formatter.format(new Date(timestamp));
        return dateString;
    }

    public static void shareFile(Context context, File file) {
        try {
            Intent it = new Intent(Intent.ACTION_SEND);
            Uri uri = getUriForFile(file);
            it.putExtra(Intent.EXTRA_STREAM, uri);
            it.setType("*/*");
            context.startActivity(Intent.createChooser(it, "Share"));

        } catch (Exception e) {
            Toasts.showShort(R.string.no_app_found);
        }
    }

    public static Uri getUriForFile(File file){
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(CApplication.getInstance(),
                    "com.gardaren.cleanmyandroid.freeupspace.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public static void openFile(Context context, File file, boolean askToOpenAllFiles) {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        // Lets the receiving app read the content URI handed to it.
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String mimetype = FileUtils.getMimeType(file);
        try {
            if (mimetype != null && mimetype.trim().length() != 0 && !mimetype.equals("*/*")) {
                Uri uri = null;
                // A MediaStore URI is preferred; the FileProvider or file URI is used only when
                // the path has no media row.
                uri = toContentUri(context, file);
                if(uri == null) {
                    uri = getUriForFile(file);
                }

                it.setDataAndType(uri, mimetype);
                // When true, a chooser is always shown instead of going straight to the default
                // handler.
                if(askToOpenAllFiles) {
                    context.startActivity(Intent.createChooser(it, context.getResources().getString(R.string.open_with)));
                }else {
                    context.startActivity(it);
                }

            } else {
                Toasts.showShort(R.string.no_app_found);
            }

        } catch (Exception e) {
            Toasts.showShort(R.string.no_app_found);
        }
    }

    public static float ratio(long a, long b) {
        // A zero divisor returns 0 instead of Infinity or NaN; ratio(3, 4) gives 0.75.
        return b == 0 ? 0 : (((float)a)/b);
    }

    public static int compareLong(long a, long b) {
        // Returns -1, 0 or 1 by comparison rather than subtraction, so extreme values can't
        // overflow.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static String getMimeType(File file) {
        if (file.isDirectory()) return null;

        String result = null;
        String extension = getFileExtension(file);

        if (!extension.isEmpty()) {
            // convert extension to lower case characters
            extension = extension.toLowerCase(Locale.getDefault());

            MimeTypeMap mtm = MimeTypeMap.getSingleton();
            // The platform map takes precedence; the local table is consulted only when it has no
            // entry.
            String mime = mtm.getMimeTypeFromExtension(extension);

            if (mime != null) {
                result = mime;
            } else {
                result = mimeTypes.get(extension);
            }
        } else {
            result = "*/*";
        }

        if (result == null) {
            result = "*/*";
        }

        return result;
    }

    @NonNull
    public static String getFileExtension(@NonNull File file) {
        if (!file.isFile()) {
            return "";
        }

        String filename = file.getName();
        int dotPos = filename.lastIndexOf('.');
        String extension = "";

        // Takes the text after the last dot, so "a.tar.gz" gives "gz", ".nomedia" gives "nomedia"
        // and "README" gives "".
        if (dotPos != -1) {
            extension = filename.substring(dotPos + 1).toLowerCase();
        }

        return extension;
    }

    public static void requestStorageAccess(Activity activity) {
        try {
            // Opens the system document tree picker; the result comes back to the activity with
            // request code 100, and failures are only logged.
            activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 100);
        }catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    public static DocumentFile getDocumentFile(final File file, final boolean isDirectory, Context context)  {
        // Without a matching external storage root there is no path to map into the tree, so null
        // is returned.
        String baseFolder = findStorageRoot(file, context);
        if(baseFolder == null) {
            return null;
        }

        String relativePath = null;
        boolean originalDirectory = false;
        try {
            String fullPath = file.getCanonicalPath();
            // The relative path is the canonical path minus the root and its separating slash:
            // root "/storage/sdcard1" with "/storage/sdcard1/DCIM/a.jpg" gives "DCIM/a.jpg".
            if(!baseFolder.equals(fullPath))
                relativePath = fullPath.substring(baseFolder.length() + 1);
            else originalDirectory = true;
        } catch (IOException e) {
            return null;
        } catch (Exception f){
            // Any other exception here leads to the tree root itself being returned.
            originalDirectory = true;
        }

        String sdCardUri = PrefsHelper.getInstance().getDefaultString("sdCardUri", "");
        Uri tree = null;
        // An empty saved value means no tree has been granted, so the method returns null.
        if(sdCardUri != null && !sdCardUri.equals("")) tree = Uri.parse(sdCardUri);
        if(tree == null) {
            return null;
        }

        DocumentFile document = DocumentFile.fromTreeUri(context, tree);
        if(originalDirectory) {
            return document;
        }
        // Walks the tree one segment at a time: missing intermediate segments are created as
        // directories, and a missing last segment as a directory when isDirectory is true,
        // otherwise as a file with MIME type "image".
        String[] parts = relativePath.split("\\/");
        for (int i = 0; i < parts.length; i++) {
            DocumentFile nextDocument = document.findFile(parts[i]);
            if(nextDocument == null) {
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = document.createDirectory(parts[i]);
                }
                else {
                    nextDocument = document.createFile("image", parts[i]);
                }
            }
            document = nextDocument;
        }

        return document;
    }

    @TargetApi(21)
    public static boolean isSdCardRootUri(Uri uri) {
        // True for a tree URI from the external storage provider that points at a volume root and
        // not at the primary volume.
        return isExternalStorageDocument(uri) && isTreeRoot(uri) && !isPrimaryVolumeUri(uri);
    }

    @RequiresApi(api = 21)
    public static boolean isPrimaryVolumeUri(Uri treeUri) {
        // Tree document ids from that provider take the form "volume:path", and the primary
        // volume's id contains "primary".
        return isExternalStorageDocument(treeUri) && DocumentsContract.getTreeDocumentId(treeUri).contains("primary");
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // The authority of the platform's external storage documents provider.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    @RequiresApi(api = 21)
    public static boolean isTreeRoot(Uri uri) {
        String docId = DocumentsContract.getTreeDocumentId(uri);
        // A root tree id has nothing after the colon: "primary:" is a root, "primary:DCIM" is not.
        return docId.endsWith(":");
    }

    @TargetApi(19)
    public static boolean isInStorageRoot(File file, Context context) {
        return findStorageRoot(file, context) != null;
    }

    @TargetApi(19)
    public static String findStorageRoot(final File file, Context context) {
        // Compares the canonical path against each root as a string prefix; the first match wins,
        // in the order getExternalFilesDirs lists the volumes.
        String[] roots = getExternalStorageRoots(context);
        try {
            for (String root : roots) {
                if (file.getCanonicalPath().startsWith(root)) {
                    return root;
                }
            }
        }catch (IOException ignored) {
        }

        return null;
    }

    @TargetApi(19)
    public static String[] getExternalStorageRoots(Context context) {
        List<String> roots = new ArrayList<>();
        // Only the part before "/Android/data" is used, so
        // "/storage/emulated/0/Android/data/<pkg>/files/external" yields the root
        // "/storage/emulated/0".
        File[] files = context.getExternalFilesDirs("external");
        for (final File file : files) {
            if (file == null) {
                continue;
            }

            int index = file.getAbsolutePath().lastIndexOf("/Android/data");
            if (index < 0) {
                // Directories without the "/Android/data" segment are logged and skipped.
                Log.d("FileUtils", "Unexpected external file dir: " + file.getAbsolutePath());
            } else {
                String path = file.getAbsolutePath().substring(0, index);
                try {
                    path = new File(path).getCanonicalPath();
                } catch (IOException e) {
                    // Keep non-canonical path.
                }
                roots.add(path);
            }
        }
        // Guarantees at least one root, with a fixed path, when no volume produced one.
        if (roots.isEmpty()) {
            roots.add("/storage/sdcard1");
        }

        return roots.toArray(new String[roots.size()]);
    }

    /**
     * Builds the list from environment variables first, then, depending on the API level, replaces
     * or extends it with the app's external storage roots and a USB mount.
     */
    public static List<String> getStorageVolumes(Context context) {
        List<String> results = new ArrayList<String>();
        String exSto = System.getenv("EXTERNAL_STORAGE");
        String secSto = System.getenv("SECONDARY_STORAGE");
        String emulateSto = System.getenv("EMULATED_STORAGE_TARGET");

        // Without emulated storage, EXTERNAL_STORAGE or a fixed default comes first, followed by
        // each entry of SECONDARY_STORAGE split on the path separator.
        if (TextUtils.isEmpty(emulateSto)) {
            if (TextUtils.isEmpty(exSto)) {
                results.add("/storage/sdcard0");
            } else {
                results.add(exSto);
            }
            if (!TextUtils.isEmpty(secSto)) {
                String[] paths = secSto.split(File.pathSeparator);
                Collections.addAll(results, paths);
            }
        } else {
            String appendName = "";
            // On 4.2 and later, a numeric last segment of the primary storage path is appended to
            // the emulated target: "/storage/emulated/0" yields "0", giving target + "/0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                String[] list = SLASH_PATTERN.split(dir);
                String lastPart = list[list.length - 1];
                boolean isLastPartDigit = true;
                try {
                    // Parsed only as a numeric test; the value is discarded.
                    Integer.valueOf(lastPart);
                } catch (NumberFormatException e) {
                    isLastPartDigit = false;
                }

                if (isLastPartDigit) {
                    appendName = lastPart;
                }
            }

            if (TextUtils.isEmpty(appendName)) {
                results.add(emulateSto);
            } else {
                results.add(emulateSto + File.separator + appendName);
            }

            if(!TextUtils.isEmpty(secSto)) {
                String[] paths = secSto.split(File.pathSeparator);
                Collections.addAll(results, paths);
            }
        }

        // From Marshmallow on, only the roots of the app's external files dirs are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, every environment-derived entry is dropped.
            results.clear();
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] extRoots = getExternalStorageRoots(context);
            for (String extRoot : extRoots) {
                File extFile = new File(extRoot);
                // Adds each readable root not already listed, so duplicates of environment-derived
                // entries are skipped.
                if (!results.contains(extRoot) && FileUtils.isReadableDirectory(extFile)) {
                    results.add(extRoot);
                }
            }
        }
        File usbStorage = findUsbStorage();
        // Any USB mount found is appended last, unless its path is already in the list.
        if(usbStorage != null && !results.contains(usbStorage.getPath()))
            results.add(usbStorage.getPath());

        return results;
    }

    public static File findUsbStorage() {
        File usbStorage = new File("/storage");
        try {
            // Picks the first child of /storage whose name contains "usb" in any case and that can
            // be traversed; if listFiles returns null, the exception is caught and the fixed paths
            // below are tried.
            for(File mount : usbStorage.listFiles()) {
                if(mount.exists() && mount.getName().toLowerCase().contains("usb")) {
                    if(mount.canExecute()) {
                        return mount;
                    }
                }
            }
        }catch (Exception ignored) {
        }
        usbStorage = new File("/mnt/sdcard/usbStorage");
        if(usbStorage.exists() && usbStorage.canExecute())
            return usbStorage;
        usbStorage = new File("/mnt/sdcard/usb_storage");
        if(usbStorage.exists() && usbStorage.canExecute())
            return usbStorage;
        return null;
    }

    public static boolean isReadableDirectory(File file) {
        try {
            // A SecurityException from the checks is caught and reported as false.
            return file != null && file.canRead() && file.isDirectory();
        }catch (Exception ignored) {
        }
        return false;
    }

    public static void showStoragePermissionDialog(Activity activity) {
        // Only a positive button is set; its listener receives the activity.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.dialog_storage_permission)
                .setPositiveButton(R.string.grant_permission, new StorageAccessRequestListener(activity))
                .create();

        dialog.show();
    }
}

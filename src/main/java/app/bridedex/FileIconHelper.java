/*
 * Maps a file's extension, as FileUtils.getFileExtension returns it, to a drawable id. The isApk,
 * isImage, isAudio and isVideo helpers wrap a path in a File and compare the resulting icon id to
 * tell the type. Extensions are compared with equals and contains, so the match is case sensitive
 * on whatever getFileExtension returns.
 */
package app.bridedex;

import com.mixedupapp.gardaren.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the type icon of a file by its extension; the kinds follow the duplicate finder's
 * categories, and anything unknown gets the others icon.
 */
public class FileIconHelper {
    public static final List<String> AUDIOS = Arrays.asList("mp3", "aac", "amr", "m4a", "ogg", "wav", "flac");
    public static final List<String> VIDEOS = Arrays.asList("3gp", "mp4", "mkv", "webm");
    public static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif");
    public static final List<String> DOCUMENTS = Arrays.asList("doc", "docx", "html", "pdf", "txt", "xml", "xlsx");

    public static int getIconRes(File file) {
        String extension = FileUtils.getFileExtension(file);
        // equals is called on the extension, so a null extension throws here. The branches are
        // disjoint, so their order does not change the result; for example, song.flac returns
        // ic_audio.
        if (extension.equals("apk")) {
            return R.drawable.ic_android;
        } else if (extension.equals("zip") || extension.equals("jar")) {
            return R.drawable.ic_zip;
        } else if (extension.equals("vcf")) {
            return R.drawable.ic_vcf;
        } else if (AUDIOS.contains(extension)) {
            return R.drawable.ic_audio;
        } else if (VIDEOS.contains(extension)) {
            return R.drawable.ic_video;
        } else if (IMAGES.contains(extension)) {
            return R.drawable.ic_images;
        } else if (DOCUMENTS.contains(extension)) {
            return R.drawable.ic_document;
        }
        return R.drawable.ic_others;
    }

    public static boolean isApk(String path) {
        // This works by icon identity: ic_android is returned only for apk, so an apk is the only
        // file this accepts.
        return getIconRes(new File(path)) == R.drawable.ic_android;
    }

    public static boolean isImage(String path) {
        // Only jpg, jpeg, png, bmp and gif are accepted; webp is not listed, so it counts as
        // others and returns false.
        return getIconRes(new File(path)) == R.drawable.ic_images;
    }

    public static boolean isAudio(String path) {
        return getIconRes(new File(path)) == R.drawable.ic_audio;
    }

    public static boolean isVideo(String path) {
        return getIconRes(new File(path)) == R.drawable.ic_video;
    }
}

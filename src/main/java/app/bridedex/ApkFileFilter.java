/*
 * Keeps only the entries the APK scan needs from a directory listing: subfolders whose exact name
 * is not in ApkObservables.excludedDirs, and anything whose extension is "apk" in any letter case.
 */
package app.bridedex;

import java.io.File;
import java.io.FileFilter;

public class ApkFileFilter implements FileFilter
{

    public final ApkFileScanner scanner;

    public ApkFileFilter(ApkFileScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public boolean accept(File file)
    {
        // folders that are not excluded, and .apk files
        return file.isDirectory() && !ApkObservables.isExcluded(file.getName(), ApkObservables.excludedDirs)
                || FileUtils.getFileExtension(file).equalsIgnoreCase("apk");
    }
}

/*
 * Keeps directories so the scan can descend into them, and keeps only files above the size limit.
 */
package app.cleanup.ui;

import java.io.File;
import java.io.FileFilter;

public class LargeFileFilter implements FileFilter {

    public final LargeFileScanner scanner;

    public LargeFileFilter(LargeFileScanner scanner) {
        this.scanner = scanner;
    }

    // Directories, or files larger than 20 MiB
    @Override
    public boolean accept(File pathname) {
        // The comparison is strict: a file of exactly 20971520 bytes is rejected, and one of
        // 20971521 bytes is kept.
        return pathname.isDirectory() || pathname.length() > 20971520L;
    }

}

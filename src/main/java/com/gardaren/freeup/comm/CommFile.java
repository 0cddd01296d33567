/*
 * Captures a file's name, size, modified time, directory flag and icon resource once, when it is
 * constructed. Instances are ordered and compared by their File.
 */
package com.gardaren.freeup.comm;

import android.support.annotation.NonNull;

import app.bridedex.FileIconHelper;

import com.mixedupapp.gardaren.R;

import java.io.File;
import java.io.Serializable;

/**
 * Classes encapsulates the features of a common file instance
 */
public class CommFile implements Comparable<CommFile>, Serializable {
    public File file;
    public int iconId;
    public String name;
    public long lastModified;
    public long size;
    public long childItemsCount;
    public boolean isDir;

    public CommFile(String path) {
        this(new File(path));
    }

    public CommFile(File file) {
        this.file = file;
        isDir = file.isDirectory();
        // Directories keep size 0 and get the folder icon, and this constructor leaves
        // childItemsCount at 0.
        if (!isDir) {
            size = file.length();
            iconId = FileIconHelper.getIconRes(file);
        } else {
            iconId = R.drawable.ic_large_folder;
        }
        lastModified = file.lastModified();
        name = file.getName();
    }

    @Override
    public int compareTo(@NonNull CommFile commFile) {
        // Orders by the File's abstract path, which matches equals, so two instances for one path
        // compare as 0.
        return file.compareTo(commFile.file);
    }

    /**
     * Equal by file, and hashCode follows the file, so hash-based collections treat equal
     * instances as the same key.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CommFile) {
            return ((CommFile) obj).file.equals(this.file);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

}

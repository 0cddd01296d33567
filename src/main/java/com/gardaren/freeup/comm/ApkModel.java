/*
 * Holds one APK's package info with its trimmed label, upper-cased initial, byte size and
 * formatted size text, plus a selection flag that starts true. It moves between screens as a
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order. Models
 * sort case-insensitively by label.
 */
package com.gardaren.freeup.comm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import app.bridedex.ApkModelCreator;
import app.bridedex.FileUtils;

public class  ApkModel
        implements Comparable<ApkModel>, Parcelable
{
    public static final Creator<ApkModel> CREATOR = new ApkModelCreator();

    public boolean selected = true;
    public PackageInfo packageInfo;
    public String label;
    public long size;
    public String sizeText;

    public char initial;

    public ApkModel(PackageInfo pkgInfo, String label, long size,
                    String sourceDir)
    {
        this.packageInfo = pkgInfo;
        this.label = label.trim();
        // The initial is taken from the trimmed label; an empty label throws here.
        this.initial = Character.toUpperCase(this.label.charAt(0));
        this.size = size;
        this.sizeText = FileUtils.formatBytes(size);

        ApplicationInfo appInfo = pkgInfo.applicationInfo;

        // On API 8 and later the given path is written into the ApplicationInfo held by this
        // package info, so later reads of sourceDir or publicSourceDir on it return this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            appInfo.sourceDir = sourceDir;
            appInfo.publicSourceDir = sourceDir;
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ApplicationInfo getApplicationInfo() {
        return packageInfo.applicationInfo;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getPackageName() {
        return packageInfo.packageName;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getVersionName() {
        return packageInfo.versionName;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.packageInfo, flags);
        // The char initial travels as an int and is cast back on read. These six writes match the
        // reads in the Parcel constructor one for one, so a field added here needs a read at the
        // same position there.
        out.writeInt(this.initial);
        out.writeString(this.label);
        out.writeLong(this.size);
        out.writeString(this.sizeText);
        out.writeByte((byte) (selected ? 1 : 0));
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int compareTo(@NonNull ApkModel another) {
        // The comparison ignores case, so labels that differ only in case, such as "maps" and
        // "Maps", compare as 0.
        return label.compareToIgnoreCase(another.label);
    }

    public ApkModel(Parcel in) {
        this.packageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
        this.initial = (char) in.readInt();
        this.label = in.readString();
        this.size = in.readLong();
        this.sizeText = in.readString();
        selected = in.readByte() != 0;
    }
}

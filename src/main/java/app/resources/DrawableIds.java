/*
 * Mirrors eight file type icon ids from R as constants with the same values. FileIconHelper
 * returns the R ids directly, so a value from either class compares equal.
 */
package app.resources;

import com.mixedupapp.gardaren.R;

/**
 * File type icons of the duplicate remover, taken from R.
 */
public final class DrawableIds {
    public static final int ic_android = R.drawable.ic_android;
    public static final int ic_audio = R.drawable.ic_audio;
    public static final int ic_document = R.drawable.ic_document;
    public static final int ic_images = R.drawable.ic_images;
    public static final int ic_others = R.drawable.ic_others;
    public static final int ic_vcf = R.drawable.ic_vcf;
    public static final int ic_video = R.drawable.ic_video;
    public static final int ic_zip = R.drawable.ic_zip;
}

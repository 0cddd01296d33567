/*
 * Mirrors view ids of the duplicate remover's layouts from R, one constant per id with the same
 * value, so a lookup through either class finds the same view. The lv_scan_ fields cover five scan
 * categories: all files, audio, documents, images and video.
 */
package app.resources;

import com.mixedupapp.gardaren.R;

/**
 * View ids of the duplicate remover's layouts, taken from R.
 */
public final class ViewIds {
    public static final int checked = R.id.checked;
    public static final int cv_extract_apk = R.id.cv_extract_apk;
    public static final int cv_open_app = R.id.cv_open_app;
    public static final int cv_option = R.id.cv_option;
    public static final int im_header = R.id.im_header;
    public static final int image = R.id.image;
    public static final int lv_content = R.id.lv_content;
    public static final int lv_scan_all_file = R.id.lv_scan_all_file;
    public static final int lv_scan_audio = R.id.lv_scan_audio;
    public static final int lv_scan_doc = R.id.lv_scan_doc;
    public static final int lv_scan_image = R.id.lv_scan_image;
    public static final int lv_scan_video = R.id.lv_scan_video;
    public static final int name = R.id.name;
    public static final int path = R.id.path;
    public static final int play = R.id.play;
    public static final int rv_result = R.id.rv_result;
    public static final int size = R.id.size;
    public static final int tv_delete_size = R.id.tv_delete_size;
    public static final int tv_file_name = R.id.tv_file_name;
    public static final int tv_location = R.id.tv_location;
    public static final int tv_size = R.id.tv_size;
    /**
     * A single id used across layouts; which view it finds depends on the root that findViewById
     * is called on.
     */
    public static final int tv_title = R.id.tv_title;
}

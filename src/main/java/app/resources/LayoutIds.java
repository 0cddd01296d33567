/*
 * Mirrors the duplicate remover's layout ids from R as constants with equal values.
 * DupResultActivity takes its content layout, activity_dup_result, from here.
 */
package app.resources;

import com.mixedupapp.gardaren.R;

/**
 * Layout ids of the duplicate remover, taken from R.
 */
public final class LayoutIds {
    public static final int activity_dup_file = R.layout.activity_dup_file;
    public static final int activity_dup_result = R.layout.activity_dup_result;
    public static final int adapter_dup = R.layout.adapter_dup;
    public static final int adapter_dup_title = R.layout.adapter_dup_title;
    public static final int dialog_storage_permission = R.layout.dialog_storage_permission;
    public static final int fragment_dup = R.layout.fragment_dup;
}

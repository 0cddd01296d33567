/*
 * Tells a SortedList how to order APK entries and when two entries match, and passes list changes
 * on to the given adapter. Order follows the entries' own compareTo, while both item identity and
 * content equality compare only package names.
 */
package app.cleanup.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import com.gardaren.freeup.comm.ApkModel;
import com.gardaren.freeup.main.ApkListFragment;

public class ApkSortedCallback extends SortedListAdapterCallback<ApkModel> {

    public final ApkListFragment listFragment;

    public ApkSortedCallback(ApkListFragment listFragment, RecyclerView.Adapter adapter) {
        super(adapter);
        this.listFragment = listFragment;
    }

    @Override
    public int compare(ApkModel o1, ApkModel o2) {
        return o1.compareTo(o2);
    }

    @Override
    public boolean areContentsTheSame(ApkModel oldItem, ApkModel newItem) {
        return oldItem.getPackageName().equals(newItem.getPackageName());
    }

    @Override
    public boolean areItemsTheSame(ApkModel item1, ApkModel item2) {
        return item1.getPackageName().equals(item2.getPackageName());
    }
}

/*
 * Shows APKs in a RecyclerView backed by a SortedList of ApkModel that the adapter reads. initView
 * builds the list and adapter first, shows the activity's progress, then starts loading. User APKs
 * come from scanApks and installed ones from listInstalledApks, and both are delivered to
 * ApkLoadCallback in pages of getPageSize items.
 */
package com.gardaren.freeup.main;

import android.os.Bundle;
import android.support.v7.util.SortedList;
import android.support.v7.widget.LinearLayoutManager;

import app.bridedex.ApkObservables;
import app.cleanup.ui.ApkListAdapter;
import app.cleanup.ui.ApkLoadCallback;
import app.cleanup.ui.ApkSortedCallback;
import app.databinding.ApkListBaseBinding;

import com.gardaren.comm.BaseFragment;
import com.gardaren.freeup.comm.ApkModel;
import com.mixedupapp.gardaren.R;

public class  ApkListFragment extends BaseFragment<ApkListBaseBinding> {
    public ApkListAdapter adapter;
    public SortedList<ApkModel> apkList;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apk;
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();

        activity.showProgress();
        loadApks();
    }

    public final void setupList() {
        adapter = new ApkListAdapter(activity, isUserApps());
        apkList = new SortedList<>(ApkModel.class, new ApkSortedCallback(this, adapter));
        adapter.setApkList(apkList);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Buffering groups the emitted models so each delivery carries up to 25 at once; for example,
     * 60 models arrive as 25, 25 and 10.
     */
    public final void loadApks() {

        (isUserApps() ?
                ApkObservables.scanApks().buffer(getPageSize()) :
                ApkObservables.listInstalledApks().buffer(getPageSize()))
                .subscribe(new ApkLoadCallback(this));
    }

    public int getPageSize() {
        return 25;
    }

    public boolean isUserApps() {
        return true;
    }

    public void removeSelectedApk() {
        // The bound check skips removal when the adapter's position is at or past the end, such as
        // position 5 in a list of 5.
        if (apkList.size() > adapter.getPosition()) {
            apkList.removeItemAt(adapter.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteSelectedApk() {
        adapter.deleteSelected();
    }
}

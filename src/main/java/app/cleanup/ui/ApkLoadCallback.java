package app.cleanup.ui;

import android.view.View;

import app.databinding.ListLayoutBinding;
import com.gardaren.freeup.comm.ApkModel;
import com.gardaren.freeup.main.ApkListFragment;

import java.util.List;

public class ApkLoadCallback extends d.a.k.a_2<List<ApkModel>> {

    public final ApkListFragment fragment;

    public ApkLoadCallback(ApkListFragment fragment) {
        this.fragment = fragment;
    }

    // Hides the progress and shows the empty view when no APK was found.
    @Override
    public void c() {
        ApkListFragment.getAttachedActivity(fragment).dismissProgress();

        // Both branches fetch the binding from the fragment, through two different accessors.
        if (ApkListFragment.getApkList(fragment).size() == 0)
            ((ListLayoutBinding) ApkListFragment.getBinding(fragment)).emptyImage.setVisibility(View.VISIBLE);
        else
            ((ListLayoutBinding) ApkListFragment.getViewBinding(fragment)).emptyImage.setVisibility(View.GONE);
    }

    @Override
    public void a(List<ApkModel> apkModels) {
        ApkListFragment.getApkList(fragment).addAll(apkModels);
        ApkListFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
        ApkListFragment.getHostActivity(fragment).dismissProgress();
    }
}

package app.cleanup.ui;

import android.view.View;

import app.databinding.ApkListBaseBinding;
import com.gardaren.freeup.comm.ApkModel;
import com.gardaren.freeup.main.ApkListFragment;

import java.util.List;

public class ApkLoadCallback extends io.reactivex.subscribers.DisposableSubscriber<List<ApkModel>> {

    public final ApkListFragment fragment;

    public ApkLoadCallback(ApkListFragment fragment) {
        this.fragment = fragment;
    }

    // Hides the progress and shows the empty view when no APK was found.
    @Override
    public void onComplete() {
        fragment.activity.dismissProgress();

        // Both branches fetch the binding from the fragment.
        if (fragment.apkList.size() == 0)
            ((ApkListBaseBinding) fragment.binding).emptyImage.setVisibility(View.VISIBLE);
        else
            ((ApkListBaseBinding) fragment.binding).emptyImage.setVisibility(View.GONE);
    }

    @Override
    public void onNext(List<ApkModel> apkModels) {
        fragment.apkList.addAll(apkModels);
        fragment.adapter.notifyDataSetChanged();
    }

    // A failed scan ends as a finished one, so the empty view shows when nothing was found.
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onComplete();
    }
}

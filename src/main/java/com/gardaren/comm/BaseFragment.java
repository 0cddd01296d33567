/*
 * Fragment base that inflates its data-bound layout once, runs bindViews, initView and loadData
 * only on that first creation, and returns the same cached root view on every later onCreateView
 * call.
 */
package com.gardaren.comm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    /**
     * Cast from the host on first view creation, so the host must be a BaseActivity.
     */
    public BaseActivity activity;

    public abstract void loadData();

    public abstract int getLayoutRes();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void bindViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        // A non-null binding means the view was built before, so the setup hooks do not run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);

            bindViews();
            initView(savedInstanceState);
            loadData();
        }

        // Detach the cached root from its previous parent before reusing it
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }

        return binding.getRoot();
    }
}

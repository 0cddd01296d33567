/*
 * Shows the duplicate-cleaner layout under a toolbar titled with the duplicate_remover string.
 * Every setup hook is empty, so the screen's content comes from the layout itself, and leaving by
 * back press marks the shared DupFinder as cancelled.
 */
package com.gardaren.freeup.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import app.databinding.TitleWrapBaseBinding;
import app.resources.launcher.DupFinder;

import com.gardaren.comm.BaseActivity;
import com.mixedupapp.gardaren.R;

public class DuplicateCleanerActivity extends BaseActivity<TitleWrapBaseBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_duplicate_cleaner;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.duplicate_remover);
    }

    @Override
    public Toolbar getToolbar() {
        return this.binding.viewTitle.toolbar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       // This runs after super.onBackPressed, so the cancelled flag is set on the shared finder
       // while this screen is finishing.
       DupFinder.getFinder().setCancelled(true);
    }
}

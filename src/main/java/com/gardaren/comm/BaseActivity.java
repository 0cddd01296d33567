/*
 * Base for data-bound screens: onCreate optionally locks portrait, inflates the subclass layout
 * into the typed binding, then calls readIntentExtras, setupToolbar, initView and initListeners in
 * that order, so subclasses can use intent data in their title and views. The toolbar's home
 * button is routed to onBackPressed, pause and resume are forwarded to the analytics agent, and
 * one lazily created loading dialog is shared by showProgress and dismissProgress.
 */
package com.gardaren.comm;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import app.ads.LoadingDialog;
import app.ads.Logger;
import app.ads.Marker;
import app.ads.StringIds;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Marker,
        Toolbar.OnMenuItemClickListener {

    /**
     * Set in onCreate and stays null when getLayoutRes returns -1, so subclass code touching it
     * must not run in that case.
     */
    public T binding;

    /**
     * Created on the first showProgress and reused after that; dismissProgress nulls it, so the
     * next show builds a fresh dialog.
     */
    public LoadingDialog progressDialog = null;

    public abstract int getLayoutRes();

    public abstract Toolbar getToolbar();

    public abstract void readIntentExtras();

    public abstract void initListeners();

    public abstract void initView(Bundle savedInstanceState);

    public abstract String getToolbarTitle();

    /**
     * Subclasses return false to keep the default orientation behaviour.
     */
    public boolean shouldLockPortrait() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        int layoutId = getLayoutRes();
        // A layout id of -1 skips the content view and all four setup hooks.
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            // Extras are read before setupToolbar because getToolbarTitle may return a value taken
            // from the intent.
            readIntentExtras();
            setupToolbar();
            initView(savedInstanceState);
            initListeners();
        }
    }

    public final void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String title = getToolbarTitle();
            // A null or empty title falls back to the app_name string.
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(StringIds.app_name);
            }
            setSupportActionBar(toolbar);
            // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves toolbar menu clicks unhandled here; subclasses override this to
        // act on them.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Any exception thrown while dismissing is logged with its stack trace instead of propagating
     * to the caller.
     */
    public void dismissProgress() {
        try {
            // A destroyed activity has lost its window, so dismissing is skipped there.
            if (isDestroyed()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            Logger.log(Log.getStackTraceString(ex));
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }

        progressDialog.show();
    }
}

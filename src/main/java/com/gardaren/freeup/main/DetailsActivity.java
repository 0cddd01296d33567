/*
 * Shows a device summary: battery level, temperature and model from battery broadcasts, RAM use,
 * and storage use of the data partition plus any non-emulated external volume. initView registers
 * the battery receiver and fills the RAM and storage views once. onDestroy unregisters the
 * receiver, and setting it to null keeps a second call from unregistering it twice.
 */
package com.gardaren.freeup.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.text.BidiFormatter;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;

import app.bridedex.FileUtils;
import app.databinding.DeviceInfoBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.mixedupapp.gardaren.R;
import com.umeng.analytics.MobclickAgent;

public class DetailsActivity extends BaseActivity<DeviceInfoBaseBinding> {
    public BatteryReceiver batteryReceiver;
    /**
     * Index 0 holds used RAM bytes and index 1 holds total RAM bytes; both stay 0 until
     * updateMemoryInfo reads them.
     */
    public long[] memoryValues = new long[]{0, 0};


    @Override
    public int getLayoutRes() {
        return R.layout.activity_detail;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "scan_result");
        batteryReceiver = new BatteryReceiver();
        // Battery-changed is a sticky broadcast, so the receiver fires with the latest values
        // right after registering and again on each change.
        registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        updateStorageInfo();
        updateMemoryInfo();
        onStorageReady();

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void onStorageReady() {

    }

    @Override
    public void onDestroy() {
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        super.onDestroy();
    }

    public final void updateMemoryInfo() {
        // MemoryInfo.totalMem exists from API 16, hence this check; on older devices the RAM views
        // stay as laid out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            binding.ramList.setVisibility(View.VISIBLE);
            try {
                long m_totalMem, m_availMem;

                memoryValues = new long[]{0, 0};

                ActivityManager am = (ActivityManager) getSystemService
                        (Context.ACTIVITY_SERVICE);

                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                m_totalMem = mi.totalMem;
                m_availMem = mi.availMem;
                memoryValues[1] = m_totalMem;
                // Used RAM is total minus available, so 4,000 MB total with 1,000 MB available
                // shows 3,000 MB used. The percent is the ratio helper's result times 100,
                // truncated to an int.
                memoryValues[0] = m_totalMem - m_availMem;

                binding.textRamStorage.setText
                        (BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(DetailsActivity.this, memoryValues[0])) + "/" + BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(DetailsActivity.this, memoryValues[1])));


                binding.textRamPercent.setText((int) (FileUtils.ratio(m_totalMem - m_availMem, m_totalMem) * 100) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public final void updateStorageInfo() {
        StatFs stat1 = new StatFs(Environment.getDataDirectory().getAbsolutePath());

        // The long cast comes before the multiply so the byte count doesn't overflow int; for
        // example, 2,000,000 blocks of 4,096 bytes is 8,192,000,000.
        long statTotal = (long) stat1.getBlockCount() * stat1.getBlockSize();
        long statFree = (long) stat1.getAvailableBlocks() * stat1.getBlockSize();

        // Add the external volume when it is not emulated on the data partition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (!Environment.isExternalStorageEmulated()) {
                StatFs stat = new StatFs(Environment
                        .getExternalStorageDirectory().getAbsolutePath());

                statTotal = statTotal + (long) stat.getBlockCount() * stat.getBlockSize();
                statFree = statFree + (long) stat.getAvailableBlocks() * stat.getBlockSize();
            }
        }

        // With avail fixed at 0, used is simply total minus free.
        long statAvail = 0L;
        long statUsed = statTotal - statAvail - statFree;
        showStorage(statTotal, statFree, statAvail, statUsed);
    }

    public void showStorage(long total, long free, long avail, long used) {
        BidiFormatter instance = BidiFormatter.getInstance();
        String usedStr = instance.unicodeWrap(Formatter.formatShortFileSize(DetailsActivity.this, used));
        String totalStr = instance.unicodeWrap(Formatter.formatShortFileSize(DetailsActivity.this, total));
        binding.textStorage.setText(usedStr + "/" + totalStr);
        // The percent is computed in float and then truncated, so 6 GB used of 8 GB gives 75%.
        binding.textStoragePercent.setText((int) (used * 100f / total) + "%");
    }

    private class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            binding.textBattery.setText(level + "%");
            // The temperature extra is in tenths of a degree, and integer division drops the
            // fraction, so 325 shows 32°C.
            binding.textTemperature.setText(temperature / 10 + "°C");
            binding.textModel.setText(Build.MODEL);
        }

    }


}

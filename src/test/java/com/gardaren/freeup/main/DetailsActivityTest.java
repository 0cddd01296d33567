/*
 * Checks the device details screen opened from Home. Before Home starts, the test feeds fixed
 * values into Robolectric's StatFs, ActivityManager, Build and a sticky battery broadcast, then
 * reads each text the screen shows against those values. ShadowMobclickAgent records analytics
 * calls, and its list is cleared first so only this run's events are checked.
 */
package com.gardaren.freeup.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.ShadowMobclickAgent;
import com.mixedupapp.gardaren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMobclickAgent.class)
public class DetailsActivityTest {

    /** From Home's Device Details: storage and RAM used/total and percent, battery level and temperature, model, the scan_result event. */
    @Test
    public void showsTheDeviceDetails() {
        Context app = RuntimeEnvironment.getApplication();
        // Block count 1000, free 200, available 250; the screen counts used space as total minus
        // available, 750 blocks of 4096 bytes, which is 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 200, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available give 3 GiB used, also 75%.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowBuild.setModel("T3 Phone");
        // Temperature is in tenths of a degree: 315 is shown as 31°C, so the fraction is dropped.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("temperature", 315));
        ShadowMobclickAgent.calls.clear();

        HomeActivity home = AppDriver.startHome();
        AppDriver.withText(home, R.string.device_details).performClick();
        DetailsActivity details = AppDriver.next(DetailsActivity.class);
        // Lets posted work run so every text is filled in before the checks.
        AppDriver.idleFor(100);

        assertEquals(Formatter.formatShortFileSize(details, 750 * 4096L) + "/" + Formatter.formatShortFileSize(details, 1000 * 4096L),
                details.binding.textStorage.getText().toString());
        assertEquals("75%", details.binding.textStoragePercent.getText().toString());
        assertEquals(Formatter.formatShortFileSize(details, 3L << 30) + "/" + Formatter.formatShortFileSize(details, 4L << 30),
                details.binding.textRamStorage.getText().toString());
        assertEquals("75%", details.binding.textRamPercent.getText().toString());
        assertEquals("80%", details.binding.textBattery.getText().toString());
        assertEquals("31°C", details.binding.textTemperature.getText().toString());
        assertEquals("T3 Phone", details.binding.textModel.getText().toString());
        assertTrue(ShadowMobclickAgent.calls.contains("scan_result DetailsActivity"));
    }
}

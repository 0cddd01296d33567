package com.gardaren.freeup;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * Starts the app in its host: Robolectric launches the manifest's launcher activity (the splash screen), runs
 * the app's clock until it opens the home screen, and prints what that screen shows. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // The device's data partition is the host's disk that holds it, in 4 KiB blocks.
        File data = Environment.getDataDirectory();
        data.mkdirs();
        // registerStats takes ints. The block counts fit up to 2^31 blocks × 4096 bytes, which is
        // 8 TiB.
        ShadowStatFs.registerStats(data, (int) (data.getTotalSpace() / 4096), (int) (data.getFreeSpace() / 4096),
                (int) (data.getUsableSpace() / 4096));
        print(AppDriver.startHome());
    }

    private static void print(Activity activity) {
        // A screen that is already finishing is marked, since its texts may be leftovers.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown checks the ancestors too, and a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

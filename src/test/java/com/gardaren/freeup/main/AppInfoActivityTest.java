/*
 * Checks the app info screen reached from a row of the APK manager. Each test builds the manager
 * with ApkManagerActivityTest.openManager, opens the info screen through openInfo, presses its
 * cards and reads the intents they start. openInfo stores the manager's for-result record in
 * toInfo, and a test may later use it to hand the info screen's result back to the manager. The
 * APK folder under AppDriver.storage() is deleted after every test.
 */
package com.gardaren.freeup.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;

import app.bridedex.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    /**
     * The folder the manager's APKs are created in; the install and share intents must point at
     * files under its name, and tearDown deletes it.
     */
    private final File dir = new File(AppDriver.storage(), "apks");
    /**
     * The manager's request that opened the current info screen, set by openInfo; receiveResult
     * needs its intent to match the result to request 0.
     */
    private ShadowActivity.IntentForResult toInfo;

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
    }

    /** From an APK row: the APK's details, then delete (confirmed) returns RESULT_OK, the list drops the row, the result screen opens. */
    @Test
    public void showsTheApkAndDeletesIt() throws IOException {
        // Two APK rows are created, and row 0 (AppA) shows the first size, 1000 bytes.
        ApkManagerActivity manager = ApkManagerActivityTest.openManager(1000, 2000);
        AppInfoActivity info = openInfo(manager, 0);

        assertEquals("AppA", info.binding.textAppName.getText().toString());
        assertEquals("1.0", info.binding.textVersionName.getText().toString());
        assertEquals(FileUtils.formatBytes(1000), info.binding.textSize.getText().toString());
        assertEquals("com.example.AppA", info.binding.textPkgName.getText().toString());
        assertNotNull(info.binding.imageHeader.getDrawable());
        // A file that is not installed offers Install and hides Open.
        assertEquals(View.VISIBLE, info.binding.cardInstallApp.getVisibility());
        assertEquals(View.GONE, info.binding.cardOpenApp.getVisibility());

        info.findViewById(R.id.cv_delete_apk).performClick();
        // Deleting waits on a confirmation dialog, so the file stays until confirm() is called.
        AppDriver.confirm();
        Intent result = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(new File(dir, "AppA.apk").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());

        // The result goes back to the manager as the system would deliver it for request 0; the
        // idle lets the list reload before its rows are counted.
        shadowOf(manager).receiveResult(toInfo.intent, shadowOf(info).getResultCode(), null);
        AppDriver.idleFor(100);
        RecyclerView list = ApkManagerActivityTest.fragment(manager).binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("AppB", AppDriver.text(AppDriver.row(list, 0), R.id.tv_title));
    }

    /** Install on API 26+: without the unknown-sources grant a dialog sends to its settings (10086), whose result retries the install. */
    @Test
    public void installAsksForUnknownSourcesThenInstalls() throws IOException {
        // A single APK is created, so position 0 is AppA.
        AppInfoActivity info = openInfo(ApkManagerActivityTest.openManager(1000), 0);

        info.findViewById(R.id.cv_install_app).performClick();
        // A confirmation dialog comes before any permission check.
        AppDriver.confirm();
        AppDriver.idleFor(100);
        ShadowActivity.IntentForResult settings = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:" + info.getPackageName(), settings.intent.getDataString());
        // The result for 10086 is what sets off the retry below.
        assertEquals(10086, settings.requestCode);

        // The grant is set before the result arrives, so the retried check passes and the install
        // intent is started instead of the settings screen again.
        shadowOf(info.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(info).receiveResult(settings.intent, Activity.RESULT_OK, null);
        AppDriver.idleFor(100);
        Intent install = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent names the APK file itself.
        assertTrue(install.getData().getPath().endsWith("/apks/AppA.apk"));
    }

    /** For an installed app: open it, uninstall it, its market page, share its APK. */
    @Test
    public void opensUninstallsShowsInMarketAndShares() throws IOException {
        // Position 1 is AppB, which this test then makes look installed through the package
        // manager.
        AppInfoActivity info = openInfo(ApkManagerActivityTest.openManager(1000, 2000), 1);
        ShadowPackageManager pm = shadowOf(info.getPackageManager());
        ComponentName main = new ComponentName("com.example.AppB", "com.example.AppB.Main");
        pm.addActivityIfNotPresent(main);
        // An anonymous IntentFilter whose initializer adds the launcher category, so a launch
        // intent for AppB resolves to this component.
        pm.addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.AppB")).setPackage("com.android.vending");
        // Without a resolve entry the store intent would have no handler; the activity name is
        // arbitrary.
        pm.addResolveInfoForIntent(market, new ResolveInfo() {{ activityInfo = new android.content.pm.ActivityInfo(); activityInfo.packageName = "com.android.vending"; activityInfo.name = "Store"; }});

        info.findViewById(R.id.cv_open_app).performClick();
        assertEquals(main, AppDriver.nextIntent().getComponent());
        info.findViewById(R.id.cv_uninstall_app).performClick();
        Intent uninstall = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.AppB", uninstall.getDataString());
        clickText(info, R.string.google_play);
        // filterEquals compares action, data, type, package, component and categories, not extras.
        assertTrue(market.filterEquals(AppDriver.nextIntent()));
        clickText(info, R.string.share);
        // Share starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        Intent share = AppDriver.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/apks/AppB.apk"));
    }

    /** Clicks an APK row and opens the app info screen (request 0) with the intent it sent, its extras carried through a Parcel as on a device. */
    private AppInfoActivity openInfo(ApkManagerActivity manager, int position) {
        RecyclerView list = ApkManagerActivityTest.fragment(manager).binding.recyclerView;
        AppDriver.row(list, position).performClick();
        // Consumes the intent the row click started, so later AppDriver.nextIntent calls in a test
        // return what the info screen starts.
        AppDriver.nextIntent();
        toInfo = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(AppInfoActivity.class.getName(), toInfo.intent.getComponent().getClassName());
        assertEquals(0, toInfo.requestCode);
        // Writing the intent into a Parcel and reading it back fails on any extra that cannot be
        // parcelled, as crossing processes on a device would.
        Parcel parcel = Parcel.obtain();
        toInfo.intent.writeToParcel(parcel, 0);
        // The read must start at offset 0; after writing, the position sits at the end of the
        // data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the test reads them.
        return Robolectric.buildActivity(AppInfoActivity.class, received).setup().get();
    }

    /**
     * Finds the view showing the given string resource and clicks its parent, which is what
     * handles the click for those rows.
     */
    private static void clickText(Activity activity, int text) {
        ((View) AppDriver.withText(activity, text).getParent()).performClick();
    }
}

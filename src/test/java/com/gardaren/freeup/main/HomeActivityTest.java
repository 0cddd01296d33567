/*
 * Checks Home: its storage gauge, toolbar menu, companion promo, storage permission flow and the
 * interstitial shown before a tool opens. Storage figures come from ShadowStatFs on the data
 * directory, installed packages from ShadowPackageManager through install, and ads are reset
 * before and after each test since their managers are shared singletons. started() reads the
 * intent Home started, or null when none.
 */
package com.gardaren.freeup.main;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;

import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import app.ads.BlockAdListener;
import app.ads.BlockAdManager;
import app.ads.InterstitialListener;
import app.ads.InterstitialManager;

import static com.gardaren.freeup.AppDriver.started;
import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The order must match Home's request, since assertArrayEquals compares element by element.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs before and after each test so ad state loaded by one test never reaches another.
     */
    @Before
    @After
    public void resetAds() {
        AppDriver.resetAds();
    }

    /** Used/total and percent of the data partition, refreshed on resume; the promo row follows the companion. */
    @Test
    public void showsStorageAndPromoRefreshedOnResume() throws Exception {
        String data = Environment.getDataDirectory().getAbsolutePath();
        // 1000 blocks with 250 available: 750 used, 75%.
        ShadowStatFs.registerStats(data, 1000, 250, 250);
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        assertEquals("75%", home.binding.textStoragePercent.getText().toString());
        assertEquals(Formatter.formatShortFileSize(home, 750 * 4096L) + "/"
                + Formatter.formatShortFileSize(home, 1000 * 4096L), home.binding.textStorage.getText().toString());
        assertEquals(View.VISIBLE, home.binding.imageDownload.getVisibility());
        assertEquals(View.GONE, home.binding.textAppKillerAd.getVisibility());

        // With 900 available only 100 blocks are used, 10%, and resume must pick this up.
        ShadowStatFs.registerStats(data, 1000, 900, 900);
        // Installing the companion's launcher entry is what swaps the promo from download icon to
        // ad text on resume.
        install(HomeActivity.targetPackage, new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER, null);
        controller.pause().resume();
        assertEquals("10%", home.binding.textStoragePercent.getText().toString());
        assertEquals(View.GONE, home.binding.imageDownload.getVisibility());
        assertEquals(View.VISIBLE, home.binding.textAppKillerAd.getVisibility());
    }

    /** The toolbar menu: more tools does nothing, privacy policy opens the browser, rate us the market page. */
    @Test
    public void menuOpensPrivacyPolicyAndMarket() throws Exception {
        installMarket();
        HomeActivity home = AppDriver.startHome();
        // Runs queued tasks before the menu is read.
        AppDriver.idleFor(0);
        Menu menu = home.binding.viewTitle.toolbar.getMenu();
        menu.performIdentifierAction(R.id.menu_more_tools, 0);
        // More tools starts no activity.
        assertNull(started());
        menu.performIdentifierAction(R.id.menu_privacy_policy, 0);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        menu.performIdentifierAction(R.id.menu_rate_us, 0);
        Intent market = started();
        assertEquals("com.android.vending", market.getPackage());
        assertEquals(home.getString(R.string.clean_rate_url), market.getDataString());
    }

    /** Without the companion the promo shows the dialog whose button opens its market page; with it, launches it. */
    @Test
    public void promoOffersThenLaunchesTheCompanion() throws Exception {
        installMarket();
        HomeActivity home = AppDriver.startHome();
        // The click handler sits on the parent of the download icon.
        View promo = (View) home.binding.imageDownload.getParent();
        promo.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // The button both closes the dialog and starts the store intent.
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + HomeActivity.targetPackage, started().getDataString());

        install(HomeActivity.targetPackage, new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER, null);
        promo.performClick();
        assertEquals(HomeActivity.targetPackage, started().getComponent().getPackageName());
    }

    /** Storage is asked for at start; a tool pressed without it opens once it is granted. */
    @Test
    public void toolPressedWithoutPermissionOpensAfterGrant() {
        HomeActivity home = AppDriver.startHome();
        // Home asks for both storage permissions as soon as it starts.
        assertArrayEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        withText(home, R.string.large_files).performClick();
        AppDriver.idleFor(200);
        // Without the permission nothing opens, even after the wait.
        assertNull(started());
        AppDriver.grantStorage();
        // The grant is reported to Home directly with request code 0, as the system would after
        // the user accepts.
        home.onRequestPermissionsResult(0, STORAGE, granted(PackageManager.PERMISSION_GRANTED));
        assertEquals(LargeFilesActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A denial shows the toast and opens nothing, the pending tool kept for a later grant; a grant with none pending opens nothing. */
    @Test
    public void denialShowsToastAndKeepsTheToolPending() {
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.duplicate_remover).performClick();
        home.onRequestPermissionsResult(0, STORAGE, granted(PackageManager.PERMISSION_DENIED));
        // The denial shows the storage_permission text.
        assertEquals(home.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        AppDriver.grantStorage();
        home.onRequestPermissionsResult(0, STORAGE, granted(PackageManager.PERMISSION_GRANTED));
        // The tool pressed before the denial still opens on the later grant.
        assertEquals(DuplicateCleanerActivity.class.getName(), started().getComponent().getClassName());

        // A fresh Home has no tool pending, so a grant opens nothing.
        HomeActivity other = AppDriver.startHome();
        other.onRequestPermissionsResult(0, STORAGE, granted(PackageManager.PERMISSION_GRANTED));
        assertNull(started());
    }

    /** A tool opens at once with no ad loaded; else after the Facebook ad, tried first, or the AdMob one closes. */
    @Test
    public void toolsOpenAfterTheInterstitial() {
        AppDriver.grantStorage();
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.large_files).performClick();
        // With no ad loaded the tool opens after a short delay.
        AppDriver.idleFor(150);
        assertEquals(LargeFilesActivity.class.getName(), started().getComponent().getClassName());

        InterstitialManager facebook = InterstitialManager.getInstance();
        BlockAdManager admob = BlockAdManager.getInstance();
        // Both interstitials are marked loaded through their listeners.
        new InterstitialListener(facebook).onAdLoaded(null);
        new BlockAdListener(admob).onAdLoaded();
        withText(home, R.string.empty_folder_cleaner).performClick();
        AppDriver.idleFor(1000);
        assertNull(started());
        // The Facebook ad was shown first, so the AdMob one is still loaded and unused.
        assertTrue(admob.isLoaded());
        new InterstitialListener(facebook).onInterstitialDismissed(null);
        AppDriver.idleFor(150);
        // Dismissing the Facebook ad opens the pending tool.
        assertEquals(CleanActivity.class.getName(), started().getComponent().getClassName());

        withText(home, R.string.apk_manager).performClick();
        AppDriver.idleFor(1000);
        assertNull(started());
        // With the Facebook ad used up, the AdMob one is shown and so no longer loaded.
        assertFalse(admob.isLoaded());
        new BlockAdListener(admob).onAdClosed();
        AppDriver.idleFor(250);
        assertEquals(ApkManagerActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Starts the splash screen and builds Home from the intent it started, so Home sees the same
     * intent as on a real launch.
     */
    private static ActivityController<HomeActivity> startHome() {
        Robolectric.setupActivity(SplashActivity.class);
        return Robolectric.buildActivity(HomeActivity.class, AppDriver.nextIntent()).setup();
    }

    /** Installs a package with one activity answering the given action and category (and scheme, if any). */
    private static void install(String pkg, IntentFilter filter, String category, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        // The category, and any scheme, are added to the caller's filter object, which is then
        // registered.
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(main, filter);
    }

    private static void installMarket() throws Exception {
        install("com.android.vending", new IntentFilter(Intent.ACTION_VIEW), Intent.CATEGORY_DEFAULT, "market");
    }

    /**
     * One result per entry of STORAGE, both the same.
     */
    private static int[] granted(int result) {
        return new int[]{result, result};
    }
}

/*
 * Tests the APK manager's list, from the home screen down to its rows. openManager writes the
 * archive files, registers their package info and opens the manager. The tests then check each
 * row's binding, the empty state and deleting one row. The apks folder is deleted after each test,
 * so no test sees another's files.
 */
package com.gardaren.freeup.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import app.bridedex.FileUtils;
import app.databinding.ApkListBaseBinding;

import static com.gardaren.freeup.AppDriver.confirm;
import static com.gardaren.freeup.AppDriver.row;
import static com.gardaren.freeup.AppDriver.text;
import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApkManagerActivityTest {

    /**
     * Under the emulated storage root, the same folder that openManager writes to.
     */
    private final File dir = new File(AppDriver.storage(), "apks");

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
    }

    /** From the app's start: four APK files give four rows, each once, by label, each fully bound. */
    @Test
    public void listsEachApkOnceWithItsDetails() throws IOException {
        // Neither a file that is no archive nor an archive in an excluded folder is listed.
        AppDriver.file(dir, "Broken.apk", 100, 1);
        // This archive has package info registered, so only its .thumb folder can be what keeps it
        // out of the list. Broken.apk has no package info at all.
        File hidden = AppDriver.file(new File(dir, ".thumb"), "Hidden.apk", 100, 2);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(hidden.getPath(), packageInfo("com.example.Hidden"));
        // Files AppA to AppD of 1000 to 4000 bytes, which gives the four expected rows.
        ApkManagerActivity manager = openManager(1000, 2000, 3000, 4000);
        RecyclerView list = fragment(manager).binding.recyclerView;

        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            // Adding i to 'A' gives the labels AppA, AppB, AppC and AppD for rows 0 to 3.
            String name = "App" + (char) ('A' + i);
            assertEquals(name, text(row, R.id.tv_title));
            assertEquals(FileUtils.formatBytes(1000 * (i + 1)), text(row, R.id.tv_size));
            assertEquals("com.example." + name, text(row, R.id.tv_pkg_name));
            assertNotNull(((ImageView) row.findViewById(R.id.im_header)).getDrawable());
            // AppB is installed, so only it lacks the "not installed" mark.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_not_installed).getVisibility());
        }
        assertEquals(View.GONE, fragment(manager).binding.emptyImage.getVisibility());
    }

    /** With no APK file on storage the list shows its empty image. */
    @Test
    public void showsTheEmptyImageWhenNoApkIsFound() {
        // No files are written and no permission is granted, so the list has nothing to show.
        ApkManagerActivity manager = Robolectric.setupActivity(ApkManagerActivity.class);
        ApkListBaseBinding binding = fragment(manager).binding;
        AppDriver.waitFor(() -> binding.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
    }

    /** A row's delete asks first, then deletes that row's file, drops the row and shows the result screen. */
    @Test
    public void deletesTheApkOfItsRow() throws IOException {
        ApkManagerActivity manager = openManager(1000, 2000, 3000, 4000);
        RecyclerView list = fragment(manager).binding.recyclerView;

        // Row 2 is AppC, the 3000-byte file; confirm then presses the dialog's positive button.
        row(list, 2).findViewById(R.id.tv_delete).performClick();
        confirm();

        Intent result = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), result.getComponent().getClassName());
        // The info extra is the formatted size of the deleted file followed by the deleted string.
        assertEquals(FileUtils.formatBytes(3000) + manager.getString(R.string.deleted), result.getStringExtra("info"));
        assertFalse(new File(dir, "AppC.apk").exists());
        // The three other APK files are still in the folder.
        assertEquals(3, new File(dir.getPath()).list().length);
        AppDriver.idleFor(100);
        // The adapter drops the row only after the main looper runs.
        assertEquals(3, list.getAdapter().getItemCount());
        // With AppC gone, AppD moves up to position 2.
        assertEquals("AppD", text(row(list, 2), R.id.tv_title));
    }

    /** Writes AppA.apk, AppB.apk, ... of the given sizes as archives the package manager reads; AppB is installed. */
    static ApkManagerActivity openManager(int... sizes) throws IOException {
        File dir = new File(AppDriver.storage(), "apks");
        // The files are written from AppD back to AppA, so the AppA-first order the rows show is
        // not the order the files were written.
        for (int i = sizes.length - 1; i >= 0; i--) {
            String name = "App" + (char) ('A' + i);
            // Using i as the fill byte gives each file different content.
            File apk = AppDriver.file(dir, name + ".apk", sizes[i], i);
            PackageInfo info = packageInfo("com.example." + name);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
            // Installing AppB's package is what makes its row hide the not-installed mark.
            if (i == 1) {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo(info.packageName));
            }
        }
        AppDriver.grantStorage();
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.apk_manager).performClick();
        ApkManagerActivity manager = AppDriver.next(ApkManagerActivity.class);
        // Waits until the fragment holds every file and the progress dialog has been cleared.
        AppDriver.waitFor(() -> fragment(manager).apkList.size() == sizes.length && manager.progressDialog == null);
        return manager;
    }

    /**
     * Package info with a version name and application info whose package matches the package
     * name.
     */
    static PackageInfo packageInfo(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return info;
    }

    /**
     * The list fragment is looked up by its container id in the manager's layout.
     */
    static ApkListFragment fragment(ApkManagerActivity manager) {
        return (ApkListFragment) manager.getSupportFragmentManager().findFragmentById(R.id.fragment_apk_manager);
    }
}

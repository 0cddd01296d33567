package com.gardaren.freeup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardaren.freeup.main.HomeActivity;
import com.gardaren.freeup.main.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import app.ads.BlockAdManager;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would under Robolectric: from its start, through the screens it opens, with the
 * background work it starts. Shared by the tests and the AppStart runner.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The primary storage volume: the one the surefire run names in EXTERNAL_STORAGE, made the host's too. */
    public static File storage() {
        // EXTERNAL_STORAGE must be set: new File(null) throws a NullPointerException.
        File dir = new File(System.getenv("EXTERNAL_STORAGE"));
        dir.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
        // getExternalFilesDirs, whose roots FileUtils.getStorageVolumes lists from API 23 on, lies under this one.
        ShadowEnvironment.setExternalStoragePublicDirectory(dir.toPath());
        return dir;
    }

    /** Grants the storage permissions the home screen asks for. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the app from its launcher activity and returns the home screen the splash screen opens. */
    public static HomeActivity startHome() {
        Robolectric.setupActivity(SplashActivity.class);
        return next(HomeActivity.class);
    }

    /** Runs the main looper's clock forward. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper's clock on while background work goes on, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // This runs 1000 rounds of 10 ms on the looper clock plus 10 ms of real sleep, so at most
        // 10 s of app time. The condition is checked only after a step, so even one that already
        // holds costs 10 ms.
        for (int i = 0; i < 1000; i++) {
            idleFor(10);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Idling moves only the looper's clock. The real sleep gives background threads
                // time to run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next activity the app asked for (waiting up to 10 s for it), or null when none comes. */
    public static Intent nextIntent() {
        // getNextStartedActivity takes the intent off the queue, so the one it returned must be
        // kept. The array lets the lambda store it.
        final Intent[] next = new Intent[1];
        try {
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        } catch (AssertionError timedOut) {
            return null;
        }
        return next[0];
    }

    /** Opens the next activity the app asked for, checking it is the expected screen, with the intent it sent. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextIntent();
        assertNotNull("no screen was opened", intent);
        // The intent must name a component. An implicit intent would throw a NullPointerException
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the app's own intent, so it reads the extras the app sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Writes a file of the given size, each byte the given value, making its folders. */
    public static File file(File dir, String name, int size, int value) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        // The size must not be negative. Only the low 8 bits of value are kept, so 258 writes
        // bytes of 2.
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Makes a sparse file of the given length, for sizes too big to write. */
    public static File sparse(File dir, String name, long length) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength grows the file without writing its bytes.
            raf.setLength(length);
        }
        return file;
    }

    /** Drops the ad managers' singletons, so that no ad loaded or pending carries over from one test to the next. */
    public static void resetAds() {
        // These are static fields and would otherwise outlast a test in the same JVM.
        InterstitialAdManager.instance = null;
        InterstitialManager.instance = null;
        BlockAdManager.instance = null;
    }

    /** The screen the app opened last, passing over the system's permission prompts; null when it opened none. */
    public static Intent started() {
        Intent next;
        // Permission requests are taken off the queue and passed over. The first other intent is
        // returned, and any later ones stay queued.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** The first view of the screen that shows the given text, failing when none does. */
    public static View withText(Activity screen, int text) {
        View found = withText(screen.getWindow().getDecorView(), screen.getString(text));
        assertNotNull("no view shows " + screen.getString(text), found);
        return found;
    }

    /** The first view in the tree, depth first, that shows the given text; null when none does. */
    private static View withText(View view, String text) {
        // contentEquals compares the characters whatever the CharSequence type, styled text
        // included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order. Hidden views are not skipped.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to the position and returns that row, laid out and bound. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The idle lets the list lay out and bind the row. Without it the holder can be null and
        // this throws.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text the view with the given id shows, inside a row or screen. */
    public static String text(View row, int id) {
        // The id must be a TextView inside the view, or this throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the dialog shown last come up, then presses its positive button. */
    public static void confirm() {
        // The dialog must be a support AlertDialog, or the cast fails.
        idleFor(10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** The names as a sorted set, to compare them regardless of order. */
    public static Set<String> names(String... names) {
        // The TreeSet sorts the names and drops duplicates.
        return new TreeSet<>(Arrays.asList(names));
    }
}

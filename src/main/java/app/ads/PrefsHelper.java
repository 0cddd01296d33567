/*
 * Wraps the default SharedPreferences, opened lazily from AppContext, with typed put and get
 * methods that build each stored key as context + "_" + key. The put methods go through store
 * methods, which skip a null context or key and choose commit or apply. The Default variants fix
 * the first part to "default", so putDefaultInt("count", 3) writes key "default_count". String,
 * int and boolean values share one key space.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class PrefsHelper {

    /**
     * The JVM initializes InstanceHolder once, on the first getInstance call, so one PrefsHelper
     * is created without locking.
     */
    private static class InstanceHolder {
        public static PrefsHelper instance = new PrefsHelper();

        public static PrefsHelper getInstance() {
            return instance;
        }
    }

    public static PrefsHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null until the first call that reaches ensureInitialized, then kept for the life of the
     * instance even if AppContext later gets another context.
     */
    public SharedPreferences prefs;

    /**
     * On its first call AppContext must already hold a context, because the preferences are opened
     * from it.
     */
    public final void ensureInitialized() {
        if (prefs != null) {
            return;
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext());
    }

    /**
     * SharedPreferences.Editor.apply arrived in API level 9 (GINGERBREAD), so older devices have
     * to use commit.
     */
    public final boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Queues the write with apply except on legacy devices; call storeString with commit true to
     * block until it is written.
     */
    public void putString(String context, String key, String value) {
        ensureInitialized();
        storeString(context, key, value, false);
    }

    public String getString(String context, String key, String defaultValue) {
        ensureInitialized();
        // Context "user" and key "name" read "user_name". Different pairs can meet: ("a_b", "c")
        // and ("a", "b_c") both give "a_b_c".
        return prefs.getString(context + "_" + key, defaultValue);
    }

    /**
     * Returns the key argument, not the stored value.
     */
    public String putDefaultString(String context, String value) {
        ensureInitialized();
        putString("default", context, value);
        return context;
    }

    public String getDefaultString(String context, String defaultValue) {
        ensureInitialized();
        return getString("default", context, defaultValue);
    }

    public void putInt(String context, String key, int value) {
        ensureInitialized();
        storeInt(context, key, value, false);
    }

    public int getInt(String context, String key, int defaultValue) {
        ensureInitialized();
        // Because all types share one key space, reading a key that holds a string or boolean
        // makes SharedPreferences throw ClassCastException.
        return prefs.getInt(context + "_" + key, defaultValue);
    }

    public int getDefaultInt(String context, int defaultValue) {
        ensureInitialized();
        return getInt("default", context, defaultValue);
    }

    public void storeString(String context, String key, String value, boolean commit) {
        // Null key parts are rejected before anything is written; a null value still goes through,
        // and SharedPreferences treats putString with null as removing the key.
        if (context == null || key == null) {
            return;
        }

        ensureInitialized();
        // commit == true, or a legacy device, selects commit, which blocks until written; otherwise
        // apply queues the write.
        if (commit || isLegacyDevice()) {
            prefs.edit().putString(context + "_" + key, value).commit();
        } else {
            prefs.edit().putString(context + "_" + key, value).apply();
        }
    }

    public void putDefaultInt(String context, int value) {
        ensureInitialized();
        putInt("default", context, value);
    }

    public void storeInt(String context, String key, int value, boolean commit) {
        if (context == null || key == null) {
            return;
        }
        ensureInitialized();
        if (commit || isLegacyDevice()) {
            prefs.edit().putInt(context + "_" + key, value).commit();
        } else {
            prefs.edit().putInt(context + "_" + key, value).apply();
        }
    }

    /**
     * Does not initialize here itself; storeBoolean does, before its null check.
     */
    public void putBoolean(String context, String key, boolean value) {
        storeBoolean(context, key, value, false);
    }

    public void storeBoolean(String context, String key, boolean value, boolean commit) {
        ensureInitialized();
        if (context == null || key == null) {
            return;
        }

        if (commit || isLegacyDevice()) {
            prefs.edit().putBoolean(context + "_" + key, value).commit();
        } else {
            prefs.edit().putBoolean(context + "_" + key, value).apply();
        }
    }

    public void putDefaultBoolean(String context, boolean value) {
        putBoolean("default", context, value);
    }
}

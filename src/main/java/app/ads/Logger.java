/*
 * Process-wide logging switch: configure sets the flag and tag, and log writes non-empty messages
 * at error level only while enabled, which stays false until configure turns it on.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logger configuration
 */
public class Logger {
    public static String tag = "WiFiYou";
    public static boolean enabled;

    public static void configure(boolean enabled_, String tag_) {
        enabled = enabled_;
        tag = tag_;
    }

    public static void log(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (enabled) Log.e(tag, message);
    }
}

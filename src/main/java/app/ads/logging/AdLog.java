/*
 * Static logging helpers that send non-empty messages to Android's Log under one shared tag, and
 * only while debugEnabled is set.
 */
package app.ads.logging;

import android.text.TextUtils;
import android.util.Log;

public class AdLog {

    /**
     * Mutable tag shared by all three methods.
     */
    public static String logTag = "WiFiYou";
    /**
     * Defaults to false, so nothing is written until a caller turns it on.
     */
    public static boolean debugEnabled = false;

    public static void logDebug(String s){
        if(TextUtils.isEmpty(s)){
            return;
        }
        if (debugEnabled) {
            Log.d(logTag, s);
        }
    }

    public static void logError(String s){
        if(TextUtils.isEmpty(s)){
            return;
        }
        if (debugEnabled) {
            Log.e(logTag, s);
        }
    }

    public static void logException(String s, Throwable throwable){
        if(TextUtils.isEmpty(s)){
            return;
        }
        if (debugEnabled) {
            Log.e(logTag, s, throwable);
        }
    }


}

/*
 * Replaces the analytics agent under Robolectric, adding one string to a shared list for each
 * resume, pause or event call. The string is the call's kind, or the event's name, followed by the
 * context's simple class name.
 */
package com.gardaren.freeup;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Records what the app reports to Umeng, each call as "resume|pause|event Screen"; tests clear it first. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    /**
     * Static and never cleared here, so records build up across tests until a test clears the
     * list.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onResume(Context context) {
        calls.add("resume " + context.getClass().getSimpleName());
    }

    @Implementation
    protected static void onPause(Context context) {
        calls.add("pause " + context.getClass().getSimpleName());
    }

    @Implementation
    protected static void onEvent(Context context, String event) {
        // The event name takes the place of resume or pause, for example "scan_result
        // DetailsActivity".
        calls.add(event + " " + context.getClass().getSimpleName());
    }
}

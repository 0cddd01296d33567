// Stand-in for the Facebook Audience Network AdSettings: the test devices registered by the app.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /**
     * The hash is never read here; the SDK serves test ads to listed devices.
     */
    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}

// Stand-in for the WiFi ad SDK's WiFiADModel: the native ad layout sizes a slot can ask for.
package com.wifi.adsdk.consts;

public enum WiFiADModel {
    AD_MODEL_LIGHT_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE,
    AD_MODEL_LARGE
}

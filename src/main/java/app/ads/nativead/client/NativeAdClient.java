/*
 * Native ad client contract: assign an AdSlot, then request a load into it.
 */
package app.ads.nativead.client;

import app.ads.AdSlot;

public interface NativeAdClient {
    void setSlot(AdSlot slot);
    void loadAd();
}

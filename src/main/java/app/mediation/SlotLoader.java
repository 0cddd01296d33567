package app.mediation;

import app.ads.callback.AdCallback;
import app.ads.nativead.client.NativeAdClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks one network after another for a slot: a failure moves to the next try, and the slot's
 * callback hears onAdFailed only when the last one has failed.
 */
public class SlotLoader implements AdCallback {
    public final AdSlot slot;
    public final List<NativeAdClient> clients = new ArrayList<>();
    /**
     * Position of the next client to ask. next() moves it past a client before calling loadAd, so
     * a failure reported inside loadAd goes straight on to the following client.
     */
    public int index = 0;

    public SlotLoader(AdSlot slot) {
        this.slot = slot;
    }

    public void addTry(NativeAdClient client, String placementId) {
        // The loader is handed in as the listener of each client's slot, so every client's results
        // come back through onAdLoaded, onAdFailed and onAdClicked below.
        client.setSlot(new app.ads.AdSlot(slot, placementId, this));
        clients.add(client);
    }

    /**
     * With no clients added, the first call already reports onAdFailed. If the slot has no
     * callback, an exhausted chain ends silently.
     */
    public void next() {
        if (index < clients.size()) {
            clients.get(index++).loadAd();
        } else if (slot.getCallback() != null) {
            slot.getCallback().onAdFailed();
        }
    }

    @Override
    public void onAdLoaded() {
        if (slot.getCallback() != null) {
            slot.getCallback().onAdLoaded();
        }
    }

    @Override
    public void onAdFailed() {
        next();
    }

    @Override
    public void onAdClicked() {
        if (slot.getCallback() != null) {
            slot.getCallback().onAdClicked();
        }
    }
}

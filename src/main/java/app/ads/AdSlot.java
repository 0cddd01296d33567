package app.ads;

import app.ads.callback.AdCallback;

/**
 * One network's try at a mediation slot: the slot, the placement to ask, and who hears the result.
 */
public class AdSlot {
    /**
     * Fully qualified because this class has the same simple name, AdSlot, as the mediation slot.
     */
    public final app.mediation.AdSlot config;
    /**
     * The id for this one network, kept apart from the slot's key name.
     */
    public final String placementId;
    public final AdCallback listener;

    public AdSlot(app.mediation.AdSlot config, String placementId, AdCallback listener) {
        this.config = config;
        this.placementId = placementId;
        this.listener = listener;
    }

    public app.mediation.AdSlot getConfig() {
        return config;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdCallback getListener() {
        return listener;
    }
}

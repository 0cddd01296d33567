package app.ads;

/**
 * Starts the Facebook interstitial loading early, so one may be ready when a tool opens.
 */
public class AdPreloader {
    public static AdPreloader instance;

    /**
     * Builds the shared instance on the first call and returns that same one afterwards.
     */
    public static AdPreloader getInstance() {
        if (instance == null) {
            instance = new AdPreloader();
        }

        return instance;
    }

    public void preload() {
        InterstitialManager.getInstance().loadAd();
    }
}

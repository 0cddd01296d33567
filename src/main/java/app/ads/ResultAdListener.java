/*
 * AdCallback for the result screen whose three methods have empty bodies, so ad failures, clicks
 * and loads trigger no action here.
 */
package app.ads;

import app.ads.callback.AdCallback;

import com.gardaren.comm.NormalResultActivity;

public class ResultAdListener implements AdCallback {
    public final NormalResultActivity activity;

    public ResultAdListener(NormalResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded() {
    }
}

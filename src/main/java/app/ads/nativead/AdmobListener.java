/*
 * Adapts AdMob listener events for one AdmobAdClient, sending load failures and clicks to the
 * AdCallback on the slot returned by AdmobAdClient.getSlot, when that slot has one.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class AdmobListener extends AdListener {

    public final AdmobAdClient owner;

    public AdmobListener(AdmobAdClient owner){
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The slot is looked up through the owner on each access rather than kept in a field.
        if (AdmobAdClient.getSlot(owner).getListener() != null) {
            AdmobAdClient.getSlot(owner).getListener().onAdFailed();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (AdmobAdClient.getSlot(owner).getListener() != null) {
            AdmobAdClient.getSlot(owner).getListener().onAdClicked();
        }
    }

}

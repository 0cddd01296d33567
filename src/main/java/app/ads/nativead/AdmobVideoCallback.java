/*
 * Video lifecycle callback for an AdmobAdClient; onVideoEnd just defers to the base
 * implementation.
 */
package app.ads.nativead;

import com.google.android.gms.ads.VideoController;

public class AdmobVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public final AdmobAdClient owner;

    public AdmobVideoCallback(AdmobAdClient owner){
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}

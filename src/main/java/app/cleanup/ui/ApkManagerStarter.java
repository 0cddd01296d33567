/*
 * Opens the APK manager screen from the activity held by the given OpenApkManagerListener when
 * run.
 */
package app.cleanup.ui;

import app.bridedex.Navigator;

public class ApkManagerStarter implements Runnable {

    public final OpenApkManagerListener wrapper;

    public ApkManagerStarter(OpenApkManagerListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openApkManager(wrapper.activity);
    }
}

/*
 * Opens the large files screen from the activity held by the given OpenLargeFilesListener when
 * run.
 */
package app.cleanup.ui;

import app.bridedex.Navigator;

public class LargeFilesStarter implements Runnable {

    public final OpenLargeFilesListener wrapper;

    public LargeFilesStarter(OpenLargeFilesListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openLargeFiles(wrapper.activity);
    }
}

/*
 * Opens the clean activity from the activity held by the given OpenEmptyFolderListener when run.
 */
package app.cleanup.ui;

import app.bridedex.Navigator;

public class EmptyFolderStarter implements Runnable {

    public final OpenEmptyFolderListener wrapper;

    public EmptyFolderStarter(OpenEmptyFolderListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Navigator.openCleanActivity(wrapper.activity);
    }
}

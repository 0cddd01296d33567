/*
 * Delayed step posted by LoadingDialog.initViews; running it starts the dialog's animations once
 * layout has happened.
 */
package app.ads;

public class LoadingDialogRunnable implements Runnable {
    public final LoadingDialog dialog;

    public LoadingDialogRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        LoadingDialog.runStartAnimation(dialog);
    }
}

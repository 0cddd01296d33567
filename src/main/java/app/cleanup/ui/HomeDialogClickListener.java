/*
 * Click handler that closes the given dialog first and then opens the app named by HomeActivity's
 * static targetPackage.
 */
package app.cleanup.ui;

import android.app.Dialog;
import android.view.View;

import app.bridedex.FileUtils;
import com.gardaren.freeup.main.HomeActivity;

public class HomeDialogClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final Dialog dialog;

    public HomeDialogClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        FileUtils.openApp(activity, HomeActivity.targetPackage);
    }
}

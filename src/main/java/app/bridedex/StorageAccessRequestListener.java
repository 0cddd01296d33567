/*
 * Handles dialog button presses: any button closes the dialog, then FileUtils requests storage
 * access for the activity given at construction.
 */
package app.bridedex;

import android.app.Activity;
import android.content.DialogInterface;

public final class StorageAccessRequestListener implements DialogInterface.OnClickListener
{

    public final Activity activity;

    public StorageAccessRequestListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        FileUtils.requestStorageAccess(activity);
    }
}

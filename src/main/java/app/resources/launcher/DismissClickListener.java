/*
 * Dialog click handler that dismisses the dialog and then opens a folder picker for the stored
 * activity, whichever button was pressed.
 */
package app.resources.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	public final Activity activity;

	public DismissClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		dialog.dismiss();
		FileUtils.openFolderPicker(activity);
	}
}

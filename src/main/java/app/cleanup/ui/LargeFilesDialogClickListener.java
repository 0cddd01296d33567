package app.cleanup.ui;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.bridedex.FileUtils;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.main.LargeFilesActivity;

public class LargeFilesDialogClickListener implements DialogInterface.OnClickListener {

    public final LargeFileDeleteListener state;

    public LargeFilesDialogClickListener(LargeFileDeleteListener state) {
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LargeFilesAdapter.setSelectedPosition(state.adapter, state.position);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LargeFilesAdapter.startDeleteTask(state.adapter, state.file, (BaseActivity) state.holder.itemView.getContext());
        } else if (!PrefsHelper.getInstance().getDefaultString("sdCardUri", "").equals("")) {
            LargeFilesAdapter.startDeleteTask(state.adapter, state.file, (BaseActivity) state.holder.itemView.getContext());
        } else if (FileUtils.hasMultipleExternalDirs()) {
            FileUtils.showStoragePermissionDialog((LargeFilesActivity) LargeFilesAdapter.getContext(state.adapter));
        } else {
            LargeFilesAdapter.startDeleteTask(state.adapter, state.file, (BaseActivity) state.holder.itemView.getContext());
        }
    }
}

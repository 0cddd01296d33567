/*
 * Opens an APK row's package file through FileUtils.openFile, using the row view's context.
 */
package app.cleanup.ui;

import android.view.View;

import app.bridedex.FileUtils;
import app.bridedex.PackageHelper;
import com.gardaren.freeup.comm.ApkModel;

public class ApkOpenListener implements View.OnClickListener {

    public final ApkListAdapter adapter;
    public final ApkListAdapter.ApkViewHolder holder;
    public final ApkModel apk;

    public ApkOpenListener(ApkListAdapter adapter, ApkListAdapter.ApkViewHolder holder, ApkModel apk) {
        this.adapter = adapter;
        this.holder = holder;
        this.apk = apk;
    }

    @Override
    public void onClick(View v) {
        // The file path is derived from the APK's PackageInfo.
        FileUtils.openFile(holder.itemView.getContext(), PackageHelper.getApkFile(apk.getPackageInfo()), false);
    }
}

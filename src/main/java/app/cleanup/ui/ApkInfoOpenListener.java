/*
 * The row's holder context must be a BaseActivity, or the cast throws. adapter.position is a
 * shared field that ApkConfirmDeleteListener also writes.
 */
package app.cleanup.ui;

import android.view.View;

import app.bridedex.Navigator;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.ApkModel;

/**
 * Opens the app-info screen for an APK row, remembering its position first.
 */
public class ApkInfoOpenListener implements View.OnClickListener {

    public final ApkListAdapter adapter;
    public final int position;
    public final ApkListAdapter.ApkViewHolder holder;
    public final ApkModel apk;

    public ApkInfoOpenListener(ApkListAdapter adapter, int position,
                                ApkListAdapter.ApkViewHolder holder, ApkModel apk) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.apk = apk;
    }

    @Override
    public void onClick(View v) {
        // Set before navigating so the adapter knows which row was opened.
        adapter.position = position;
        // The whole ApkModel is passed to the app-info screen.
        Navigator.openAppInfo((BaseActivity) holder.itemView.getContext(), apk);
    }

}

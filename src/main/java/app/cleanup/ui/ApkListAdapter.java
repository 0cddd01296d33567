/*
 * Binds a sorted list of APK entries to recycler rows, each showing label, size, package name and
 * icon, with share and delete buttons. Each row gets click listeners that receive this adapter,
 * the row holder, the entry and its index. Deleting runs on a background task started by
 * runApkTask. When it finishes, removeApkAndNotify drops the entry, redraws the rows and opens a
 * result screen.
 */
package app.cleanup.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridedex.Navigator;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.comm.ApkModel;
import com.mixedupapp.gardaren.R;

public class ApkListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stays null until setApkList is called, and getItemCount reports zero rows until then.
     */
    public SortedList<ApkModel> apkList;
    /**
     * Fixed at construction; when false, every row hides both its delete button and its
     * not-installed label.
     */
    public boolean showActions;
    public PackageManager packageManager;
    /**
     * Read by deleteSelected as the index of the entry to delete.
     */
    public int position;

    public ApkListAdapter(Context context, boolean showActions) {
        this.context = context;
        packageManager = context.getPackageManager();
        this.showActions = showActions;
    }

    public void setApkList(SortedList<ApkModel> apkList) {
        this.apkList = apkList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_apk, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i1) {

        int i = i1;

        // The index is captured so the click listeners act on this list entry.
        final int p = i;

        ApkViewHolder holder = (ApkViewHolder) viewHolder;
        ApkModel apkModel = apkList.get(i);

        // With actions on, the not-installed label shows only for entries whose selected flag is
        // false; an entry with isSelected() true has the label hidden while its delete button
        // stays visible.
        if (showActions) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            if (!apkModel.isSelected())
                holder.notInstalledView.setVisibility(View.VISIBLE);
            else
                holder.notInstalledView.setVisibility(View.GONE);
        } else {
            holder.notInstalledView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        if (apkModel != null) {
            holder.titleView.setText(apkModel.getLabel());
            holder.sizeView.setText(apkModel.getSizeText());
            holder.pkgNameView.setText(apkModel.getPackageName());
            // The icon is loaded from the package manager on the main thread each time a row is
            // bound.
            holder.headerImage.setImageDrawable(apkModel.getApplicationInfo().loadIcon(packageManager));
        }

        holder.itemView.setOnClickListener(new ApkInfoOpenListener(this, p, holder, apkModel));

        holder.shareButton.setOnClickListener(new ApkOpenListener(this, holder, apkModel));

        holder.deleteButton.setOnClickListener(new ApkDeleteClickListener(this, holder, apkModel, p));
    }

    @Override
    public int getItemCount() {
        if (apkList == null)
            return 0;
        else
            return apkList.size();
    }

    public int getPosition() {
        return position;
    }

    /**
     * THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
     * behind them on the default serial executor.
     */
    public final void runApkTask(ApkModel apkModel, BaseActivity activity) {
        ApkDeleteTask apkDeleteTask = new ApkDeleteTask(this, activity, apkModel);

        apkDeleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Hides the progress, removes the entry from the sorted list by value and redraws every row.
     * It then opens a result screen whose text is the entry's size text followed by the deleted
     * string.
     */
    public final void removeApkAndNotify(BaseActivity activity, ApkModel apkModel) {

        activity.dismissProgress();
        apkList.remove(apkModel);
        notifyDataSetChanged();

        Navigator.openNormalResult(activity, activity.getString(R.string.apk_manager),
                apkModel.getSizeText() + context.getString(R.string.deleted));
    }

    /**
     * The adapter's context must be a BaseActivity, because it is cast to one before the delete
     * task starts.
     */
    public void deleteSelected() {
        ApkModel apkModel = apkList.get(position);
        runApkTask(apkModel, (BaseActivity) context);
    }

    /**
     * Looks up each row view once when the row is created, so binding only sets text, icons,
     * visibility and listeners.
     */
    class ApkViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView sizeView;
        public TextView pkgNameView;
        public ImageView headerImage;
        public TextView shareButton;
        public TextView deleteButton;
        public TextView notInstalledView;

        public ApkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            pkgNameView = itemView.findViewById(R.id.tv_pkg_name);
            headerImage = itemView.findViewById(R.id.im_header);
            shareButton = itemView.findViewById(R.id.tv_share);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            notInstalledView = itemView.findViewById(R.id.tv_not_installed);
        }
    }
}

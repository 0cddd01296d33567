/*
 * Feeds a RecyclerView with a list that mixes section titles and duplicate file rows. Any Integer
 * entry becomes a title row, and any other entry is cast to Dup and drawn as a file row. The icon
 * for the whole list is chosen once in the constructor from the category string. Image and video
 * rows get a Glide thumbnail with that icon as placeholder and error image. Each bound file row
 * gets a CheckChangeListener that writes its check state into the Dup and an ItemClickListener
 * that records the position and opens the file. Recycling clears a row and detaches its check
 * listener before unchecking it.
 */
package app.quatatra;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.SelectionListener;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.resources.launcher.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.rendavex.remover.comm.Dup;

import java.util.ArrayList;

public class DupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Category label compared against string resources to pick the icon and thumbnail handling;
     * ItemClickListener also passes it on when a file is opened.
     */
    public String type;

    /**
     * May be null, in which case CheckChangeListener leaves each Dup's check state untouched.
     */
    public SelectionListener listener;

    /**
     * Mix of Integer entries for title rows and Dup entries for file rows; setItems swaps in a new
     * list.
     */
    public ArrayList<Object> items;

    /**
     * Stays 0 when the type matches none of the categories tested in the constructor.
     */
    public int iconResId;

    /**
     * Is -1 until a row is clicked; ItemClickListener then stores that row's bound position here.
     */
    public int selectedPosition = -1;

    public DupAdapter(Context ctx, String itemType, ArrayList<Object> dataList, SelectionListener selListener) {

        context = ctx;
        type = itemType;
        listener = selListener;
        items = dataList;

        // Each test reads the label through the given Context, so type must equal the string
        // resource text exactly; for example, a type equal to the zip string gives the zip icon.
        if (type.equals(context.getString(ResourceIds.apk))) {
            iconResId = DrawableIds.ic_android;
        } else if (type.equals(context.getString(ResourceIds.zip))) {
            iconResId = DrawableIds.ic_zip;
        } else if (type.equals(context.getString(ResourceIds.vcf))) {
            iconResId = DrawableIds.ic_vcf;
        } else if (type.equals(context.getString(ResourceIds.audios))) {
            iconResId = DrawableIds.ic_audio;
        } else if (type.equals(context.getString(ResourceIds.videos))) {
            iconResId = DrawableIds.ic_video;
        } else if (type.equals(context.getString(ResourceIds.images))) {
            iconResId = DrawableIds.ic_images;
        } else if (type.equals(context.getString(ResourceIds.documents))) {
            iconResId = DrawableIds.ic_document;
        } else if (type.equals(context.getString(ResourceIds.others))) {
            iconResId = DrawableIds.ic_others;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Integers mark section headers as view type 0, and every other entry is a file row of
        // type 1; for [3, dupA, dupB], position 0 is a title and positions 1 and 2 are rows.
        if (items.get(position) instanceof Integer) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0: {

                TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                // The header is the entry's toString between two bracket characters with spaces,
                // so an entry of 3 shows the digit 3 inside the brackets.
                titleViewHolder.titleView.setText("\u300A " + items.get(position).toString() + " \u300B");
                break;
            }
            case 1: {

                Dup dup = (Dup)items.get(position);
                DupViewHolder rowholder = (DupViewHolder)holder;

                // Set values on items views
                rowholder.nameView.setText(dup.getFile().getName());
                rowholder.sizeView.setText(FileUtils.formatSize(dup.getFile().length()));
                rowholder.pathView.setText(dup.getFile().getPath());
                // The check listener is attached only further down, so for a newly created or
                // recycled holder this call runs no listener.
                rowholder.checkBox.setChecked(dup.isChecked());

                // Image rows load the file itself through Glide, showing the category icon while
                // loading and if loading fails.
                if (type.equals(context.getString(ResourceIds.images))) {

                    //Glide
                    try {
                        RequestOptions options = new RequestOptions()
                                .placeholder(iconResId)
                                .error(iconResId);

                        RequestBuilder<Drawable> builder = Glide.with(context).load(dup.getFile().getPath());
                        builder.apply(options);
                        builder.into(rowholder.thumbView);

                    } catch (Exception e) {
                        // A failed request only prints its stack trace, and the thumbnail keeps
                        // its current drawable.
                        e.printStackTrace();
                    }

                } else if (type.equals(context.getString(ResourceIds.videos))) {

                    // Video rows load the same way but add ThumbnailLoadListener, which makes the
                    // play overlay visible once the image is ready.
                    try {
                        RequestOptions options = new RequestOptions()
                                .placeholder(iconResId)
                                .error(iconResId);

                        RequestBuilder<Drawable> builder = Glide.with(context).load(dup.getFile().getPath());
                        builder.apply(options);

                        builder.listener(new ThumbnailLoadListener(this, rowholder));
                        builder.into(rowholder.thumbView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // Other categories check the file name suffix first, without a dot, so
                    // "setup.APK" and "backupapk" both get the Android icon, and names ending in
                    // zip or jar get the zip icon.
                    if (dup.getFile().getName().toLowerCase().endsWith("apk")) {

                        rowholder.thumbView.setImageResource(DrawableIds.ic_android);

                    } else if (dup.getFile().getName().toLowerCase().endsWith("zip")
                            || dup.getFile().getName().toLowerCase().endsWith("jar")) {

                        rowholder.thumbView.setImageResource(DrawableIds.ic_zip);

                    } else {

                        // Any other name falls back to the icon chosen for the category.
                        rowholder.thumbView.setImageResource(iconResId);
                    }
                }

                // Click Listeners
                rowholder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, dup));
                // The position is captured at bind time, and that value is what a later click
                // stores into selectedPosition.
                rowholder.itemView.setOnClickListener(new ItemClickListener(this, position, dup));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 inflates the title layout; any other type gets a file row.
        if (viewType == 0) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.adapter_dup_title, parent, false));
        }

        return new DupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.adapter_dup, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder rowholder = (TitleViewHolder)holder;
            rowholder.titleView.setText("");
        } else if (holder instanceof DupViewHolder) {
            DupViewHolder rowHolder = (DupViewHolder)holder;
            rowHolder.nameView.setText("");
            rowHolder.sizeView.setText("");
            rowHolder.pathView.setText("");
            // Clears the thumbnail so a reused row does not show another file's image before the
            // next bind replaces it.
            rowHolder.thumbView.setImageDrawable(null);

            // Detach the listener so resetting the check state below does not trigger it
            rowHolder.checkBox.setOnCheckedChangeListener(null);

            // With the listener removed on the previous line, this reset leaves the old Dup's
            // check state unchanged.
            rowHolder.checkBox.setChecked(false);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Holds the views of one file row; ThumbnailLoadListener makes playView visible for video
     * thumbnails.
     */
    class DupViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TextView sizeView;

        public TextView pathView;

        public ImageView playView;

        public ImageView thumbView;

        public AppCompatCheckBox checkBox;

        public DupViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ViewIds.name);
            sizeView = itemView.findViewById(ViewIds.size);
            pathView = itemView.findViewById(ViewIds.path);
            playView = itemView.findViewById(ViewIds.play);
            thumbView = itemView.findViewById(ViewIds.image);
            checkBox = itemView.findViewById(ViewIds.checked);
        }
    }

    /**
     * Holds the single text view of a section header row.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIds.tv_title);
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy and redraws every row, so later
     * changes made to that list show up on the next bind.
     */
    public void setItems(ArrayList<Object> dataList) {

        items = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 until a row has been clicked, then the bound position of the last clicked row.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}

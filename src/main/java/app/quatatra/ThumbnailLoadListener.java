/*
 * Glide listener for video thumbnails that makes a row's play icon visible once the image is
 * ready; a failed load leaves the icon as it was.
 */
package app.quatatra;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailLoadListener implements RequestListener<Drawable> {

    public final DupAdapter adapter;

    public final DupAdapter.DupViewHolder holder;

    public ThumbnailLoadListener(DupAdapter dupAdapter, DupAdapter.DupViewHolder dupViewHolder) {
        adapter = dupAdapter;
        holder = dupViewHolder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        holder.playView.setVisibility(View.VISIBLE);

        // Returning false lets Glide still set the image on the target; returning true would mean
        // this listener handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        // Returning false lets Glide show the error drawable set in the request options.
        return false;
    }
}

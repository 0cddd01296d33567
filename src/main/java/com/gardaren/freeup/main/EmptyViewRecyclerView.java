/*
 * A RecyclerView that keeps one EmptyStateObserver registered on whichever adapter is current, and
 * holds an emptyView set through setEmptyView.
 */
package com.gardaren.freeup.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import app.cleanup.ui.EmptyStateObserver;

public class EmptyViewRecyclerView extends RecyclerView {
    public View emptyView;
    public AdapterDataObserver dataObserver =  new EmptyStateObserver(this);

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The previous adapter stops driving the empty view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Calling onChanged right after the swap lets the observer react to the new adapter, or to
        // no adapter, without waiting for a data change.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


}

/*
 * Switches between the list and its empty view whenever the adapter reports a full data change.
 * Only onChanged is overridden, so item-range notifications leave the visibility as it was.
 */
package app.cleanup.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardaren.freeup.main.EmptyViewRecyclerView;

public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final EmptyViewRecyclerView list;

    public EmptyStateObserver(EmptyViewRecyclerView recyclerView) {
        this.list = recyclerView;
    }

    @Override
    public void onChanged() {
        RecyclerView.Adapter adapter = list.getAdapter();

        // Nothing changes until both an adapter and an empty view are set.
        if (adapter == null || list.emptyView == null) {
            return;
        }

        // For example, after the last item is removed the count is 0: the empty view is shown and
        // the list is hidden.
        if (adapter.getItemCount() == 0) {
            list.emptyView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            list.emptyView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

}

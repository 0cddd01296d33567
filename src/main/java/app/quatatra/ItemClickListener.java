/*
 * Handles a tap on a file row by recording the row's bound position as the adapter's selected
 * position and then opening that duplicate file under the adapter's category.
 */
package app.quatatra;

import android.view.View;

import app.resources.launcher.ResultLauncher;

import com.gardaren.comm.BaseActivity;
import com.rendavex.remover.comm.Dup;

public class ItemClickListener implements View.OnClickListener {

    public final DupAdapter adapter;

    public final int position;

    public final Dup dup;

    public ItemClickListener(DupAdapter dupAdapter, int itemPosition, Dup duplicate) {
        adapter = dupAdapter;
        position = itemPosition;
        dup = duplicate;
    }

    @Override
    public void onClick(View v) {

        adapter.selectedPosition = position;
        // The adapter's Context must be a BaseActivity, or this cast throws ClassCastException.
        ResultLauncher.openDupFile((BaseActivity) adapter.context, adapter.type, dup);
    }

}

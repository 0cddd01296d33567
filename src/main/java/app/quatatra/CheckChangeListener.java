/*
 * Copies a row checkbox's new state into its Dup and then tells the adapter's selection listener,
 * so the screen can react to the changed selection.
 */
package app.quatatra;

import android.widget.CompoundButton;

import com.rendavex.remover.comm.Dup;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DupAdapter adapter;

    public final Dup dup;

    public CheckChangeListener(DupAdapter dupAdapter, Dup duplicate) {
        adapter = dupAdapter;
        dup = duplicate;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The Dup's flag is only updated when a listener is set; otherwise the change stays on the
        // checkbox alone.
        if (adapter.listener != null) {
            dup.setChecked(isChecked);
            adapter.listener.onSelectionChanged();
        }
    }
}

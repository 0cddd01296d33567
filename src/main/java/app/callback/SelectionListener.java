/*
 * Callback with no arguments that the adapter runs when a row's check state changes.
 */
package app.callback;

public interface SelectionListener {

    void onSelectionChanged();
}

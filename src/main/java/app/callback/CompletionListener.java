/*
 * Callback with no arguments that is run when some work has finished.
 */
package app.callback;

public interface CompletionListener {

    void onComplete();
}

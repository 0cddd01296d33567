// Stand-in for the Android data-binding library, written from this app's callers.
package android.databinding;

/**
 * Handed through to every binding a layout creates; this app's bindings declare no adapters.
 */
public interface DataBindingComponent {
}

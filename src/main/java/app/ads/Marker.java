/*
 * Declares an empty interface with no methods, so implementers gain no behavior.
 */
package app.ads;

public interface Marker {
}

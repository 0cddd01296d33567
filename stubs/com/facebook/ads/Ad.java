// Stand-in for the Facebook Audience Network Ad: the common type its listeners are handed.
package com.facebook.ads;

/**
 * Declares no methods, unlike the library's Ad.
 */
public interface Ad {
}

/*
 * An empty class with no state or members of its own.
 */
package rewarded

class NativeAd

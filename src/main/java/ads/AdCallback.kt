/*
 * Declares one no-argument callback, onAdLoaded, for implementers to supply.
 */
package ads

interface AdCallback {
    fun onAdLoaded()
}
